/*
 * Serves account and alert data by pairing a local AccountDao read with a remote AccountService
 * call for the current contract. Remote account responses pass through resolvePaymentInfos, which
 * may make a second API call. Each result is written back to the DAO before it is emitted, so
 * later local reads see it. Local reads and all DAO writes run on schedulers.singleScheduler, and
 * network calls run on schedulers.net. The refresh flag picks the strategy. With it, local and
 * then remote go through SourceCombiner. Without it, the code reads local and falls back to remote
 * only when the local source errors.
 */
package app.repository

import api.AccountService
import app.db.AccountDao
import app.mapper2.AccountEntityMapper
import app.mapper4.AccountMapper
import app.mvp.SchedulerProvider
import app.repository2.AccountsRepository
import app.rx.SourceCombiner
import app.behavior.AppBehavior
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.account.Account
import com.telmerio.cyclocity.vls.core.domain.model.account.Alert
import domain.account.CompleteAccount
import domain.account.PatchAccount
import java.util.UUID

/**
 * Every public method reads behavior.contractName when it is called rather than storing it once,
 * so each request uses the contract current at that moment; behavior, api and schedulers are also
 * handed to AccountsRepository.
 */
class AccountRepository (
        private val behavior  : AppBehavior,
        private val api       : AccountService,
        private val dao : AccountDao,
        private val schedulers: SchedulerProvider

) : AccountsRepository(behavior, api, schedulers) {

    private val mapper = AccountMapper
    private val mapperLocal = AccountEntityMapper


    /**
     * With refresh, both sources go to concatEagerDelayErr with the local source first; without
     * it, the remote source is subscribed only if the local one signals an error.
     */
    override fun get(accountId: UUID, refresh: Boolean): io.reactivex.rxjava3.core.Observable<com.telmerio.cyclocity.vls.core.domain.model.account.Account> {
        val contract = behavior.contractName

        // Only a pipeline description: no DAO query runs until something subscribes, and a row
        // found for accountId is mapped to the domain Account.
        val account_local = dao.findById(accountId)
                .toObservable()
                .subscribeOn(schedulers.singleScheduler)
                .map {
                    mapperLocal.toAccount(it)
                }

        // Because observeOn sits before doOnNext, the insert of the resolved account runs on
        // singleScheduler, the same scheduler used for local reads, while the request and payment
        // resolution stay upstream on net.
        val account_remote = api.getAccount(contract, accountId)
                .flatMap { remote: Account ->
                    fetchAndResolve(contract, accountId, remote)
                }
                .subscribeOn(schedulers.net)
                .observeOn(schedulers.singleScheduler)
                .doOnNext {
                    saveLocalFetchedAccount(it)
                }

        return if (refresh) {
            SourceCombiner.concatEagerDelayErr(
                    account_local,
                    account_remote
            )
        } else {
            account_local.onErrorResumeWith(
                    account_remote
            )
        }
    }


    /**
     * The local row is removed only once the remote delete completes; if the API call errors,
     * doOnComplete never runs and the row stays in the DAO.
     */
    override fun delete(
            accountId : UUID, refresh : Boolean) : io.reactivex.rxjava3.core.Completable {
        val contract = behavior.contractName

        return api.deleteAccount(contract, accountId)
                .subscribeOn(schedulers.net)
                .doOnComplete { deleteLocalAccount(accountId) }
    }


    /**
     * Sends the mapped PatchAccount, resolves payment infos on the returned account, then updates
     * the existing local row on singleScheduler before emitting it.
     */
    override fun patch(accountId: UUID, patchAccount: PatchAccount, refresh: Boolean) : io.reactivex.rxjava3.core.Observable<com.telmerio.cyclocity.vls.core.domain.model.account.Account> {
        val contract = behavior.contractName

        return api.patchAccount(contract, accountId, mapper.toPatchAccount(patchAccount))
                .flatMap { remote: Account ->
                    patchAndResolve(contract, accountId, remote)
                }
                .subscribeOn(schedulers.net)
                .observeOn(schedulers.singleScheduler)
                .doOnNext {
                    saveLocalPatchedAccount(it)
                }
    }


    /**
     * Same pipeline as patch but through updateAccount with the mapped CompleteAccount; the result
     * is also written with dao.update rather than insert.
     */
    override fun complete(accountId: UUID, completeAccount: CompleteAccount, refresh: Boolean): io.reactivex.rxjava3.core.Observable<com.telmerio.cyclocity.vls.core.domain.model.account.Account> {
        val contract = behavior.contractName

        return api.updateAccount(contract, accountId, mapper.toCompleteAccount(completeAccount))
                .flatMap { remote: Account ->
                    completeAndResolve(contract, accountId, remote)
                }
                .subscribeOn(schedulers.net)
                .observeOn(schedulers.singleScheduler)
                .doOnNext {
                    saveLocalCompletedAccount(it)
                }
    }


    /**
     * Alerts follow the same local/remote choice as get; remote alerts are mapped to domain alerts
     * before replaceAlerts, so the DAO stores exactly the list that is emitted.
     */
    override fun getAlerts(accountId: UUID, refresh: Boolean): io.reactivex.rxjava3.core.Observable<List<Alert>> {
        val contract = behavior.contractName

        val local_alerts = dao.observeAlerts()
                .toObservable().subscribeOn(schedulers.singleScheduler)
                .map {
                    mapperLocal.toAlerts(it)
                }

        val remote_alerts = api.getAlerts(contract, accountId)
                .subscribeOn(schedulers.net)
                .observeOn(schedulers.singleScheduler)
                .map { mapper.toDomainAlerts(it) }
                .doOnNext { replaceAlerts(it) }


        return if (refresh) {
            SourceCombiner.concatEagerDelayErr(
                    local_alerts,
                    remote_alerts
            )
        } else {
            local_alerts.onErrorResumeWith(remote_alerts)
        }
    }

    // payment infos are only fetched when the account references them
    private fun resolvePaymentInfos(remote : Account, contract: String, accountId: UUID)
            : io.reactivex.rxjava3.core.Observable<com.telmerio.cyclocity.vls.core.domain.model.account.Account> {
        // isNullOrEmpty treats both a null and an empty id as no payment infos, so the account is
        // emitted at once without a second request.
        return if (remote.paymentInfosId.isNullOrEmpty()) {
            io.reactivex.rxjava3.core.Observable.just(
                    mapper.toDomainAccount(remote)
            )
        } else {
            // Otherwise each payment infos emission is combined with the same remote account into
            // one domain Account.
            api.getPaymentInfos(contract, accountId)
                    .map { payment ->
                        mapper.toDomainAccount(remote, payment )
                    }
        }
    }

    /**
     * Fetch, patch and complete resolve identically; each is a separate hook that forwards to
     * resolvePaymentInfos with the arguments reordered.
     */
    private fun fetchAndResolve(contract: String, accountId: UUID, remote : Account)
            : io.reactivex.rxjava3.core.Observable<com.telmerio.cyclocity.vls.core.domain.model.account.Account> = resolvePaymentInfos(remote, contract, accountId)

    private fun patchAndResolve(contract: String, accountId: UUID, remote : Account)
            : io.reactivex.rxjava3.core.Observable<com.telmerio.cyclocity.vls.core.domain.model.account.Account> = resolvePaymentInfos(remote, contract, accountId)

    private fun completeAndResolve(contract: String, accountId: UUID, remote : Account)
            : io.reactivex.rxjava3.core.Observable<com.telmerio.cyclocity.vls.core.domain.model.account.Account> = resolvePaymentInfos(remote, contract, accountId)

    /**
     * Fetched accounts are written with insert, while patched and completed ones use update.
     */
    private fun saveLocalFetchedAccount(account : com.telmerio.cyclocity.vls.core.domain.model.account.Account){
        dao.insert(mapperLocal.map(account))
    }

    private fun saveLocalPatchedAccount(account : com.telmerio.cyclocity.vls.core.domain.model.account.Account){
        dao.update(mapperLocal.map(account))
    }

    private fun saveLocalCompletedAccount(account : com.telmerio.cyclocity.vls.core.domain.model.account.Account){
        dao.update(mapperLocal.map(account))
    }

    private fun deleteLocalAccount(accountId : UUID){
        dao.deleteById(accountId)
    }

    private fun replaceAlerts(alerts : List<Alert>){
        // Deleting first leaves the table holding only the latest remote list; in the reverse
        // order the fresh alerts would be wiped.
        dao.deleteAlerts()
        dao.insertAlerts(mapperLocal.toAlertEntities(alerts))
    }

}
