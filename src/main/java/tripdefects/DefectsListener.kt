/*
 * Receives the end of a defect report: either the reported defect's code or the failure.
 */
package tripdefects

/**
 * Told the outcome of a defect report: the code of the reported defect, or the error.
 */
interface DefectsListener {
    fun onDefectSelected(cdrCode: String)
    fun onError(error: Throwable)
}
