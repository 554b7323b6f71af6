package app.subscribe.tracking

import com.telmerio.cyclocity.vls.domain.subscribe.SubscribeAction
import io.reactivex.rxjava3.core.Completable
import alvelio.AlveLio
import usecase.UseCase

interface ConfirmSubscriptionUseCase : UseCase<ConfirmSubscriptionUseCase.Input, Completable> {

    /**
     * comeFromSelfcare marks a confirmation that began from self-care, alongside the subscribe
     * output.
     */
    data class Input(val action: SubscribeAction,
                     val data: SubscribeUseCase.Output,
                     val userChoices: AlveLio,
                     val comeFromSelfcare:Boolean)
}
