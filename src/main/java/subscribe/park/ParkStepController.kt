package subscribe.park

import app.mvp.ScreenPresenter

interface ParkStepController : ScreenPresenter {

    /**
     * Decides whether the step may move on.
     */
    fun isFormValid(): Boolean

    /**
     * Return type is fo.a_2 as declared; the same type is used for the selection.
     */
    fun getParkList(): fo.a_2

    fun getParkSelection(): fo.a_2

    fun setNextButtonEnabled(isEnabled: Boolean)
}
