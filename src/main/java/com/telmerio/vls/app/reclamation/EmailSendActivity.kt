/*
 * Hosts the email-send screen: onCreate inflates the layout, installs its MaterialToolbar as the
 * support action bar and only then styles it, because setupToolbar goes through supportActionBar,
 * which stays null until setSupportActionBar has run.
 */
package com.telmerio.vls.app.reclamation

import android.os.Bundle
import androidx.core.content.ContextCompat
import com.google.android.material.appbar.MaterialToolbar
import com.telmerio.vls.luxembourg.R.id as ViewIds
import com.telmerio.vls.app.base.BaseActivity
import com.telmerio.vls.luxembourg.R

class EmailSendActivity : BaseActivity() {

    val useToolbar = true

    private fun setupToolbar() {
        supportActionBar?.apply {
            setBackgroundDrawable(ContextCompat.getDrawable(this@EmailSendActivity, R.drawable.toolbar_background))
            setDisplayHomeAsUpEnabled(true)
        }
    }

    /**
     * Reads nothing from the launch extras.
     */
    override fun onPrepare(extras: Bundle?) = Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_email_send)
        setSupportActionBar(findViewById<MaterialToolbar>(ViewIds.toolbar))
        setupToolbar()
    }
}
