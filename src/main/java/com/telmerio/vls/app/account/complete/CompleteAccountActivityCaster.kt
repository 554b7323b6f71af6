/*
 * Casts an Activity to CompleteAccountActivity; any other activity throws ClassCastException.
 */
package com.telmerio.vls.app.account.complete

import android.app.Activity

object CompleteAccountActivityCaster {
    fun asCompleteAccountActivity(activity: Activity): CompleteAccountActivity {
        return activity as CompleteAccountActivity
    }
}
