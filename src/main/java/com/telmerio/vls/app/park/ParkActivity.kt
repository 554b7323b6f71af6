/*
 * Shows the park screen with a toolbar set as action bar and an up button. When the current
 * session is not active, onPrepare invalidates the options menu so that it is rebuilt.
 */
package com.telmerio.vls.app.park

import android.os.Bundle
import com.google.android.material.appbar.MaterialToolbar
import com.telmerio.vls.luxembourg.R.id as ViewIds
import com.telmerio.vls.app.base.BaseActivity
import com.telmerio.vls.luxembourg.R

class ParkActivity : BaseActivity() {

    override fun onPrepare(extras: Bundle?) {
        if (!useCases.session.current().isActive()) {
            invalidateOptionsMenu()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_park)
        setSupportActionBar(findViewById<MaterialToolbar>(ViewIds.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * Never changed in this class, so requiresLogin returns false.
     */
    private var loginRequired = false

    /**
     * Login is required only while loginRequired is true. It starts as false.
     */
    override fun requiresLogin() = loginRequired
}
