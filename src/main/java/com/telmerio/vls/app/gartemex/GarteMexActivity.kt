package com.telmerio.vls.app.gartemex

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.ActionBar
import androidx.core.content.ContextCompat
import com.google.android.material.appbar.MaterialToolbar
import com.telmerio.vls.ViewIds
import com.telmerio.vls.luxembourg.R

/**
 * Screen hosting the station events list, with a toolbar acting as the action bar and an up
 * button.
 */
class GarteMexActivity : GarteMexInjectedActivity() {

    private var loginRequired: Boolean = false

    override fun requiresLogin(): Boolean {
        // Login follows the loginRequired flag, which this class never sets, so it stays
        // false.
        return loginRequired
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_station_events)
        // setup the custom toolbar as the standard ActionBar
        setSupportActionBar(findViewById<MaterialToolbar>(R.id.toolbar))
        val drawable = ContextCompat.getDrawable(this, R.drawable.toolbar_background)
        // The cast fails if no support action bar exists, so setSupportActionBar must run first.
        val actionBar = supportActionBar as ActionBar
        // setup back button on this sub activity
        actionBar.setDisplayHomeAsUpEnabled(true)
        // set the action bar's background
        actionBar.setBackgroundDrawable(drawable)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow finishes this activity instead of navigating to a parent.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPrepare(extras: Bundle?) {
        // nothing to restore
    }
}
