/*
 * Use case taking an account id with expiry and refresh flags (defaulting to false and true) and
 * yielding an Observable of Device2.
 */
package app.account.token

import device.Device as Device2
import io.reactivex.rxjava3.core.Observable
import java.util.UUID
import usecase.UseCase

interface TokenRefresher: UseCase<TokenRefresher.Input, Observable<Device2>> {
    data class Input(
        val accountId: UUID,
        val isTokenExpired: Boolean = false,
        val refresh: Boolean = true
    )
}
