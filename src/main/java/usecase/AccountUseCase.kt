/*
 * Loads one account by id through AccountService, passing false as the service's second argument,
 * and returns its Observable unchanged.
 */
package usecase

import app.account.AccountQuery
import com.telmerio.cyclocity.vls.core.domain.model.account.Account
import io.reactivex.rxjava3.core.Observable
import app.service.AccountService
import javax.inject.Inject

class AccountUseCase @Inject constructor(private val accountsRepository: AccountService) : AccountQuery {
    override fun execute(input: AccountQuery.AccountInput): Observable<Account> {
        return accountsRepository.get(input.accountId, false)
    }
}
