/*
 * Pulls every stored position in one call and passes the list unchanged to the view.
 */
package gpslocation

import tracking.GpsLocationStore

/** Shows the recorded positions, in the order they were recorded. */
class GpsLocationPresenter(private val view: GpsLocationView, private val store: GpsLocationStore) {

    fun loadGpsLocations() = view.showGpsLocations(store.all())
}
