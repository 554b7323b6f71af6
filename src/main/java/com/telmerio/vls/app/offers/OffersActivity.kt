/*
 * Hosts the offers screen. onCreate sets the layout and the toolbar, and titles the screen from
 * the Grouping carried by the launching intent. onPrepare places an OffersFragment in the
 * container, tagged with its class name. onActivityResult uses that same tag to find the fragment
 * again and reload its offers after an OK result. The toolbar's up arrow finishes the activity.
 */
package com.telmerio.vls.app.offers

import app.utils2.MatomoTracker as AnalyticsTracker
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.core.content.ContextCompat
import com.google.android.material.appbar.MaterialToolbar
import com.telmerio.cyclocity.vls.core.domain.model.offers.Grouping
import com.telmerio.vls.ViewIds
import com.telmerio.vls.app.base.BaseActivity
import com.telmerio.vls.luxembourg.R
import app.extensions.getGroupOffers

class OffersActivity : BaseActivity() {

    override fun initialize() {
        AnalyticsTracker.trackEvent(getMatomoTracker(), "Visite", "Page", "Offer Group")
    }

    /**
     * Nothing here reassigns this private field, so requiresLogin always returns false.
     */
    private var loginRequired: Boolean = false

    override fun onPrepare(extras: Bundle?) {
        val fragment = OffersFragment()
        val fragmentTag = OffersFragment::class.java.name
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, fragment, fragmentTag)
            .commit()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            10003 -> {
                if (resultCode == RESULT_OK) {
                    val fragmentTag = OffersFragment::class.java.name
                    // The tag must match the one used in onPrepare. A missing fragment, or one of
                    // another type, becomes null through as? and no reload happens.
                    val fragment = supportFragmentManager.findFragmentByTag(fragmentTag) as? OffersFragment
                    // A reload happens only while the fragment is shown. A hidden or detached
                    // fragment is skipped.
                    if (fragment?.isVisible == true) {
                        fragment.reloadOffers()
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_offers)
        setSupportActionBar(findViewById<MaterialToolbar>(R.id.toolbar))
        setupToolbar()

        // When the intent carries no grouping, the activity keeps its default title.
        val grouping: Grouping? = intent.getGroupOffers()
        if (grouping != null) {
            title = grouping.title
        }
    }

    override fun requiresLogin(): Boolean {
        return loginRequired
    }

    private fun setupToolbar() {
        supportActionBar?.apply {
            setBackgroundDrawable(ContextCompat.getDrawable(this@OffersActivity, R.drawable.toolbar_background))
            setDisplayHomeAsUpEnabled(true)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // This is the up arrow enabled in setupToolbar. It finishes the activity instead of
        // navigating elsewhere.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }

        return super.onOptionsItemSelected(item)
    }
}
