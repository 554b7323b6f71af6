/*
 * Drives the bike lock through three GATT characteristics: STATE is read and notified, TRIP is
 * read for validation and COMMAND is written. Every public operation goes through connect, which
 * gives one shared connection stream per bike number. openConnection builds it as a scan for a
 * device named after the bike number, followed by a connection. v3 bridges each RxAndroidBle
 * stream to RxJava 3. Operations that need one value take the first emission, so a connection
 * stays open only while some operation is subscribed.
 */
package com.telmerio.cyclocity.vls.data.service

import app.mvp.SchedulerProvider
import bluetooth.BluetoothToggle
import com.polidea.rxandroidble2.RxBleClient
import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.scan.ScanFilter
import com.polidea.rxandroidble2.scan.ScanSettings
import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataStation
import com.telmerio.cyclocity.vls.core.domain.model.trip.Trip
import com.telmerio.cyclocity.vls.domain.map.exception.CGVException
import com.telmerio.cyclocity.vls.domain.model.cgv.VeldeVan
import domain.repository.BikeHardwareRepository
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import trip3.TripEventListener
import java.nio.ByteBuffer
import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * The bike's electronic card (its lock), reached over Bluetooth Low Energy with RxAndroidBle.
 * Written from its callers (app/booking, app/di/BluetoothModule) and CGVException: the lock is
 * found by scanning for the bike number of the trip (ScanFail), connected to (ConnectionFail),
 * and must hold the trip's token (TokenInvalid) of the same bike (BikeInvalid). Its state is one
 * byte, the ordinal of VeldeVan; commands are written as one byte followed by their argument.
 */
