package domain.repository

import com.telmerio.cyclocity.vls.domain.model.rewards.Configuration
import com.telmerio.cyclocity.vls.domain.model.rewards.Reward
import java.util.UUID
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import rewards2.RewardPromoCode as RewardPromoCode2
import rewards2.UpdateReward as UpdateReward2

/**
 * Abstraction layer over the rewards cache and remote sources.
 */
interface RewardsRepository {

    /**
     * Consume the reward promo code.
     *
     * @param accountId the [Account] uuid
     * @param refresh get data from remote server if `true`
     *
     * @return the promo code
     */
    fun consumePromoCode(
        accountId: UUID,
        refresh: Boolean = true
    ): Single<RewardPromoCode2>

    /**
     * Return the reward of the given account
     *
     * @param accountId the [Account] uuid
     * @param refresh get data from remote server if `true`
     * @param debounce filter
     *
     * @return a [Reward]
     */
    fun getLast(
        accountId: UUID,
        refresh: Boolean = true,
        debounce: Boolean = true
    ): Observable<Reward>

    /**
     * Return all existing rewards configurations.
     *
     * @param refresh get data from remote server if `true`
     *
     * @return the list of configurations.
     */
    fun getConfigurations(
        refresh: Boolean = true
    ): Observable<List<Configuration>>

    /**
     * Update the given reward.
     *
     * @param accountId the [Account] id
     * @param updateReward all the information needed
     *
     * @return the updated reward
     */
    fun update(
        accountId: UUID,
        updateReward: UpdateReward2,
        refresh: Boolean = true
    ): Single<Reward>
}
