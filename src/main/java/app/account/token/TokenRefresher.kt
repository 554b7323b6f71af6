package app.account.token

import device.Device2
import fo.m_2
import java.util.UUID
import usecase.UseCase

interface TokenRefresher: UseCase<TokenRefresher.Input, m_2<Device2>> {
    /**
     * Defaults ask for a refresh without treating the token as expired.
     */
    data class Input(
        val accountId: UUID,
        val isTokenExpired: Boolean = false,
        val refresh: Boolean = true
    )
}
