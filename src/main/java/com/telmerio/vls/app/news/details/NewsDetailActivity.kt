/*
 * Hosts the news detail layout under a toolbar whose back arrow closes the activity. The screen is
 * available without sign-in and reads no extras in onPrepare.
 */
package com.telmerio.vls.app.news.details

import android.os.Bundle
import android.view.MenuItem
import androidx.core.content.ContextCompat
import com.telmerio.vls.app.base.BaseActivity
import com.telmerio.vls.databinding.ActionBarLayoutBinding
import com.telmerio.vls.databinding.ActivityNewsDetailBinding
import com.telmerio.vls.luxembourg.R

class NewsDetailActivity : BaseActivity() {

    /**
     * Never set to true, so requiresLogin always returns false.
     */
    private var loginRequired = false

    private lateinit var binding: ActivityNewsDetailBinding

    private fun initToolbar() {
        // The toolbar is part of the activity's own layout, so its binding is taken from
        // binding.root rather than inflated separately.
        val actionBarBinding = ActionBarLayoutBinding.bind(binding.root)
        setSupportActionBar(actionBarBinding.toolbar)
        val bkg = ContextCompat.getDrawable(this, R.drawable.toolbar_background)
        // Both calls are skipped if no action bar was set.
        supportActionBar?.setBackgroundDrawable(bkg)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onPrepare(extras: Bundle?) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before initToolbar, which reads binding.root.
        binding = ActivityNewsDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initToolbar()
    }

    override fun requiresLogin(): Boolean {
        return loginRequired
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // This is the up arrow enabled in initToolbar. Returning true consumes the event, and
            // other items fall through to the superclass.
            android.R.id.home -> {
                finish()
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }
}
