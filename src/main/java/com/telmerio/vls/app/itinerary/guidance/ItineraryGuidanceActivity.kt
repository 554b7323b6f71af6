/*
 * Shows the itinerary guidance layout and requires a logged-in user; onPrepare and onReconnected
 * are left empty, so inflating and setting the binding is all the setup done here.
 */
package com.telmerio.vls.app.itinerary.guidance

import android.os.Bundle

import com.telmerio.vls.app.base.BaseActivity
import com.telmerio.vls.databinding.ActivityItineraryGuidanceBinding

class ItineraryGuidanceActivity : BaseActivity() {
    override fun requiresLogin(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = ActivityItineraryGuidanceBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onPrepare(extras: Bundle?) {
    }

    override fun onReconnected() {
    }
}
