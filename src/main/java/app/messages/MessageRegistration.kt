/*
 * Registers the authenticated account with AccountRegistry and emits the resulting Device. An
 * invalid authentication state fails at once with AccountsException.Unauthenticated, and any
 * registry error is replaced by MessagesException.Register.
 */
package app.messages

import account4.AccountForm
import com.telmerio.cyclocity.vls.domain.accounts.AccountsException
import com.telmerio.cyclocity.vls.domain.messages.exception.MessagesException
import device.Device as Device2
import io.reactivex.rxjava3.core.Observable
import app.account2.AccountRegistry
import app.account.token.AccountFetcher
import javax.inject.Inject

class MessageRegistration @Inject constructor(
        private val messagesRepository: AccountRegistry,
        private val authenticateUseCase: AccountForm) : AccountFetcher {

    override fun build(): Observable<Device2> {
        if (!authenticateUseCase.state.valid)
            return Observable.error(AccountsException.Unauthenticated())

        // Reaching here means state.valid was true; accountId is still asserted non-null and
        // throws if it is null.
        return messagesRepository.register(authenticateUseCase.state.accountId!!)
                .onErrorResumeWith(Observable.error(MessagesException.Register()))
    }
}
