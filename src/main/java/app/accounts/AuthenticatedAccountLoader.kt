/*
 * Loads the account of the currently authenticated user as a stream and keeps the last emitted
 * account so getAccount can return it synchronously afterwards.
 */
package app.accounts

import app.service.AccountService
import account4.AccountForm
import com.telmerio.cyclocity.vls.core.domain.model.account.Account
import com.telmerio.cyclocity.vls.domain.accounts.AccountsException
import io.reactivex.rxjava3.core.Observable
import usecase.UseCase
import javax.inject.Inject

interface AuthenticatedAccountLoader: UseCase<Boolean, Observable<Account>> {

    fun getAccount(): Account

    class Impl @Inject constructor(
        private val accountsRepository: AccountService,
        private val authenticateUseCase: AccountForm
    ): AuthenticatedAccountLoader {

        /**
         * Lateinit, so calling getAccount before the stream returned by execute has emitted throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var output: Account

        /**
         * @see UseCase.execute
         */
        override fun execute(input: Boolean): Observable<Account> {
            // If the form state is not valid, the repository is never called and subscribers get
            // an Unauthenticated error instead.
            if (!authenticateUseCase.state.valid) {
                return Observable.error(AccountsException.Unauthenticated())
            }
            // The Boolean input goes into the same second argument of get that GetAccount fills
            // with its refresh flag.
            return accountsRepository
                .get(authenticateUseCase.state.accountId!!, input)
                .doOnNext { setAccount(it) }
        }

        override fun getAccount() = output

        fun setAccount(account: Account) {
            this.output = account
        }
    }
}
