/*
 * Consumes the account's reward promo code and starts a short-term subscription process with it.
 * execute maps the RewardPromoCode from the rewards repository into a Process.ProcessBuilder. It
 * then passes that builder to the process gateway with the account id and
 * SHORT_TERM_SUBSCRIPTION_V2. Each ProcessResult is relayed, except that a result flagged as an
 * error ends the stream as an Error.
 */
package app.rewards.usecases

import account3.AccountUseCase
import app.process.result.ProcessResult as ProcessResult2
import app.service.ProcessGateway
import com.telmerio.cyclocity.vls.core.domain.model.Error
import com.telmerio.cyclocity.vls.core.domain.model.processes.Process
import domain.repository.RewardsRepository
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import java.util.Date
import javax.inject.Inject
import rewards2.RewardPromoCode as RewardPromoCode2

class ConsumeRewardPromoUseCaseImpl
@Inject constructor(
    private val rewardsRepository: RewardsRepository,
    private val processesRepository: ProcessGateway
) : AccountUseCase {


    override fun execute(input: AccountUseCase.Input): Observable<ProcessResult2> {
        return this.rewardsRepository.consumePromoCode(input.accountId)
            .map(this::buildProcess)
            .flatMapObservable { startPromoProcess(this, input, it) }
            .map { checkResult(it) }
    }

    private fun startPromoProcess(
        useCase: ConsumeRewardPromoUseCaseImpl,
        input: AccountUseCase.Input,
        it: Process.ProcessBuilder
    ): ObservableSource<ProcessResult2> {
        return useCase.processesRepository.subscribe(
            input.accountId,
            it,
            Process.Type.SHORT_TERM_SUBSCRIPTION_V2
        )
    }

    // A result flagged as an error is rethrown as an Error carrying its code
    private fun checkResult(it: ProcessResult2): ProcessResult2 {
        // Throwing inside map ends the stream with that Error; results not in error pass through
        // unchanged.
        return it.takeIf { it.inError }?.run {
            throw Error(errorCode)
        } ?: it
    }

    // Copies the promo code's fields onto a new builder and sets the start date to the time the
    // promo code arrives.
    fun buildProcess(rewardPromoCode: RewardPromoCode2): Process.ProcessBuilder {
        return Process.ProcessBuilder()
            .withPromoCode(rewardPromoCode.promoCode)
            .withOfferId(rewardPromoCode.offerId)
            .withBadgeId(rewardPromoCode.badgeId)
            .withBadgeType(rewardPromoCode.badgeType)
            .withStartDate(Date())
    }
}
