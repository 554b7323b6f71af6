/*
 * Adapts the defect-selection callback to one named for success.
 */
package listeners

import tripdefects.DefectsListener

/**
 * Told the outcome of a defect report, as its self-care host names it: the reported defect's code
 * on success, or the error. TripDefectsFragment tells its DefectsListener onDefectSelected once the
 * report is sent; here that is onSuccess.
 */
interface DefectListener : DefectsListener {
    fun onSuccess(cdrCode: String)

    /**
     * Implementers write only onSuccess; every onDefectSelected call forwards to it with the same
     * code.
     */
    override fun onDefectSelected(cdrCode: String) = onSuccess(cdrCode)
}
