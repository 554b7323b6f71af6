package com.telmerio.vls.app.subscribe

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import app.extensions.getSubscriptionPeriod
import app.extensions.putSubscriptionPeriod
import app.extensions.startNavigationActivity
import com.telmerio.vls.app.offers.OffersFragment
import com.telmerio.vls.databinding.ActivityRenewalOffersBinding
import com.telmerio.vls.luxembourg.R

/**
 * The offers a subscription period can be renewed with: the offers screen in renewal mode, for the
 * period given in the intent. When the period has no renewal offer, an error page takes its place.
 */
class RenewalOffersActivity : RenewalOffersInjectedActivity() {

    lateinit var binding: ActivityRenewalOffersBinding

    override fun onPrepare(extras: Bundle?) = Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRenewalOffersBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.homeBackButton.setOnClickListener { startNavigationActivity(R.id.nav_map, true) }
        binding.crcButton.setOnClickListener { finish() }
        if (savedInstanceState == null) {
            val fragment = OffersFragment().apply {
                setRenewalMode(true)
                arguments = Bundle().apply { intent.getSubscriptionPeriod()?.let { putSubscriptionPeriod(it) } }
            }
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, fragment, OffersFragment::class.java.name)
                .commit()
        }
    }

    /**
     * Called by the offers screen when the period has no renewal offer.
     */
    fun onNoOffersAvailable() {
        binding.offersContent.visibility = View.GONE
        binding.errorRenewalContent.visibility = View.VISIBLE
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
