/*
 * Lets the presenter fill the list and read the selected defect, the blocking box and the comment
 * when reporting. It also shows loading, the errors of loading or reporting, and a progress
 * dialog.
 */
package tripdefects

import defects.DefectType as DefectType2

/**
 * The defect report screen as its presenter sees it: the defect types, the user's choices and the
 * outcome of the report.
 */
interface DefectsView {
    fun showDefects(defects: List<DefectType2>)
    fun onDefectSelected(defect: DefectType2)
    fun getSelectedDefect(): DefectType2
    fun isBikeBlockingChecked(): Boolean
    fun getComment(): String
    fun showLoading()
    fun showLoadDataError(error: Throwable)
    fun showCreateDefectError(error: Throwable)
    fun showProgressDialog()
    fun hideProgressDialog()
}
