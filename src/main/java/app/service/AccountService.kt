package app.service

import com.telmerio.cyclocity.vls.core.domain.model.account.Account
import com.telmerio.cyclocity.vls.core.domain.model.account.Alert
import domain.account.AccountValidation
import domain.account.CompleteAccount
import domain.account.EligibleOffer
import domain.account.PatchAccount
import java.util.UUID

/**
 * Every method takes a refresh flag that defaults to true, except complete, where callers must
 * pass it.
 */
interface AccountService {
    fun get(accountId: UUID, refresh: Boolean = true): fo.m_2<Account>

    /**
     * delete returns fo.a_2 rather than fo.m_2, so no Account value comes back.
     */
    fun delete(accountId: UUID, refresh: Boolean = true): fo.a_2

    fun getEligibleOffers(offerGroupId: Long, accountId: UUID, refresh: Boolean = true): fo.m_2<List<EligibleOffer>>

    fun getCGAU(accountId: UUID, refresh: Boolean = true): fo.m_2<AccountValidation>

    fun getAccountUUID(email: String, refresh: Boolean = true): fo.m_2<UUID>

    fun patch(accountId: UUID, patchAccount: PatchAccount, refresh: Boolean = true): fo.m_2<Account>

    fun complete(accountId: UUID, completeAccount: CompleteAccount, refresh: Boolean): fo.m_2<Account>

    fun getAlerts(accountId: UUID, refresh: Boolean = true): fo.m_2<List<Alert>>
}
