package app.subscribe.tracking

import com.telmerio.cyclocity.vls.domain.subscribe.SubscribeAction
import io.reactivex.rxjava3.core.Observable
import model.offer.PackageInfo2
import alvelio.AlveLio
import usecase.UseCase

/**
 * Carries the output of the subscribe step into payment.
 */
interface SubscriptionPaymentUseCase : UseCase<SubscriptionPaymentUseCase.Input, Observable<PackageInfo2>> {

    data class Input(val action: SubscribeAction,
                     val data: SubscribeUseCase.Output,
                     val userChoices: AlveLio)

    fun getResult(): PackageInfo2

    /**
     * isValid decides from the whole input whether payment may go ahead.
     */
    interface SubscriptionPaymentValidator {
        fun isValid(input: Input): Boolean
    }
}
