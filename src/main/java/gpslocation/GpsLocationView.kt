/*
 * One callback receiving the complete list each time it is shown.
 */
package gpslocation

import model.GpsLocation

/** The developer list of the positions recorded along trips. */
interface GpsLocationView {
    fun showGpsLocations(gpsLocations: List<GpsLocation>)
}
