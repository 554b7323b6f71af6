/*
 * Acts as the visible host for one permission request. On creation it asks the checker to start
 * the pending request named in its intent. When the system reports the outcome, it hands the
 * result codes back to the checker and closes with a fade.
 */
package com.telmerio.vls.app.permissions

import android.os.Bundle
import com.telmerio.vls.luxembourg.R
import javax.inject.Inject

/**
 * A proxy activity for requesting permissions, used by [PermissionChecker].
 */
class PermissionActivity : PermissionInjectableActivity() {
    @Inject
    lateinit var mChecker: PermissionChecker

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.fast_fade_in, R.anim.fast_fade_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The checker reads the request code from this activity's intent, so the launching intent
        // must carry it.
        mChecker.performPendingRequest(this)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The outcome is passed on before finish(), so listeners run while this activity is still
        // finishing.
        mChecker.handleRequestResult(requestCode, grantResults)
        finish()
    }
}
