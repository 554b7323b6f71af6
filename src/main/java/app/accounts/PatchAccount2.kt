package app.accounts

import app.service.AccountService
import com.telmerio.cyclocity.vls.core.domain.model.account.Account
import io.reactivex.rxjava3.core.Observable
import usecase.UseCase
import java.util.UUID
import javax.inject.Inject

/**
 * Use case that applies a patch to one account and emits the resulting account.
 */
interface PatchAccount2 : UseCase<PatchAccount2.Input, Observable<Account>> {

    /**
     * The patch type is the domain PatchAccount2, not this use case interface of the same name.
     */
    data class Input(val accountId: UUID, val patchAccount: domain.account.PatchAccount2)

    class Impl @Inject constructor(private val accountsRepository: AccountService) : PatchAccount2 {

        /**
         * @see UseCase.execute
         */
        override fun execute(input: Input): Observable<Account> {
            return accountsRepository.patch(input.accountId, input.patchAccount)
        }
    }
}
