/*
 * Casts a plain Activity to SubscriptionActivity and throws ClassCastException for any other
 * activity.
 */
package com.telmerio.vls.app.subscriptions.details

import android.app.Activity

object SubscriptionActivityCaster {
    fun castToSubscriptionActivity(activity: Activity): SubscriptionActivity {
        return activity as SubscriptionActivity
    }
}
