/*
 * Submits a subscription process for the account and, when the user opted in, repeats it once for
 * the offer's battery offer. A process result marked in error becomes an error of the returned
 * Completable.
 */
package subscribe

import com.telmerio.cyclocity.vls.core.domain.model.Error
import io.reactivex.rxjava3.core.Completable
import javax.inject.Inject
import alvelio.SubscriptionMapper
import app.process.result.ProcessResult
import app.service.ProcessGateway
import app.subscribe.tracking.ConfirmSubscriptionUseCase
import app.subscribe.tracking.ConfirmSubscriptionUseCase.ConfirmSubscriptionInput

class SubscriptionProcessor @Inject constructor(
        private val repository: ProcessGateway
): ConfirmSubscriptionUseCase {

    private val rules = SubscriptionMapper

    override fun execute(input: ConfirmSubscriptionInput): Completable = with(rules.buildProcess(input)) {
        repository.subscribe(input.data.account.id, this, rules.buildProcessType(input)).flatMapCompletable { checkSubscribeResult(input, it) }
    }

    private fun checkSubscribeResult(input: ConfirmSubscriptionInput, processResult: ProcessResult): Completable {
        // Thrown inside the flatMapCompletable mapper, so it reaches subscribers as an error
        // instead of escaping the call.
        if(processResult.inError) throw Error(processResult.errorCode)
        else if (input.userChoices.enabled) return subscribeWithOffer(input)
        else return Completable.complete()
    }

    private fun subscribeWithOffer(input: ConfirmSubscriptionInput): Completable {
        val batteryOffer = input.data.offer.batteryOffer
        return if(batteryOffer == null) Completable.complete()
        else {
            // Cleared before recursing so the nested call completes instead of subscribing again;
            // this mutates the caller's userChoices, which the shallow copy below shares.
            input.userChoices.enabled = false
            execute(input.copy(data = input.data.copy(offer = batteryOffer)))
        }
    }

}
