/*
 * Hosts the FAQ screen. It sets a toolbar with an up button as the action bar, places a
 * FaqsFragment in the container during onPrepare, and finishes when the up button is pressed.
 */
package com.telmerio.vls.app.faqs

import android.os.Bundle
import android.view.MenuItem
import androidx.core.content.ContextCompat
import com.telmerio.vls.databinding.ActionBarLayoutBinding
import com.telmerio.vls.databinding.ActivityFaqsBinding
import com.telmerio.vls.luxembourg.R

class FaqsActivity : HiltFaqsActivity() {

    private lateinit var binding: ActivityFaqsBinding
    private lateinit var actionBarBinding: ActionBarLayoutBinding

    private fun setupActionBar() {
        setSupportActionBar(actionBarBinding.toolbar)

        with(ContextCompat.getDrawable(this, R.drawable.toolbar_background)) {
            supportActionBar?.setBackgroundDrawable(this)
        }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onPrepare(extras: Bundle?) {
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.faqs_container, FaqsFragment().apply {
                // Passes the launching intent's extras as the fragment's arguments, not the
                // onPrepare parameter.
                arguments = intent.extras
            }).commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFaqsBinding.inflate(layoutInflater)
        // The toolbar layout is bound from the activity root, so both bindings share one view
        // tree.
        actionBarBinding = ActionBarLayoutBinding.bind(binding.root)
        setContentView(binding.root)
        setupActionBar()
    }

    override fun requiresLogin() = true

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Finishing returns to the previous activity instead of navigating to a parent.
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
