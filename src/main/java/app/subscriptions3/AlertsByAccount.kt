/*
 * Fetches the alerts of one account by passing its id to the account service.
 */
package app.subscriptions3

import app.service.AccountService
import usecase.UseCase
import com.telmerio.cyclocity.vls.core.domain.model.account.Alert
import io.reactivex.rxjava3.core.Observable
import java.util.UUID
import javax.inject.Inject

interface AlertsByAccount : UseCase<AlertsByAccount.Input, Observable<List<Alert>>> {

    data class Input(val accountId: UUID)

    class AlertsByAccountImpl @Inject constructor(
            private val repository: AccountService
    ) : AlertsByAccount {
        /**
         * There is no filtering or mapping: the caller gets the service's own stream of alert
         * lists unchanged.
         */
        override fun execute(input: Input): Observable<List<Alert>> {
            return repository.getAlerts(input.accountId)
        }
    }
}
