/*
 * Extends the screen presenter contract with a validation step that reports its outcome as an
 * RxJava Completable.
 */
package app.badgenumber

import app.mvp.ScreenPresenter

interface StepPresenter : ScreenPresenter {

    fun validate(): io.reactivex.rxjava3.core.Completable

}
