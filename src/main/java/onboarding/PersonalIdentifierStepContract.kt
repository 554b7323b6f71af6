package onboarding

import app.mvp.ScreenPresenter
import io.reactivex.rxjava3.core.Completable

/**
 * Account Complete step Contract
 */
interface PersonalIdentifierStepContract : ScreenPresenter {

    /**
     * Validate the step
     */
    fun validate(): Completable

}
