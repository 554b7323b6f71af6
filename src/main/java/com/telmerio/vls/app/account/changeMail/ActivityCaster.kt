/*
 * Casts a generic Activity to ChangeMailActivity, throwing for any other type.
 */
package com.telmerio.vls.app.account.changeMail

import android.app.Activity

internal object ActivityCaster {

    fun cast(activity: Activity): ChangeMailActivity {
        return activity as ChangeMailActivity
    }
}
