/*
 * Builds each account request as an Observable from the API, maps its payload to a domain type,
 * subscribes it on the network scheduler, and hands it to cache with a string key and the caller's
 * refresh flag. Every key starts with the class and method name, so entries from different methods
 * never share a key.
 */
package app.repository2

import domain.account.AccountValidation
import domain.account.EligibleOffer
import api.AccountService as AccountsApi
import app.behavior.AppBehavior
import app.mapper4.AccountMapper
import io.reactivex.rxjava3.core.Observable
import rxcache.CachedRequests.cache
import app.mvp.SchedulerProvider
import app.service.AccountService
import java.util.UUID

abstract class AccountsRepository(private val behavior: AppBehavior,
                         private val api: AccountsApi,
                         private val schedulers: SchedulerProvider) : AccountService {

    private val mapper = AccountMapper

    override fun getEligibleOffers(
        offerGroupId: Long,
        accountId: UUID,
        refresh: Boolean
    ): Observable<List<EligibleOffer>> {
        val contract = behavior.contractName
        // For example, contract c and offer group 7 give the key
        // AccountsRepository/getEligibleOffers/c/<accountId>/7.
        val key = "AccountsRepository/getEligibleOffers/$contract/$accountId/$offerGroupId"
        val request = api
            .getEligibleOffers(contract, accountId, offerGroupId)
            .map { mapper.toEligibleOffers(it) }
            .subscribeOn(schedulers.net)
        return cache(request, key, refresh)
    }

    override fun getCGAU(accountId: UUID, refresh: Boolean): Observable<AccountValidation> {
        val contract = behavior.contractName
        // This key holds only the account id, so one entry serves every contract name, even though
        // the request sends the contract.
        val key = "AccountsRepository/getCGAU/$accountId"
        val request = api
            .getAccountCgau(contract, accountId)
            .map { mapper.mapCgausValidated(it) }
            .subscribeOn(schedulers.net)
        return cache(request, key, refresh)
    }

    override fun getAccountUUID(email: String, refresh: Boolean): Observable<UUID> {
        val contract = behavior.contractName
        val key = "AccountsRepository/getAccountUUID/$contract/$email"
        // There is no mapping step here, so the UUID from the API is cached as it is.
        val request = api
            .getAccountIdByEmail(contract, email)
            .subscribeOn(schedulers.net)
        return cache(request, key, refresh)
    }


}
