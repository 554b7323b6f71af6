/*
 * Completes the account of a signed-in user. execute first checks the form state's valid flag and
 * fails with Unauthenticated if it is not set. Otherwise it sends that state's accountId and the
 * input to the account service's complete call, passing true. Each emitted Account is stored in
 * output.
 */
package app.accounts.auth

import account4.AccountForm
import app.service.AccountService
import com.telmerio.cyclocity.vls.core.domain.model.account.Account
import com.telmerio.cyclocity.vls.domain.accounts.AccountsException
import domain.account.CompleteAccount
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import usecase.UseCase

/**
 * Complete account for an authenticated user
 */
interface AuthenticatedAccountUseCase : UseCase<CompleteAccount, Observable<Account>> {
    class AuthenticatedAccountUseCaseImpl @Inject constructor(
        private val accountsRepository: AccountService,
        private val authenticateUseCase: AccountForm
    ) : AuthenticatedAccountUseCase {
        /**
         * Reading this before the first emission throws UninitializedPropertyAccessException.
         */
        lateinit var output: Account

        override fun execute(input: CompleteAccount): Observable<Account> {
            if (!authenticateUseCase.state.valid) {
                // if we are not authenticated we cannot complete the account
                return Observable.error(AccountsException.Unauthenticated())
            }

            // Throws NullPointerException if a valid state carries no accountId.
            val accountId = authenticateUseCase.state.accountId!!
            return accountsRepository.complete(accountId, input, true).doOnNext {
                output = it
            }
        }
    }
}
