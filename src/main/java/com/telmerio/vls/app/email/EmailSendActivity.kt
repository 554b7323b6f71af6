/*
 * Hosts the email sending screen by inflating its layout, installing the layout's toolbar as the
 * action bar and styling that bar.
 */
package com.telmerio.vls.app.email

import android.os.Bundle
import androidx.core.content.ContextCompat
import com.telmerio.vls.ViewIds
import com.telmerio.vls.app.base.BaseActivity
import com.telmerio.vls.luxembourg.R
import com.telmerio.vls.widget.Toolbar

class EmailSendActivity : BaseActivity(true) {

    /**
     * Must run after setSupportActionBar, because supportActionBar is null before that and the
     * whole apply block would be skipped.
     */
    private fun setupToolbar() {
        supportActionBar?.apply {
            setBackgroundDrawable(ContextCompat.getDrawable(this@EmailSendActivity, R.drawable.toolbar_background))
            setDisplayHomeAsUpEnabled(true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_email_send)
        val toolbar = findViewById<Toolbar>(ViewIds.toolbar)
        setSupportActionBar(toolbar)

        setupToolbar()
    }

    override fun initialize(savedInstanceState: Bundle?) {
        // no-op
    }

}
