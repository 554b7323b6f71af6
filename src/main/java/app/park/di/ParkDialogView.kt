package app.park.di

import app.mvp.ScreenPresenter

/**
 * Presenter contract of the park screen, implemented by [com.telmerio.vls.app.park.ParkPresenter]
 */
interface ParkDialogView : ScreenPresenter {

    /**
     * Whether the park is a favourite; the menu's favourite item shows it
     */
    val isFavorite: Boolean

    /**
     * Opens the vélopark (its open button)
     */
    fun openPark()

    /**
     * Shows the itinerary to the vélopark (the itinerary menu item)
     */
    fun showItinerary()

    /**
     * Adds the vélopark to the favourites
     */
    fun addFavorite()

    /**
     * Removes the vélopark from the favourites
     */
    fun removeFavorite()
}
