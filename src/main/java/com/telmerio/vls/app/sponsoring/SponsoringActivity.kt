/*
 * Hosts the sponsoring screen: it calls FixUtils.lockPortrait before the base onCreate runs, then
 * inflates the activity layout through view binding and sets its root as content.
 */
package com.telmerio.vls.app.sponsoring

import android.os.Bundle
import com.telmerio.vls.databinding.ActivitySponsoringBinding
import app.util.FixUtils

class SponsoringActivity : SponsoringBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        FixUtils.lockPortrait(this)
        super.onCreate(savedInstanceState)

        val binding = ActivitySponsoringBinding.inflate(layoutInflater)

        setContentView(binding.root)
    }
}
