/*
 * Declares get, set and clear operations for a flag recording whether a bike is being observed.
 */
package map2

interface ObservingVeldeVan {

  fun clearObservingBike()

  fun setObservingBike(isObservingBike: Boolean)

  fun isObservingBike(): Boolean
}
