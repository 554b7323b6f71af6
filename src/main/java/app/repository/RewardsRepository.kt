/*
 * Handles rewards for the current contract. Promo-code consumption and configurations go through
 * rxcache under contract-scoped keys. The latest reward combines a RewardDao read with a RewardApi
 * fetch. Fetched and updated rewards are written to the DAO on singleScheduler before they reach
 * the caller: fetched ones with upsert, updated ones with insert. mapper converts API models, and
 * mapperLocal converts between domain rewards and entities.
 */
package app.repository

import app.db.RewardDao
import app.remote.api.RewardApi
import app.mvp.SchedulerProvider
import app.mapper3.RewardMapper
import app.rx.SourceCombiner
import app.behavior.AppBehavior
import com.telmerio.cyclocity.vls.domain.model.rewards.Configuration
import com.telmerio.cyclocity.vls.domain.model.rewards.Reward
import rewards2.RewardPromoCode as RewardPromoCode2
import rewards2.UpdateReward as UpdateReward2
import rxcache.cacheObservable
import rxcache.cacheSingle
import java.util.UUID

class RewardsRepository(
        private val behavior   : AppBehavior,
        private val api        : RewardApi,
        private val dao        : RewardDao,
        private val schedulers : SchedulerProvider
) : domain.repository.RewardsRepository {

    private val mapper = RewardMapper
    private val mapperLocal = app.mapper2.RewardMapper


    override fun consumePromoCode(accountId: UUID, refresh: Boolean): io.reactivex.rxjava3.core.Single<RewardPromoCode2> {
        val contract     = behavior.contractName
        // The key is scoped to the contract and the account. For contract c and account a it is
        // "RewardsRepository/consumePromoCode/c/a".
        val k = "RewardsRepository/consumePromoCode/" + contract + "/" + accountId
        return api.consumePromoCode(contract, accountId).map(mapper::toPromoCodeReward)
                .subscribeOn(schedulers.net)
                .cacheSingle(k, refresh)
    }


    /**
     * refresh and debounce pick one of three paths: both true combines the stored and fresh
     * rewards through concatEagerDelayErr; refresh alone skips the DAO and returns only the
     * network result; no refresh reads the DAO and fetches remotely only if that read errors.
     */
    override fun getLast(accountId: UUID, refresh: Boolean, debounce : Boolean) : io.reactivex.rxjava3.core.Observable<Reward> {
        val contract = behavior.contractName

        // Each fetched reward is upserted on singleScheduler before it is emitted.
        val newReward = api.getRewards(contract, accountId)
                .subscribeOn(schedulers.net)
                .observeOn(schedulers.singleScheduler)
                .map (mapper::toReward)
                .doOnNext(this::saveFetchedReward)

        val lastReward =  dao
                .getLast()
                .toObservable()
                .subscribeOn(schedulers.singleScheduler)
                .map(mapperLocal::toReward)

        return if (refresh) {
            if (debounce) {
                SourceCombiner.concatEagerDelayErr(
                    lastReward,
                    newReward
                )
            }
            else {
                return newReward
            }
        } else {
            lastReward.onErrorResumeWith(newReward)
        }
    }

    override fun getConfigurations(refresh: Boolean) : io.reactivex.rxjava3.core.Observable<List<Configuration>> {
        val contract  = behavior.contractName
        // One key per contract, e.g. contract c gives "RewardsRepository/getConfigurations/c"; the
        // key does not involve any account.
        val k = "RewardsRepository/getConfigurations/" + contract

        return api.getRewardConfigurations(contract)
                .map (mapper::toConfigurationList)
                .subscribeOn(schedulers.net)
                .cacheObservable(k, refresh)
    }


    /**
     * On success the mapped reward is inserted locally before the caller receives it; if the API
     * call errors, nothing is written.
     */
    override fun update(accountId: UUID, updateReward : UpdateReward2, refresh: Boolean): io.reactivex.rxjava3.core.Single<Reward> {

        val contract     = behavior.contractName
        return api.updateRewards(contract, accountId, mapper.toUpdateReward(updateReward))
                .subscribeOn(schedulers.net)
                .observeOn(schedulers.singleScheduler)
                .map (mapper::toReward)
                .doOnSuccess (this::saveUpdatedReward)
    }

    private fun saveFetchedReward(reward : Reward) {
        dao.upsert(mapperLocal.toRewardEntity(reward))
    }

    private fun saveUpdatedReward(reward: Reward) {
        dao.insert(mapperLocal.toRewardEntity(reward))
    }
}
