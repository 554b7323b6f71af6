/*
 * Gives the news screen the base activity's life cycle and toolbar set-up. The subclass supplies
 * its binding and its view set-up, which runs from onPrepare.
 */
package com.telmerio.vls.app.news

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.telmerio.vls.app.base.BaseActivity

/**
 * Base of the stand-alone news screen (NewsActivity): the screen lays out its own binding and
 * hands it here to get the app's toolbar.
 */
abstract class NewsBaseActivity : BaseActivity() {

    /** Sets the binding's toolbar up as the action bar, with the up arrow when showHomeUp. */
    protected fun setupLayout(binding: ViewBinding, showHomeUp: Boolean) {
        setupToolbar(binding, showHomeUp)
    }

    /** The screen's own view set-up, once the app is ready to show it. */
    abstract fun setupViews(savedInstanceState: Bundle?)

    /**
     * The extras given to onPrepare reach setupViews under the name savedInstanceState.
     */
    override fun onPrepare(extras: Bundle?) = setupViews(extras)
}
