/*
 * Opens the contact page through RiderSession, waits for the e-mail field to be filled from the
 * contract, then taps it and checks the intent the activity started. Robolectric's package manager
 * resolves no intents by default. The test therefore registers one mail activity for the mailto
 * SENDTO intent and for ACTION_CHOOSER before tapping, so both can resolve.
 */
package com.telmerio.vls.app.contactus

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.widget.TextView
import com.telmerio.vls.app.content.RiderSession
import com.telmerio.vls.app.content.RiderSession.Companion.idleUntil
import com.telmerio.vls.luxembourg.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The contact page, from the drawer of the main shell: the contract's customer-service channels
 * are shown, and the e-mail address opens the mail app on that address.
 */
@RunWith(RobolectricTestRunner::class)
class ContactUsScreenTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = RiderSession.prepare(app)

    @Test
    fun theContractsChannelsAreShownAndTheMailOpens() {
        val contact = RiderSession(app).signIn().openFromDrawer(R.id.nav_contact_us)
        val email = { contact.requireView().findViewById<TextView>(R.id.emailTextView) }
        // The text is filled once the contract's answer arrives, so the wait polls until it is not
        // empty.
        idleUntil { email().text.isNotEmpty() }
        assertEquals("service@vls.example", email().text.toString())

        // A mail app and the system's chooser, as a device has them.
        val packages = shadowOf(app.packageManager)
        for (intent in listOf(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:service@vls.example")), Intent(Intent.ACTION_CHOOSER))) {
            packages.addResolveInfoForIntent(intent, ResolveInfo().apply {
                activityInfo = ActivityInfo().apply { packageName = "com.example.mail"; name = "com.example.mail.Compose" }
            })
        }
        // Clears earlier started activities so the next read returns the one this tap starts.
        shadowOf(app).clearNextStartedActivities()
        email().performClick()
        val chooser = shadowOf(contact.requireActivity()).nextStartedActivity
        // When the app wraps the mail intent in a chooser, EXTRA_INTENT holds it; otherwise the
        // started intent is the mail intent itself.
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT) ?: chooser
        assertEquals("mailto:service@vls.example", mail.dataString)
    }
}
