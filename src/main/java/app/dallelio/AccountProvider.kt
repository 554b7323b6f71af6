/*
 * Loads the authenticated account and caches it in output so other code can read it synchronously.
 * The stream emits the account only after that account's valid subscriptions have also been
 * fetched. Callers must subscribe to build() and let it emit before reading output.
 */
package app.dallelio

import app.accounts.AuthenticatedAccountLoader
import app.service.SubscriptionService
import com.telmerio.cyclocity.vls.core.domain.model.account.Account
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import usecase.UseCase

interface AccountProvider : UseCase.DefaultInputUseCase<Observable<Account>> {

    val output: Account

    val isLoaded: Boolean

    class AccountProviderImpl @Inject constructor(
            private val subscriptionsRepository: SubscriptionService,
            private val loadAccountUseCase: AuthenticatedAccountLoader
    ) : AccountProvider {

        /**
         * Set by build() before the subscriptions fetch, so it stays set even if that fetch later
         * fails.
         */
        override lateinit var output: Account

        /**
         * Lets callers check whether output can be read without throwing.
         */
        override val isLoaded
            get() = this::output.isInitialized

        override fun build(): Observable<Account> {

            return loadAccountUseCase.execute(true)
                    .doOnNext {
                        output = it
                    }.flatMap {
                        // The subscription list is thrown away and each emission is mapped back to
                        // the account.
                        subscriptionsRepository.getAllValid(it.id)
                                .map { _ -> it }
                    }
        }
    }
}
