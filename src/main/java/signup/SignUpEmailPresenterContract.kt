/*
 * Presenter type for the sign-up email step, adding nothing beyond ScreenPresenter.
 */
package signup

import app.mvp.ScreenPresenter

interface SignUpEmailPresenterContract : ScreenPresenter
