/*
 * Declares a use case that turns a subscribe action, prepared subscription data and userChoices
 * into a stream of PackageInfo, and exposes a result value. It also defines a validator interface
 * for checking such inputs.
 */
package app.subscribe.tracking

import com.telmerio.cyclocity.vls.domain.subscribe.SubscribeAction
import io.reactivex.rxjava3.core.Observable
import model.offer.PackageInfo as PackageInfo2
import alvelio.AlveLio
import usecase.UseCase

interface SubscriptionPaymentUseCase : UseCase<SubscriptionPaymentUseCase.SubscriptionPaymentInput, Observable<PackageInfo2>> {

    data class SubscriptionPaymentInput(val action: SubscribeAction,
                     val data: SubscribeUseCase.SubscribeOutput,
                     val userChoices: AlveLio)

    val result: PackageInfo2

    interface SubscriptionPaymentValidator {
        fun isValid(input: SubscriptionPaymentInput): Boolean
    }
}
