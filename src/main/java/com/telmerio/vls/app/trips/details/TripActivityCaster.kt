package com.telmerio.vls.app.trips.details

import android.app.Activity

object TripActivityCaster {
    fun asTripActivity(activity: Activity): TripActivity = activity as TripActivity
}
