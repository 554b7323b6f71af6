/*
 * Runs as a foreground service that receives high-accuracy location fixes, adds up the distance
 * travelled and keeps an ongoing notification showing that distance and the current speed.
 * onCreate posts the first notification and builds the location client and callback, and
 * onStartCommand then registers for updates, which arrive on the main looper. Each fix goes
 * through updateDistance, which may refresh the notification. Until the presenter reports a
 * finished trip, each fix is also handed to the presenter, which is asked to sync at most once a
 * minute. stopLocationUpdates, run from onDestroy, removes the notification and unregisters the
 * callback.
 */
package com.telmerio.vls.app.location

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Binder
import android.os.IBinder
import android.os.Looper

import androidx.core.app.NotificationCompat

import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.telmerio.vls.app.navigation.NavigationActivity
import com.telmerio.vls.luxembourg.R

import formatting.NumberFormatter

import java.util.Calendar
import java.util.Date

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel

import locationservices.FusedLocationClient
import locationservices.LocationClients
import locationservices.LocationUpdateCallback

import model.GpsLocation

import tracking.LocationPresenter
import tracking.LocationView

class LocationForegroundService : BaseLocationService(), LocationView {
    companion object {

    }

    /**
     * Declares no members of its own; onBind returns the one instance held in binder.
     */
    inner class LocalBinder : Binder()

    private lateinit var fusedLocationClient: FusedLocationClient
    private lateinit var locationCallback: LocationUpdateCallback
    private lateinit var notificationManager: NotificationManager
    private lateinit var pendingIntent: PendingIntent

    /**
     * Starts false and is set from presenter.isTripFinished; once that returns true the check is
     * never reached again, so later fixes only update the distance and notification.
     */
    private var tracking = false
    /**
     * Epoch milliseconds of the last presenter sync, seeded in createLocationCallback so the first
     * sync waits a full minute.
     */
    private var lastUpdateTime = 0L
    /**
     * Running sum in meters, as returned by Location.distanceTo; the shown code only ever adds to
     * it.
     */
    private var totalDistance = 0f
    private var lastLocation: Location? = null

    private val binder = LocalBinder()
    private val scope = CoroutineScope(Job())
    /**
     * True while the service is promoted with its notification; updateDistance checks it so no
     * notification is reposted after stopForegroundIfActive.
     */
    private var foreground = false
    /**
     * The same id goes to every startForeground call, so each refresh replaces the one ongoing
     * notification instead of adding another.
     */
    private var notificationId = 15091937
    /**
     * Meters; steps no longer than this are treated as jitter and not added to totalDistance.
     */
    private val minDistance = 2

    @Inject
    lateinit var presenter: LocationPresenter

    /**
     * Syncs only when more than 60 000 ms have passed since the last sync: with lastUpdateTime at
     * 0 s, a fix at 45 s does nothing, while one at 61 s syncs and moves lastUpdateTime to 61 s.
     */
    private fun throttlePresenterUpdate() {
        val now = Calendar.getInstance().time.time
        val threshold: Long = 60 * 1000
        if ((now - lastUpdateTime)> threshold) {
            lastUpdateTime = now
            presenter.syncLocations()
        }
    }

    private fun buildNotification(totalDistance: String, speed: String, pendingIntent: PendingIntent): NotificationCompat.Builder {
        val contentText = getString(R.string.trip_trace_ongoing_trip_notification,
                totalDistance,
                speed)
        // The channel id is packageName, matching the channel created in
        // startForegroundNotification, which must exist before this notification is shown.
        return NotificationCompat.Builder(this, packageName)
                .setContentIntent(pendingIntent)
                .setContentTitle(getString(R.string.trip_trace_ongoing_trip_notification_title))
                .setContentText(contentText)
                .setOngoing(true)
                .setAutoCancel(false)
                .setSmallIcon(R.drawable.ic_station)
                .setStyle(NotificationCompat.BigTextStyle().bigText(contentText))
    }

    private fun createPendingIntent(): PendingIntent {
        val contentIntent = Intent(this, NavigationActivity::class.java)
        contentIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        // A mutability flag is required on Android 12 and later; FLAG_UPDATE_CURRENT lets a
        // repeated call reuse the existing PendingIntent with this intent's data.
        return PendingIntent.getActivity(this, 0, contentIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)!!
    }

