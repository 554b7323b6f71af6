/*
 * Tests how PermissionChecker handles location requests. requestLocationPermissions answers at
 * once when both location permissions are already held. Otherwise it starts PermissionActivity
 * under a request code and keeps the callback pending until handleRequestResult brings the results
 * for that code. That call answers every callback pending under the code and then drops them. A
 * second request made while one is pending shares its code and starts no second screen. The next
 * new request gets the next code, 9001 after 9000. An empty result, or one with any denial, counts
 * as a refusal.
 */
package com.telmerio.vls.app.permissions

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.pm.PackageManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/** How location requests are answered, merged and finished. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PermissionCheckerTest {

    /**
     * JUnit builds a new test object for each test, so every test starts with a fresh checker and
     * request codes from 9000.
     */
    private val checker = PermissionChecker()
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Callbacks record labelled answers here in the order they are called.
     */
    private val answers = mutableListOf<String>()

    @Test
    fun grantedPermissionIsAnsweredAtOnce() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)

        // Called with the application and nulls; with the permissions already held, the answer
        // comes back before the call returns and no screen is started.
        checker.requestLocationPermissions(app, null, null) { answers += "first:$it" }

        assertEquals(listOf("first:true"), answers)
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun samePendingRequestIsAskedOnceAndAnswersEveryCaller() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        checker.requestLocationPermissions(activity, null, null) { answers += "first:$it" }
        checker.requestLocationPermissions(activity, null, null) { answers += "second:$it" }

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(PermissionActivity::class.java.name, started.component!!.className)
        assertEquals(9000, started.getIntExtra("EXTRA_PERMISSION_REQUEST_CODE", 0))
        // The second call joined the pending request instead of starting another
        // PermissionActivity.
        assertNull(shadowOf(activity).nextStartedActivity)

        checker.handleRequestResult(9000, intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED))
        assertEquals(listOf("first:true", "second:true"), answers)

        // answered requests are gone: the same code answers nobody again
        checker.handleRequestResult(9000, intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertEquals(2, answers.size)
    }

    @Test
    fun cancelledOrPartlyRefusedRequestIsARefusal() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        checker.requestLocationPermissions(activity, null, null) { answers += "cancelled:$it" }
        // The started intent is read and thrown away so that the next read sees only the second
        // request's screen.
        shadowOf(activity).nextStartedActivity
        // Empty results, as when the prompt is cancelled.
        checker.handleRequestResult(9000, intArrayOf())

        checker.requestLocationPermissions(activity, null, null) { answers += "partly:$it" }
        // Code 9000 was answered, so the new request is given 9001.
        assertEquals(9001, shadowOf(activity).nextStartedActivity.getIntExtra("EXTRA_PERMISSION_REQUEST_CODE", 0))
        checker.handleRequestResult(9001, intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED))

        assertEquals(listOf("cancelled:false", "partly:false"), answers)
    }
}
