/*
 * Shows the sponsorship screen: it inflates the view binding, sets it as the content view and
 * passes it with true to the base class's bindLayout, while initState does nothing.
 */
package com.telmerio.vls.app.account.sponsorship

import android.os.Bundle

import com.telmerio.vls.databinding.ActivitySponsorshipBinding

class SponsorshipActivity : BaseSponsorshipActivity() {
    private lateinit var binding: ActivitySponsorshipBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySponsorshipBinding.inflate(layoutInflater)
        setContentView(binding.root)
        bindLayout(binding, true)
    }

    override fun initState(savedInstanceState: Bundle?) = Unit

}
