/*
 * Hosts the CGAU screen under a toolbar action bar: onCreate inflates the layout, installs its
 * toolbar as support action bar and then gives it a background and an up arrow.
 */
package com.telmerio.vls.app.offers.cgau

import android.os.Bundle
import androidx.core.content.ContextCompat
import com.telmerio.vls.databinding.ActionBarLayoutBinding
import com.telmerio.vls.databinding.ActivityCgauBinding
import com.telmerio.vls.luxembourg.R

class CgauActivity : CgauBaseActivity() {

    private lateinit var binding: ActivityCgauBinding

    private lateinit var actionBarBinding: ActionBarLayoutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityCgauBinding.inflate(layoutInflater)

        // Binds to the root that was just inflated rather than inflating a second toolbar, so the
        // action bar is the toolbar inside this layout.
        actionBarBinding = ActionBarLayoutBinding.bind(binding.root)

        setSupportActionBar(actionBarBinding.toolbar)

        setContentView(binding.root)

        setupActionBar()
    }

    private fun setupActionBar() {
        // This is null until setSupportActionBar has run, so calling it earlier would skip the
        // styling without any error.
        supportActionBar?.let { actionBar ->
            actionBar.setBackgroundDrawable(
                ContextCompat.getDrawable(this, R.drawable.toolbar_background)
            )
            actionBar.setDisplayHomeAsUpEnabled(true)
        }
    }

    override fun setupViews(savedInstanceState: Bundle?) {

    }
}
