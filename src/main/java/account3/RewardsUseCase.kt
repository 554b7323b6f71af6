/*
 * Declares a use case, keyed by account id, that emits a reward paired with its configurations.
 */
package account3

import com.telmerio.cyclocity.vls.domain.model.rewards.Configuration
import com.telmerio.cyclocity.vls.domain.model.rewards.Reward
import io.reactivex.rxjava3.core.Observable
import java.util.UUID
import usecase.UseCase

/**
 * UseCase to load the reward and its configurations
 */
interface RewardsUseCase : UseCase<RewardsUseCase.Input, Observable<Pair<Reward, List<Configuration>>>> {

    /**
     * Implementations decide what the refresh flag changes.
     */
    data class Input(val accountId: UUID, val refresh: Boolean)
}
