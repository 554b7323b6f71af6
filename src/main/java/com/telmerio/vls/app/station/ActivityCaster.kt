/*
 * Casts a plain Activity to StationActivity, and throws ClassCastException when it is not one.
 */
package com.telmerio.vls.app.station

import android.app.Activity

object ActivityCaster {
    fun toStationActivity(activity: Activity): StationActivity {
        return activity as StationActivity
    }
}
