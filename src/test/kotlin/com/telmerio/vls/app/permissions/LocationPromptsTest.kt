/*
 * Walks the map through the location permission prompt and the GPS prompt under Robolectric. A
 * device location is set on FusedLocationProviderClient before MapStart.start opens the main
 * screen and its map, and tearDown clears it after each test. PermissionActivity is built from the
 * intent the main screen started, and its request is answered as granted. The map must then turn
 * on its my-location layer and move its camera to the set position. Turning location off through
 * the LocationManager shadow then makes the location button start ActivateGPSActivity.
 */
package com.telmerio.vls.app.permissions

import android.Manifest
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.view.View
import app.data.StandInNetwork
import com.google.android.gms.location.FusedLocationProviderClient
import com.telmerio.vls.app.map.MapStart
import com.telmerio.vls.app.map.MapStart.idleUntil
import com.telmerio.vls.luxembourg.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The location prompts: the map asks for the location permission through PermissionActivity as it
 * opens, and once granted shows and centres on the rider's position; with location off, its
 * location button opens the GPS prompt.
 */
@RunWith(RobolectricTestRunner::class)
class LocationPromptsTest {

    @Before
    fun setUp() {
        // Started before every test, ahead of MapStart.start.
        StandInNetwork.startServer()
    }

    @After
    fun tearDown() {
        // Cleared so that the position set in a test does not carry over into later tests.
        FusedLocationProviderClient.setDeviceLocation(null)
    }

    @Test
    fun theMapAsksForThePermissionAndTheLocationButtonForGps() {
        FusedLocationProviderClient.setDeviceLocation(Location("test").apply { latitude = 49.61; longitude = 6.12 })
        val (main, mapFragment) = MapStart.start()
        val map = MapStart.googleMap(mapFragment)
        // The wait for markers lets the map's start run through before the started activities are
        // read.
        idleUntil { map.markers.isNotEmpty() }

        // the map asks for the location permission as it opens
        val askIntent = generateSequence { shadowOf(main).nextStartedActivity }
            .first { it.component?.className == PermissionActivity::class.java.name }
        val ask = Robolectric.buildActivity(PermissionActivity::class.java, askIntent).setup().get()
        val request = shadowOf(ask).lastRequestedPermission
        assertEquals(
            listOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION),
            request.requestedPermissions.toList()
        )
        // Until the request is answered, the my-location layer stays off.
        assertFalse(map.isMyLocationEnabled)

        // The shadow grants the permissions before the result is delivered, so later permission
        // checks agree with the granted results.
        shadowOf(main.application).grantPermissions(*request.requestedPermissions)
        ask.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED))
        assertTrue(ask.isFinishing)
        assertTrue(map.isMyLocationEnabled)
        // The camera moves asynchronously, so the test waits on the latitude and then checks the
        // longitude to within 1e-9.
        idleUntil { map.cameraPosition.target.latitude == 49.61 }
        assertEquals(6.12, map.cameraPosition.target.longitude, 1e-9)

        // with location off, the location button opens the GPS prompt, which leads to the settings
        shadowOf(main.getSystemService(LocationManager::class.java)).setLocationEnabled(false)
        mapFragment.requireView().findViewById<View>(R.id.myLocationButton).performClick()
        val gpsIntent = shadowOf(main).nextStartedActivity
        assertEquals(ActivateGPSActivity::class.java.name, gpsIntent.component!!.className)
        val gps = Robolectric.buildActivity(ActivateGPSActivity::class.java, gpsIntent).setup().get()
        gps.findViewById<View>(R.id.activate_gps).performClick()
        // The activate button must finish the GPS screen with result code 2.
        assertEquals(2, shadowOf(gps).resultCode)
        assertTrue(gps.isFinishing)
    }
}
