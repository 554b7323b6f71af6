/*
 * Declares the account operations, each keyed by an account UUID except getAccountUUID, which maps
 * an email to the UUID type the other methods take. Every method returns an RxJava 3 stream;
 * delete alone returns a Completable. Every method takes a refresh flag, which defaults to true
 * everywhere except complete.
 */
package app.service

import com.telmerio.cyclocity.vls.core.domain.model.account.Account
import com.telmerio.cyclocity.vls.core.domain.model.account.Alert
import domain.account.AccountValidation
import domain.account.CompleteAccount
import domain.account.EligibleOffer
import domain.account.PatchAccount
import java.util.UUID

interface AccountService {
    fun get(accountId: UUID, refresh: Boolean = true): io.reactivex.rxjava3.core.Observable<Account>

    /**
     * delete returns io.reactivex.rxjava3.core.Completable rather than io.reactivex.rxjava3.core.Observable, so no Account value comes back.
     */
    fun delete(accountId: UUID, refresh: Boolean = true): io.reactivex.rxjava3.core.Completable

    /**
     * Needs both an offer group id and the account id, and each emission is a whole list, not a
     * single offer.
     */
    fun getEligibleOffers(offerGroupId: Long, accountId: UUID, refresh: Boolean = true): io.reactivex.rxjava3.core.Observable<List<EligibleOffer>>

    /**
     * Despite its name, this yields an AccountValidation, not the CGAU type used by OfferService.
     */
    fun getCGAU(accountId: UUID, refresh: Boolean = true): io.reactivex.rxjava3.core.Observable<AccountValidation>

    fun getAccountUUID(email: String, refresh: Boolean = true): io.reactivex.rxjava3.core.Observable<UUID>

    fun patch(accountId: UUID, patchAccount: PatchAccount, refresh: Boolean = true): io.reactivex.rxjava3.core.Observable<Account>

    /**
     * refresh has no default here, so every call site must pass it.
     */
    fun complete(accountId: UUID, completeAccount: CompleteAccount, refresh: Boolean): io.reactivex.rxjava3.core.Observable<Account>

    fun getAlerts(accountId: UUID, refresh: Boolean = true): io.reactivex.rxjava3.core.Observable<List<Alert>>
}
