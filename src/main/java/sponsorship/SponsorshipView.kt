/*
 * Callbacks the sponsorship presenter invokes for loading, success and errors.
 */
package sponsorship

import app.mvp.PresenterOwner

interface SponsorshipView : PresenterOwner<SponsorshipPresenter> {
  fun showSuccess()

  fun hideLoading()

  fun showLoading()

  fun showCreateSponsorshipError(error: Throwable)
}
