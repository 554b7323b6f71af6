package tracking

/** The trip's location service, as its presenter drives it. */
interface LocationView {
    /** The trip is over: no more positions are needed. */
    fun stopLocationUpdates()
}
