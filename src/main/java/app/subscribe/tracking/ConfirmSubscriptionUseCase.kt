/*
 * Declares a use case that takes the chosen subscribe action, the prepared subscription data, the
 * userChoices value and a self-care origin flag. It completes without emitting a value.
 */
package app.subscribe.tracking

import com.telmerio.cyclocity.vls.domain.subscribe.SubscribeAction
import io.reactivex.rxjava3.core.Completable
import alvelio.AlveLio
import usecase.UseCase

interface ConfirmSubscriptionUseCase : UseCase<ConfirmSubscriptionUseCase.ConfirmSubscriptionInput, Completable> {

    data class ConfirmSubscriptionInput(val action: SubscribeAction,
                     val data: SubscribeUseCase.SubscribeOutput,
                     val userChoices: AlveLio,
                     val comeFromSelfcare:Boolean)
}
