package app.account

import com.telmerio.cyclocity.vls.core.domain.model.account.Account
import fo.m_2
import java.util.UUID
import usecase.UseCase

/**
 * Use case that loads a single account by its identifier.
 */
interface AccountQuery : UseCase<AccountQuery.Input, m_2<Account>> {
    data class Input(val accountId: UUID)
}
