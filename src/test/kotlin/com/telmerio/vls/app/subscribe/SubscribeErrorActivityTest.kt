/*
 * Checks that SubscribeErrorActivity picks its message from the code of the Error it is started
 * with. Each test builds the activity through Robolectric with an intent carrying that Error, and
 * lets setup() take it to the resumed state. It then compares the text of subscribeErrorTextView
 * with a string resource. The application is the plain Application, so no generated component is
 * involved.
 */
package com.telmerio.vls.app.subscribe

import android.app.Application
import android.content.Intent
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import app.extensions.putError
import com.telmerio.cyclocity.vls.core.domain.model.Error
import com.telmerio.vls.app.subscribe.step.error.SubscribeErrorActivity
import com.telmerio.vls.luxembourg.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The page after a failed subscription payment tells which failure it was: a refused payment, a
 * payment mode no longer valid, or any other error.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SubscribeErrorActivityTest {

    /**
     * Returns the message shown for an error of this code. Each call builds a fresh activity, so
     * two calls in one test share no screen state. A null code is passed into Error as it is.
     */
    private fun messageFor(code: String?): String {
        val intent = Intent(RuntimeEnvironment.getApplication(), SubscribeErrorActivity::class.java)
            .putError(Error(code))
        val activity = Robolectric.buildActivity(SubscribeErrorActivity::class.java, intent).setup().get()
        return activity.findViewById<TextView>(R.id.subscribeErrorTextView).text.toString()
    }

    private fun string(id: Int) = RuntimeEnvironment.getApplication().getString(id)

    @Test
    fun aRefusedPaymentShowsThePaymentError() {
        assertEquals(string(R.string.error_payment), messageFor("payment.exception"))
    }

    @Test
    fun eachOtherFailureHasItsOwnPage() {
        assertEquals(string(R.string.error_payment_mode_invalidated), messageFor("payment.mode.invalidated.exception"))
        // A code with no case of its own is expected to show the generic error_title string.
        assertEquals(string(R.string.error_title), messageFor("process.exception.offer.not.found"))
    }
}
