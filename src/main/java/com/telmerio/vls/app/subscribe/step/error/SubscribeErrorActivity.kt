/*
 * Picks the subscription error screen from the error read out of the launching intent and sets its
 * layout once in onCreate, keeping no other state.
 */
package com.telmerio.vls.app.subscribe.step.error

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.extensions.getError
import com.telmerio.vls.luxembourg.R

/**
 * Shows one of three error layouts, depending on the error passed in the intent.
 */
class SubscribeErrorActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val error = intent.getError()
        // The checks run in order, so an error flagged both ways gets the payment-exception
        // layout, and every other error gets the third layout.
        setContentView(
            if (error.isPaymentException) {
                R.layout.activity_subscribe_error_1
            } else if (error.isPaymentModeInvalidated) {
                R.layout.activity_subscribe_error_2
            } else {
                R.layout.activity_subscribe_error_3
            }
        )
    }
}
