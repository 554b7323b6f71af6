package onboarding

import app.mvp.ScreenPresenter
import io.reactivex.Completable

/**
 * Account Complete step Contract
 */
interface PersonalIdentifierStepContract : ScreenPresenter {

    /**
     * Validate the step
     */
    fun validate(): Completable

}
