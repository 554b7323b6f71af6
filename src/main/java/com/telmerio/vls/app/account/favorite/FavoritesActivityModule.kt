package com.telmerio.vls.app.account.favorite

import android.app.Activity

/**
 * Gives the activity of the component as the favourite stations screen.
 */
object FavoritesActivityModule {
    /**
     * Throws ClassCastException if the activity is not a FavoritesStationsActivity.
     */
    fun resolve(activity: Activity): FavoritesStationsActivity = activity as FavoritesStationsActivity
}
