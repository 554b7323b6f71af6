/*
 * Presenter contract for self-care screens, adding nothing to ScreenPresenter.
 */
package subscriptions.selfcare

import app.mvp.ScreenPresenter

interface SelfCarePresenterContract : ScreenPresenter
