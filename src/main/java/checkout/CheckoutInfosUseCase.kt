/*
 * Builds a stream of checkout information for the authenticated account. It reads the account
 * form's state when build is called and either asks the repository for that account's data or
 * returns an immediate error.
 */
package checkout

import account4.AccountForm
import com.telmerio.cyclocity.vls.domain.accounts.AccountsException
import com.telmerio.cyclocity.vls.domain.model.pay.CheckoutInfos
import domain.repository.CheckoutRepository
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import usecase.UseCase

interface CheckoutInfosUseCase : UseCase.DefaultInputUseCase<Observable<CheckoutInfos>> {

    class AuthenticatedCheckoutInfosUseCase @Inject constructor(
        private val repository: CheckoutRepository,
        private val authenticateUseCase: AccountForm
    ) : CheckoutInfosUseCase {
        override fun build(): Observable<CheckoutInfos> =
            if (authenticateUseCase.state.valid) {
                // The !! throws from build itself, not through the stream, if a valid state has a
                // null accountId.
                repository.getCheckoutInfos(authenticateUseCase.state.accountId!!)
            } else {
                Observable.error(AccountsException.Unauthenticated())
            }
    }
}
