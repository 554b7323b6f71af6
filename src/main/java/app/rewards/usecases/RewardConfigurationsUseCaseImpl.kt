/*
 * Loads the account's latest reward and pairs it with the reward configurations. A failed reward
 * lookup is replaced by Reward.EMPTY, so the configurations are still fetched. The refresh flag is
 * forwarded to both repository calls.
 */
package app.rewards.usecases

import account3.RewardsUseCase
import com.telmerio.cyclocity.vls.domain.model.rewards.Configuration
import com.telmerio.cyclocity.vls.domain.model.rewards.Reward
import domain.repository.RewardsRepository
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import javax.inject.Inject
import kotlin.Pair

class RewardConfigurationsUseCaseImpl
@Inject constructor(private val rewardsRepository: RewardsRepository) : RewardsUseCase {

    override fun execute(input: RewardsUseCase.Input): Observable<Pair<Reward, List<Configuration>>> {
        return rewardsRepository
            .getLast(input.accountId, input.refresh)
            .onErrorReturnItem(Reward.EMPTY)
            .flatMap { rewards -> fetchConfigurations(this, input, rewards) }
    }

    private fun fetchConfigurations(
        useCase: RewardConfigurationsUseCaseImpl,
        input: RewardsUseCase.Input,
        reward: Reward
    ): ObservableSource<Pair<Reward, List<Configuration>>> {
        return useCase.rewardsRepository
            .getConfigurations(input.refresh)
            .map { pairRewardConfigs(reward, it) }
    }

    private fun pairRewardConfigs(reward: Reward, configurations: List<Configuration>): Pair<Reward, List<Configuration>> {
        return reward to configurations
    }

}
