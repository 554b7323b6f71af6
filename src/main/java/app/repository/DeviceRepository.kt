/*
 * Registers or unregisters this device's push messaging token for an account with the backend.
 * Each public call first reads the current token from FirebaseMessaging as a Single on the network
 * scheduler. It wraps the token in an Android device record, sends it through DeviceApi, maps the
 * reply back to a domain device and hands the stream to cache under a per-account key.
 */
package app.repository

import com.google.firebase.messaging.FirebaseMessaging
import com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.messages.Device
import com.telmerio.cyclocity.vls.domain.messages.model.Platform
import app.account2.AccountRegistry
import app.remote.api.DeviceApi
import app.behavior.AppBehavior
import app.mvp.SchedulerProvider
import app.mapper3.DeviceMapper
import device.Device as Device2
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import rxcache.cache
import com.google.android.gms.tasks.Task
import java.util.UUID

class DeviceRepository(
        private val behavior: AppBehavior,
        private val api: DeviceApi,
        private val fireBase: FirebaseMessaging,
        private val schedulers: SchedulerProvider
) : AccountRegistry {
    private val mapper: DeviceMapper = DeviceMapper

    /**
     * The key holds the account id, so each account gets its own cache entry; reload is passed to
     * cache along with it.
     */
    override fun register(accountId: UUID, reload: Boolean): Observable<Device2> {
        val contract = behavior.contractName
        val key = "DevicesRepository/register/$accountId"
        return fireBase.getInstanceIdToken()
                .map(::toRegisterDevice)
                .flatMapObservable { device -> registerDevice(contract, accountId, device) }
                .map(mapper::toDomainDevice)
                .cache(key, reload)
    }

    override fun unregister(accountId: UUID, isTokenExpired: Boolean, reload: Boolean): Observable<Device2> {
        val contract = behavior.contractName
        val key = "DevicesRepository/unregister/$accountId"
        return fireBase.getInstanceIdToken()
                .map(::toUnregisterDevice)
                .flatMapObservable { device -> unregisterDevice(isTokenExpired, contract, accountId, device) }
                .map(mapper::toDomainDevice)
                .cache(key, reload)
    }

    /**
     * Turns the callback-based token Task into a Single: the emitter, captured as it, is completed
     * from the listener once the Task finishes.
     */
    private fun FirebaseMessaging.getInstanceIdToken(): Single<String> = Single.create<String> {
        token.addOnCompleteListener { task -> emitTokenResult(it, task) }
    }.subscribeOn(schedulers.net)

    private fun emitTokenResult(emitter: SingleEmitter<String>, task: Task<String>) {
        // A failed Task and a successful one whose result is null both end as an error, using the
        // Task's exception if present and a generic exception otherwise.
        when (val token = if (task.isSuccessful) task.result else null) {
            null -> emitter.onError(task.exception ?: Exception("Can't get token"))
            else -> emitter.onSuccess(token)
        }
    }

    private fun registerDevice(contract: String, accountId: UUID, device: Device2): Observable<Device> =
            api.addDevice(contract, accountId, mapper.toDeviceDto(device)).subscribeOn(schedulers.net)

    private fun unregisterDevice(isTokenExpired: Boolean, contract: String, accountId: UUID, device: Device2): Observable<Device> {
        return when {
            isTokenExpired -> Observable.just(mapper.toDeviceDto(device))
            else -> api.removeDevice(contract, accountId, mapper.toDeviceDto(device)).subscribeOn(schedulers.net)
        }
    }

    private fun toRegisterDevice(token: String) = Device2(token, Platform.ANDROID)

    private fun toUnregisterDevice(token: String) = Device2(token, Platform.ANDROID)
}
