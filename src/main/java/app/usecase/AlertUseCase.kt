/*
 * Use-case contract run with the default input that emits, over an Observable, outputs bundling an
 * alert, an account and a shop list, each nullable.
 */
package app.usecase

import com.telmerio.cyclocity.vls.core.domain.model.account.Account
import com.telmerio.cyclocity.vls.core.domain.model.account.Alert
import com.telmerio.cyclocity.vls.domain.model.shops.Shop
import io.reactivex.rxjava3.core.Observable
import usecase.UseCase

interface AlertUseCase : UseCase.DefaultInputUseCase<Observable<AlertUseCase.Output>> {

    data class Output(val alert: Alert?, val account: Account?, val shops: List<Shop>?)
}
