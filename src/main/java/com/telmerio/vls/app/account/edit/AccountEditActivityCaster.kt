/*
 * Casts an Activity to AccountEditActivity, throwing ClassCastException for any other activity.
 */
package com.telmerio.vls.app.account.edit

import android.app.Activity

object AccountEditActivityCaster {

    fun asAccountEditActivity(activity: Activity): AccountEditActivity {
        return activity as AccountEditActivity
    }
}
