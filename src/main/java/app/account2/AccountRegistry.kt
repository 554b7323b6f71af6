package app.account2

import device.Device as Device2
import io.reactivex.rxjava3.core.Observable
import java.util.UUID

/**
 * Account registry
 */
interface AccountRegistry {
    /**
     * Register a device associated with the given account
     *
     * @param [accountId] on which the device is being created
     * @param refresh whether to refresh
     * @return the registered device
     */
    fun register(accountId: UUID, refresh: Boolean = true): Observable<Device2>

    /**
     * Unregister a device associated with the given account
     *
     * @param accountId the account id
     * @param isTokenExpired whether the token has expired
     * @param refresh whether to refresh
     * @return the updated device model
     */
    fun unregister(accountId: UUID, isTokenExpired: Boolean = false, refresh: Boolean = true): Observable<Device2>
}
