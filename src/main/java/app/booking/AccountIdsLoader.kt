/*
 * Emits the station ids of the signed-in account. When the authentication state is valid it loads
 * the account and emits its stations list; otherwise it emits an empty list.
 */
package app.booking

import app.accounts.AuthenticatedAccountLoader
import app.usecase.IdsUseCase
import account4.AccountForm
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject

class AccountIdsLoader @Inject constructor(
    private val authenticateUseCase: AccountForm,
    private val loadAccountUseCase: AuthenticatedAccountLoader
) : IdsUseCase {

    /**
     * Build the use case.
     * @return the result of the use case
     */
    override fun build(): Observable<List<Long>> {
        return if (authenticateUseCase.state.valid) {
            return loadAccountUseCase.execute(false)
                .flatMap { account ->
                    Observable.just(account.stations)
                }
        } else {
            // When not signed in, one empty list is emitted and the stream completes.
            Observable.just(ArrayList())
        }
    }
}
