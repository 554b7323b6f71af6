/*
 * Casts any Activity to DeleteAccountActivity; other types throw ClassCastException.
 */
package com.telmerio.vls.app.account.delete

import android.app.Activity

object DeleteAccountActivityResolver {

    fun resolve(activity: Activity): DeleteAccountActivity {
        return activity as DeleteAccountActivity
    }
}
