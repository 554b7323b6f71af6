/*
 * Hosts the itinerary screen for logged-in users. It inflates its view-binding layout and closes
 * itself on up navigation. The reconnection and extras-preparation hooks are left empty.
 */
package com.telmerio.vls.app.itinerary

import android.os.Bundle
import com.telmerio.vls.app.base.BaseActivity
import com.telmerio.vls.databinding.ActivityItineraryBinding

class ItineraryActivity : BaseActivity() {

    /**
     * Tells BaseActivity that this screen requires a logged-in user.
     */
    override fun requiresLogin(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityItineraryBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /**
     * Nothing is refreshed when the connection comes back.
     */
    override fun onReconnected() {
    }

    /** The up arrow that ItineraryFragment turns on leaves the itinerary. */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    override fun onPrepare(extras: Bundle?) {

    }
}
