/*
 * A plain setter call for TripDefectsFragment's listener; each call replaces the previous
 * listener.
 */
package com.telmerio.vls.app.selfcare.evmeLia.report

import com.telmerio.vls.app.trips.defects.TripDefectsFragment
import listeners.DefectListener

/** The report screen sets the hosted form's listener in setter form. */
internal fun TripDefectsFragment.setListener(listener: DefectListener) {
    this.listener = listener
}
