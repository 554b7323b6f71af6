package com.telmerio.vls.app.subscribe

import android.app.Activity
import com.telmerio.vls.app.subscribe.changeBadge.ChangeBadgeActivity

object SubscribeActivityResolver {

    /**
     * Simplify the casting Activity to SubscribeBaseActivity
     *
     * This avoids plugging several casting needs to create the various objects of the module
     */
    fun toSubscribeActivity(activity: Activity): SubscribeBaseActivity = when (activity) {
        is ChangeBadgeActivity -> activity
        else -> activity as SubscribeActivity
    }

}
