/*
 * Builds one snapshot of alert, account and shops, and stores the latest emission in output. Shops
 * are always fetched and filtered down to those with a location. When signed in, combineLatest
 * joins alerts, account and shops, so a new emission from any of the three runs the combiner
 * again. Signed-out users get only shops, with a null alert and a null account.
 */
package app.booking

import app.service.AccountService
import app.usecase.AlertUseCase
import app.usecase.AlertUseCase.Output
import account4.AccountForm
import com.telmerio.cyclocity.vls.core.domain.model.account.Account
import com.telmerio.cyclocity.vls.core.domain.model.account.Alert
import com.telmerio.cyclocity.vls.domain.model.shops.Shop
import domain.repository.ShopRepository
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject

class AccountStatusBuilder @Inject constructor(
    private val accountsRepository: AccountService,
    private val shopsRepository: ShopRepository,
    private val authenticateUseCase: AccountForm
) : AlertUseCase {
    /**
     * Last emitted Output; it stays null until the built stream emits its first value.
     */
    var output: Output? = null

    /**
     * Build the use case.
     * @return the result of the use case
     */
    override fun build(): Observable<Output> {
        val getShops =
            shopsRepository
                .getShops(true)
                .map {
                    it.filter { it.location != null }
                }

        return if (authenticateUseCase.state.valid) {
            val accountId = authenticateUseCase.state.accountId!!
            return Observable
                .combineLatest(
                    accountsRepository.getAlerts(accountId),
                    accountsRepository.get(accountId),
                    getShops
                ) { alerts: List<Alert>, account: Account, shops: List<Shop> ->
                    var alertDisplayed: Alert? = null
                    alerts.forEach {
                        // Keeps the alert with the lowest enum ordinal, and on a tie keeps the
                        // earlier one; for example, ordinals 2, 0, 0 select the second alert, and
                        // an empty list leaves null.
                        if (alertDisplayed == null || alertDisplayed!!.value.ordinal > it.value.ordinal) {
                            alertDisplayed = it
                        }
                    }
                    Output(alertDisplayed, account, shops)
                }.doOnNext {
                    output = it
                }
        } else {
            getShops.map { shops ->
                Output(null, null, shops)
            }.doOnNext {
                output = it
            }
        }
    }

}
