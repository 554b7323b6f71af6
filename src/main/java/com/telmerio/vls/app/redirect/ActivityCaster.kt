/*
 * Casts any Activity to RedirectionActivity, throwing ClassCastException for any other type.
 */
package com.telmerio.vls.app.redirect

import android.app.Activity

object ActivityCaster {

    fun asRedirectionActivity(activity: Activity): RedirectionActivity {
        return activity as RedirectionActivity
    }

}
