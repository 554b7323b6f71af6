/*
 * Updates an account's address. AccountAddressRepositoryUpdate turns the input into a PatchAccount
 * with buildRequest. It then passes that request and the account id to AccountService.patch and
 * returns the service's Observable of the updated Account unchanged.
 */
package account

import app.service.AccountService
import com.telmerio.cyclocity.vls.core.domain.model.account.Account
import com.telmerio.cyclocity.vls.core.domain.model.account.Address
import domain.account.PatchAccount
import io.reactivex.rxjava3.core.Observable
import java.util.UUID
import javax.inject.Inject
import usecase.UseCase

interface AccountAddressUpdate : UseCase<AccountAddressUpdate.AccountAddressInput, Observable<Account>> {

    data class AccountAddressInput(
            val accountId: UUID,
            val address: Address
    ) {
        /**
         * Replaces the data-class default, which would begin "AccountAddressInput(", so the text
         * reads "Input(accountId=..., address=...)".
         */
        override fun toString(): String = "Input(accountId=$accountId, address=$address)"
    }

    class AccountAddressRepositoryUpdate @Inject constructor(private val repository: AccountService) : AccountAddressUpdate {
        override fun execute(input: AccountAddressInput): Observable<Account> {
            val request = buildRequest(input)
            return repository.patch(input.accountId, request)
        }

        /**
         * Only address is passed by name, so any other PatchAccount parameters must have defaults
         * and take them.
         */
        fun buildRequest(input: AccountAddressInput): PatchAccount {
            return PatchAccount(address = input.address)
        }
    }
}
