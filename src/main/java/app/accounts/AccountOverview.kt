package app.accounts

import app.service.AccountService
import com.telmerio.cyclocity.vls.core.domain.model.account.Account
import com.telmerio.cyclocity.vls.core.domain.model.account.Alert
import com.telmerio.cyclocity.vls.domain.model.rewards.Reward
import domain.repository.RewardsRepository
import io.reactivex.rxjava3.core.Observable
import usecase.UseCase
import java.util.UUID
import javax.inject.Inject

/**
 * Interface for getting the accounts overview data.
 */
interface AccountOverview : UseCase<AccountOverview.Input, Observable<AccountOverview.Output>> {

    /**
     * Input for the overview.
     * @property email The email of the user
     * @property accountId The id of the account
     */
    data class Input(val email: String, val accountId: UUID, val isRewardsEnabled: Boolean)

    /**
     * Output for the overview.
     * @property alerts The list of alerts to display
     * @property account The account
     */
    data class Output(val alerts: List<Alert>, val account: Account, val lastReward: Reward?)

    /**
     * Overview loader.
     * @param accountsRepository The account gateway
     */
    class Impl @Inject constructor(private val accountsRepository: AccountService,
                                   private val rewardsRepository: RewardsRepository) : AccountOverview {

        /**
         * @inheritDoc
         */
        override fun execute(input: Input): Observable<Output> {
            // Alerts and account are requested separately, and the output is built from both.
            val id = input.accountId
            val alerts = accountsRepository.getAlerts(id)
            val account = accountsRepository.get(id)
            // The rewards stream is only requested when rewards are enabled. Otherwise lastReward
            // is null.
            return if (input.isRewardsEnabled) {
                // Falls back to Reward.empty when the last reward stream gives none, so an account
                // without rewards still yields an output instead of stopping the combination.
                Observable.combineLatest(
                    alerts,
                    account,
                    rewardsRepository.getLast(input.accountId).onErrorReturnItem(Reward.EMPTY)) { t1, t2, t3 -> Output(t1, t2, t3) }
            } else {
                Observable.combineLatest(alerts, account) { t1: List<Alert>, t2: Account -> Output(t1, t2, null) }
            }
        }
    }
}
