/*
 * Adds nothing to ScreenPresenter; it gives the payments presenter its own type to bind.
 */
package app.ui.payments

import app.mvp.ScreenPresenter

interface PaymentsPresenterContract : ScreenPresenter
