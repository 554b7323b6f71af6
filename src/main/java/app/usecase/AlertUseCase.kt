package app.usecase

import com.telmerio.cyclocity.vls.core.domain.model.account.Account
import com.telmerio.cyclocity.vls.core.domain.model.account.Alert
import com.telmerio.cyclocity.vls.domain.model.shops.Shop
import fo.m_2
import usecase.UseCase

/**
 * Runs with the default input; each output field is nullable so one missing source does not block
 * the others.
 */
interface AlertUseCase : UseCase.DefaultInputUseCase<m_2<AlertUseCase.Output>> {

    data class Output(val alert: Alert?, val account: Account?, val shops: List<Shop>?)
}
