/*
 * Casts any Activity to RegularizeActivity; other activity types throw ClassCastException.
 */
package com.telmerio.vls.app.payments.regularize

import android.app.Activity

object RegularizeActivityCaster {
    fun asRegularizeActivity(activity: Activity) = activity as RegularizeActivity
}
