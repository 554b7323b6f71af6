/*
 * Checks HowToActivity, built from a plain intent for its class: the first step's text is
 * formatted with the product name. Leaving the screen by the first step's button, or by back, must
 * finish the activity and store true under AppPreferences.howToShownKey in Hawk.
 * StandInNetwork.initStorage runs first so that Hawk's storage is ready.
 */
package com.telmerio.vls.app.howto

import android.content.Intent
import android.widget.TextView
import app.data.StandInNetwork
import app.util.AppPreferences
import com.orhanobut.hawk.Hawk
import com.telmerio.vls.luxembourg.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The how-to (declared in the manifest, opened by its intent): the first step names the product,
 * and leaving it, by a step's button or by back, marks it as shown and closes it.
 */
@RunWith(RobolectricTestRunner::class)
class HowToActivityTest {

    /**
     * A getter, so the current Robolectric application is read on every use.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = StandInNetwork.initStorage(app)

    @Test
    fun leavingTheHowToMarksItShown() {
        // The expected text is the step string formatted with the product name, so the check holds
        // in any resource locale.
        val howTo = Robolectric.buildActivity(HowToActivity::class.java, Intent(app, HowToActivity::class.java)).setup().get()
        assertEquals(app.getString(R.string.howto_step_1_feature_3, app.getString(R.string.product_name)),
            howTo.findViewById<TextView>(R.id.howto_step_1_feature_3).text.toString())

        howTo.findViewById<TextView>(R.id.howto_step_1_button).performClick()
        assertTrue(howTo.isFinishing)
        // Reads the flag with false as the default, so a missing entry fails the assertion.
        assertTrue(Hawk.get(AppPreferences.howToShownKey, false))

        // Clearing Hawk removes the flag the button set, so the back-press check below proves that
        // back sets it again.
        Hawk.deleteAll()
        val again = Robolectric.buildActivity(HowToActivity::class.java, Intent(app, HowToActivity::class.java)).setup().get()
        // Calls the back handler directly; the activity must finish and set the flag without any
        // touch.
        again.onBackPressed()
        assertTrue(again.isFinishing)
        assertTrue(Hawk.get(AppPreferences.howToShownKey, false))
    }
}
