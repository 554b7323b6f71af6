/*
 * Passes the input's account id, token-expired flag and refresh value straight to
 * AccountRegistry.unregister and returns its Device stream unchanged.
 */
package app.messages

import device.Device as Device2
import io.reactivex.rxjava3.core.Observable
import app.account2.AccountRegistry
import app.account.token.TokenRefresher
import javax.inject.Inject

class MessageRegistrationByInput @Inject constructor(
    private val messagesRepository: AccountRegistry
) : TokenRefresher {

    override fun execute(input: TokenRefresher.Input): Observable<Device2> {
        return messagesRepository.unregister(input.accountId, input.isTokenExpired, input.refresh)
    }
}
