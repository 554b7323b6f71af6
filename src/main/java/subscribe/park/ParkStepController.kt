package subscribe.park

import app.mvp.ScreenPresenter

interface ParkStepController : ScreenPresenter {

    /**
     * Decides whether the step may move on.
     */
    fun isFormValid(): Boolean

    /**
     * Return type is io.reactivex.rxjava3.core.Completable as declared; the same type is used for the selection.
     */
    fun getParkList(): io.reactivex.rxjava3.core.Completable

    fun getParkSelection(): io.reactivex.rxjava3.core.Completable

    fun setNextButtonEnabled(isEnabled: Boolean)

    fun loadPackage()

    fun loadParks()
}
