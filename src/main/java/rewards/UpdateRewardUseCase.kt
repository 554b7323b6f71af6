package rewards

import com.telmerio.cyclocity.vls.domain.model.rewards.Reward
import io.reactivex.rxjava3.core.Single
import java.util.UUID
import javax.inject.Inject
import domain.repository.RewardsRepository
import rewards2.UpdateReward
import usecase.UseCase

/**
 * Result type is wrapped in Single, so callers get the repository's reward through that wrapper
 * rather than directly.
 */
interface UpdateRewardUseCase : UseCase<UpdateRewardUseCase.Input, Single<Reward>> {

    /**
     * Data class that holds the account and the [updateReward] details
     */
    data class Input(
        val accountId: UUID,
        val updateReward: UpdateReward
    )

    /**
     * [UpdateRewardUseCase] implementation
     */
    class UpdateRewardInteractor @Inject constructor(private val rewardsRepository: RewardsRepository) :
        UpdateRewardUseCase {

        /**
         * Updates a reward
         */
        override fun execute(input: Input): Single<Reward> {
            // The repository receives the update model unchanged; the returned reward comes from
            // the repository, not from the input.
            return rewardsRepository.update(accountId = input.accountId, updateReward = input.updateReward)
        }
    }
}