    private fun updateDistance(newLocation: Location) {
        // The first fix has no predecessor and only becomes the reference point. Steps of 1.5 m
        // and 12.3 m add 0 and 12.3. Because lastLocation moves on even when a step is skipped, a
        // drift of under 2 m per fix never adds up.
        lastLocation?.also {
            val distance = it.distanceTo(newLocation)
            if (distance>minDistance) {
                totalDistance += distance
            }
        }
        lastLocation = newLocation

        if (foreground) {
            updateForegroundNotification(newLocation)
        }
    }

    private fun createLocationCallback() {
        lastUpdateTime = Calendar.getInstance().time.time

        fusedLocationClient = LocationClients.create(this)

        locationCallback = object : LocationUpdateCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                // Fixes in one batch are handled in delivery order, each updating the distance
                // before the tracking check.
                locationResult.locations.toList().forEach {
                    updateDistance(it)
                    if (!tracking) {
                        val date = Date()
                        presenter.addLocation(
                                GpsLocation(
                                        it.latitude,
                                        it.longitude,
                                        it.altitude,
                                        date
                                )
                        )

                        // Uses the same timestamp the stored location carries.
                        tracking = presenter.isTripFinished(date)

                        throttlePresenterUpdate()
                    }
                }
            }
        }
    }

    private fun requestLocationUpdates() {
        // Asks for fixes about every 10 s, accepting them as often as every 5 s.
        val locationRequest = LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setInterval(10000)
                .setFastestInterval(5000)

        // Callbacks run on the main looper, the thread the lifecycle methods also use, so the
        // mutable fields are touched from one thread only.
        fusedLocationClient.requestLocationUpdates(
                locationRequest,
                locationCallback,
                Looper.getMainLooper()
        )
    }

    private fun updateForegroundNotification(location: Location) {

        // totalDistance is in meters, so dividing by 1000 gives kilometers: 1234.5 m is passed as
        // 1.2345.
        val formattedDistance = NumberFormatter.format(
                totalDistance/1000,
                precision = 2,
                keepTrailingZero = true
        )

        // Location.speed is in meters per second and is passed unconverted.
        val formattedSpeed = NumberFormatter.format(
                location.speed,
                precision = 1,
                keepTrailingZero = true
        )

        val builder = buildNotification(
            formattedDistance,
            formattedSpeed,
            pendingIntent
        )
        startForeground(notificationId, builder.build())
    }

    /**
     * Needs createLocationCallback to have run first, because both lateinit fields are read here.
     */
    override fun stopLocationUpdates() {
        stopForegroundIfActive()
        fusedLocationClient.removeLocationUpdates(locationCallback)
        scope.coroutineContext.cancel()
    }

    fun stopForegroundIfActive() {
        if (foreground) {
            foreground = false

            stopForeground(Service.STOP_FOREGROUND_REMOVE)
        }
    }

    override fun onBind(intent: Intent?): IBinder? {
        return binder
    }

    /**
     * createLocationCallback must run before onStartCommand calls requestLocationUpdates, which
     * reads the lateinit client and callback.
     */
    override fun onCreate() {
        super.onCreate()
        presenter.onServiceCreated()
        startForegroundNotification()
        createLocationCallback()
    }

    override fun onDestroy() {
        super.onDestroy()
        stopLocationUpdates()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Runs on every start command, registering the same callback each time.
        requestLocationUpdates()

        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * Also sets pendingIntent, which later notification refreshes reuse. The channel is created
     * before startForeground because the notification names it, and IMPORTANCE_LOW shows it
     * without sound.
     */
    fun startForegroundNotification() {
        foreground = true
        pendingIntent = createPendingIntent()
        val notificationBuilder = buildNotification("0", "0", pendingIntent)
        notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        val channelName = getString(R.string.app_name)
        val channel = NotificationChannel(
                packageName, channelName,
                NotificationManager.IMPORTANCE_LOW
        )
        notificationManager.createNotificationChannel(channel)
        startForeground(notificationId, notificationBuilder.build())
    }
}