class CGVService(
    private val rxBleClient: RxBleClient,
    private val bluetoothToggle: BluetoothToggle,
    private val schedulers: SchedulerProvider,
    private val logger: TripEventListener
) : BikeHardwareRepository {

    override fun isHardwareAvailable(): Boolean = bluetoothToggle.isEnabled

    override fun enableHardware(enable: Boolean, refresh: Boolean): Single<Boolean> =
        Single.fromCallable {
            if (bluetoothToggle.isEnabled != enable) {
                bluetoothToggle.setEnabled(enable)
            }
            // Reports isEnabled as read right after the request, not an assumed success.
            bluetoothToggle.isEnabled
        }.subscribeOn(schedulers.net)

    /**
     * Emits true only when both checks in readTrip pass; a mismatch fails with BikeInvalid or
     * TokenInvalid and never emits false.
     */
    override fun validateTrip(trip: Trip): Single<Boolean> =
        connect(trip).flatMap { readTrip(it, trip) }.firstOrError()

    /** The lock's state as it is when observed, then each change it notifies. */
    override fun observeVeldeVan(trip: Trip): Observable<VeldeVan> =
        connect(trip).flatMap { connection ->
            v3(connection.setupNotification(STATE).flatMap { it.startWith(connection.readCharacteristic(STATE).toObservable()) })
                .map(::toVeldeVan)
        }.distinctUntilChanged()

    /**
     * One read of STATE, with no notifications. firstOrError then unsubscribes, releasing the
     * shared connection if nothing else holds it.
     */
    override fun getVeldeVan(trip: Trip): Single<VeldeVan> =
        connect(trip).flatMap { v3(it.readCharacteristic(STATE).toObservable()) }.map(::toVeldeVan).firstOrError()

    /**
     * The station id is written as 8 big-endian bytes after the command byte, so station 42 goes
     * out as 03 00 00 00 00 00 00 00 2A.
     */
    override fun attachStation(trip: Trip, station: OpenDataStation): Single<Boolean> =
        command(trip, COMMAND_ATTACH_STATION, ByteBuffer.allocate(8).putLong(station.id).array())
            .doOnError { logger.onStationFailed(trip, station, it) }

    override fun startTrip(trip: Trip): Single<Boolean> =
        command(trip, COMMAND_START_TRIP, ByteArray(0))
            .doOnError { logger.onTripStartFailed(trip, it) }

    override fun endTrip(trip: Trip): Single<Boolean> =
        command(trip, COMMAND_END_TRIP, ByteArray(0))

    /**
     * Emits true once the write completes; a scan, connection or write failure arrives as an error
     * instead.
     */
    private fun command(trip: Trip, command: Byte, argument: ByteArray): Single<Boolean> =
        connect(trip).flatMap { connection ->
            v3(connection.writeCharacteristic(COMMAND, byteArrayOf(command) + argument).toObservable())
                .map { true }
        }.firstOrError()

    /** Checks that the connected lock belongs to the trip: its bike number, then its token. */
    private fun readTrip(connection: RxBleConnection, trip: Trip): Observable<Boolean> =
        v3(connection.readCharacteristic(TRIP).toObservable()).map { bytes ->
            val buffer = ByteBuffer.wrap(bytes)
            // ByteBuffer reads big-endian, so leading bytes 00 00 04 D2 give bike number 1234. A
            // value shorter than four bytes throws BufferUnderflowException.
            val bikeNumber = buffer.int
            // Everything after the first four bytes is the token, decoded as UTF-8; for example,
            // 00 00 04 D2 61 62 gives the token "ab".
            val token = String(bytes, 4, bytes.size - 4, Charsets.UTF_8)
            when {
                // The bike number is checked first, so another bike's lock fails with BikeInvalid
                // even when the token matches.
                bikeNumber != trip.bikeNumber -> throw CGVException.BikeInvalid()
                token != trip.token -> throw CGVException.TokenInvalid()
                else -> true
            }
        }

    /** The lock's connections, one per bike: operations that overlap (observing while unlocking) share it. */
    private val connections = HashMap<Int?, Observable<RxBleConnection>>()

    private fun connect(trip: Trip): Observable<RxBleConnection> {
        // This check runs when connect is called, not on subscription, so a stream built while
        // Bluetooth was on does not check again.
        if (!bluetoothToggle.isEnabled) {
            return Observable.error(CGVException.HardwareDisabled())
        }
        // Trips on the same bike share one entry. replay(1) gives late subscribers the current
        // connection, and refCount scans and connects for the first subscriber and disconnects
        // after the last one leaves. The next subscriber then starts a new scan. The lock keeps
        // concurrent callers from each adding their own entry.
        return synchronized(connections) { connections.getOrPut(trip.bikeNumber) { openConnection(trip).replay(1).refCount() } }
    }

    private fun openConnection(trip: Trip): Observable<RxBleConnection> {
        // Matches the advertised device name against the bike number as text, so bike 1234 matches
        // a device named "1234".
        val scan = rxBleClient.scanBleDevices(
            ScanSettings.Builder().build(),
            ScanFilter.Builder().setDeviceName(trip.bikeNumber.toString()).build()
        )
        // firstOrError stops the scan at the first match. The 30 second timeout covers only the
        // scan, not the connection that follows. A timeout or scan error becomes ScanFail, while a
        // connection error becomes ConnectionFail only, because it occurs after that mapping.
        return v3(scan.firstOrError().toObservable())
            .timeout(SCAN_TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .onErrorResumeNext { error: Throwable -> Observable.error(CGVException.ScanFail(error)) }
            .flatMap { result ->
                v3(result.bleDevice.establishConnection(false))
                    .onErrorResumeNext { error: Throwable -> Observable.error(CGVException.ConnectionFail(error)) }
            }
            .subscribeOn(schedulers.net)
    }

    /**
     * Reads the first byte as a VeldeVan ordinal. An empty value, a negative byte such as 0xFF
     * (read as -1), or an ordinal past the last constant all give UNKNOWN.
     */
    private fun toVeldeVan(bytes: ByteArray): VeldeVan =
        VeldeVan.values().getOrElse(bytes.firstOrNull()?.toInt() ?: -1) { VeldeVan.UNKNOWN }

    /** RxAndroidBle answers with RxJava 2 streams; the app works with RxJava 3. */
    private fun <T : Any> v3(source: io.reactivex.Observable<T>): Observable<T> = Observable.create { emitter ->
        val disposable = source.subscribe(emitter::onNext, emitter::tryOnError, emitter::onComplete)
        // Disposing downstream disposes the RxJava 2 subscription, which for establishConnection
        // closes the link. tryOnError drops an error that arrives after disposal instead of
        // reporting it as undeliverable.
        emitter.setCancellable(disposable::dispose)
    }

    companion object {
        private const val SCAN_TIMEOUT_SECONDS = 30L
        private const val COMMAND_START_TRIP: Byte = 1
        private const val COMMAND_END_TRIP: Byte = 2
        private const val COMMAND_ATTACH_STATION: Byte = 3
        private val STATE: UUID = UUID.fromString("0000cc01-0000-1000-8000-00805f9b34fb")
        private val TRIP: UUID = UUID.fromString("0000cc02-0000-1000-8000-00805f9b34fb")
        private val COMMAND: UUID = UUID.fromString("0000cc03-0000-1000-8000-00805f9b34fb")
    }
}
