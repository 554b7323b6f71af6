/*
 * Casts an Activity to ParkActivity, throwing ClassCastException for any other type.
 */
package app.park.di

import android.app.Activity
import com.telmerio.vls.app.park.ParkActivity

object ParkActivityCaster {
    fun asParkActivity(activity: Activity): ParkActivity {
        return activity as ParkActivity
    }
}
