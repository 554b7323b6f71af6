/*
 * Presenter of the defect screen: loads defect types and reports one for a bike.
 */
package tripdefects

import app.mvp.ScreenPresenter

/**
 * Loads the defect types of a bike and reports the chosen defect.
 */
interface DefectsPresenter : ScreenPresenter {
    fun loadData(defectId: Long)
    fun createDefect(bikeNumber: Long, cameFromSelfCare: Boolean)
}
