/*
 * Wraps one account service call as a use case. The Input pairs an account id with a domain patch,
 * and Impl hands both straight to AccountService.patch, returning its Observable unchanged.
 */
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
interface PatchAccountUseCase : UseCase<PatchAccountUseCase.Input, Observable<Account>> {

    /**
     * The patch type is the domain PatchAccount that this use case applies.
     */
    data class Input(val accountId: UUID, val patchAccount: domain.account.PatchAccount)

    /**
     * Injected implementation that adds no mapping, error handling or threading of its own, so all
     * of those come from the service's Observable.
     */
    class Impl @Inject constructor(private val accountsRepository: AccountService) : PatchAccountUseCase {

        /**
         * @see UseCase.execute
         */
        override fun execute(input: Input): Observable<Account> {
            return accountsRepository.patch(input.accountId, input.patchAccount)
        }
    }
}
