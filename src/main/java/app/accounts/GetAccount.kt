package app.accounts

import app.service.AccountService
import com.telmerio.cyclocity.vls.core.domain.model.account.Account
import io.reactivex.rxjava3.core.Observable
import usecase.UseCase
import java.util.UUID
import javax.inject.Inject

/**
 * Interface for getting an account.
 */
interface GetAccount : UseCase<GetAccount.Input, Observable<Account>> {

    /**
     * Input for the account getter.
     * @param accountId The id of the account
     */
    data class Input(val accountId: UUID, val refresh: Boolean = true)

    /**
     * Account getter.
     * @param accountsRepository The account gateway
     */
    class Impl @Inject constructor(private val accountsRepository: AccountService) : GetAccount {

        /**
         * @inheritDoc
         */
        override fun execute(input: Input) = accountsRepository.get(input.accountId, input.refresh)
    }
}
