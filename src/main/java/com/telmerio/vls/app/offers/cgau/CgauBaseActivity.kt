/*
 * Routes the base activity's prepare step into the terms screen's setupViews, passing the extras
 * on unchanged.
 */
package com.telmerio.vls.app.offers.cgau

import android.os.Bundle
import com.telmerio.vls.app.base.BaseActivity

/** Base of the terms-of-sale screen (CgauActivity), injected as every BaseActivity. */
abstract class CgauBaseActivity : BaseActivity() {

    /** The screen's own view set-up, once the app is ready to show it. */
    abstract fun setupViews(savedInstanceState: Bundle?)

    override fun onPrepare(extras: Bundle?) = setupViews(extras)
}
