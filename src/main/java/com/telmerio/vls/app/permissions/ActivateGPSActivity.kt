/*
 * Shows a screen offering two ways forward: opening the system location settings or skipping that
 * step. Both paths set a result and close the activity. The skip path returns RESULT_OK, and the
 * settings path returns code 2, so the caller can tell which one the user chose. The skip label
 * comes from a string resource id carried in the launching intent, or from a default string when
 * the intent has none.
 */
package com.telmerio.vls.app.permissions

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.telmerio.vls.ViewIds
import app.extensions.getGpsStringId
import app.util.IntentUtils
import com.telmerio.vls.luxembourg.R

class ActivateGPSActivity : AppCompatActivity() {

    companion object
    
    private fun finishOk(v: View) {
        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun openLocationSettings(v: View) {
        val settingsIntent = Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        IntentUtils.startChooser(this, settingsIntent)
        // The custom code 2 differs from RESULT_OK (-1), so the caller can tell this path apart
        // from skipping, even though the activity closes before the user returns from settings.
        setResult(2)
        finish()
    }

    override fun finish() {
        super.finish()
        // The fade transition is set after super.finish(), so it applies to both exit paths.
        overridePendingTransition(R.anim.fast_fade_in, R.anim.fast_fade_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_activate_gps)

        findViewById<LinearLayout>(R.id.activate_gps).setOnClickListener {
            openLocationSettings(it)
        }

        // If the intent carries a string id, the resolved string labels the skip view; a null id
        // falls through to the default skip text.
        findViewById<TextView>(R.id.skip_this_step).text = intent.getGpsStringId()?.run {
            this@ActivateGPSActivity.getString(this)
        } ?: getString(R.string.skip_this_step)

        findViewById<TextView>(R.id.skip_this_step).setOnClickListener {
            finishOk(it)
        }
    }
}
