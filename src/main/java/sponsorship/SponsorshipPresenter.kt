/*
 * Presenter contract for the sponsorship screen, whose one action submits an email.
 */
package sponsorship

import app.mvp.ScreenPresenter

interface SponsorshipPresenter : ScreenPresenter {

  fun submitEmail(email: String)
}
