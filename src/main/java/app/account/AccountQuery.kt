/*
 * Use-case contract that maps an account UUID input to an Observable stream of Account values.
 */
package app.account

import com.telmerio.cyclocity.vls.core.domain.model.account.Account
import io.reactivex.rxjava3.core.Observable
import java.util.UUID
import usecase.UseCase

interface AccountQuery : UseCase<AccountQuery.AccountInput, Observable<Account>> {
    data class AccountInput(val accountId: UUID)
}
