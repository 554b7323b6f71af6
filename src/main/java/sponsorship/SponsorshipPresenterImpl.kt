package sponsorship

import app.extensions.addTo
import app.mvp.SchedulerProvider
import com.telmerio.cyclocity.vls.core.domain.model.Error
import go.a_2
import io.e_2
import javax.inject.Inject
import sponsorship2.SponsorshipAction

class SponsorshipPresenterImpl @Inject constructor(
  private val view: SponsorshipView,
  private val useCases: SponsorshipUseCases,
  private val schedulers: SchedulerProvider
) : SponsorshipPresenter {

  override val dialogs = a_2()

  /**
   * Each call starts a new request; earlier ones keep running until the dialogs container disposes
   * them.
   */
  override fun submitEmail(email: String) {
    useCases
      .createSponsorship()
      .execute(
        SponsorshipAction.SponsorshipInput(email)
      )
      .d0(schedulers.ioScheduler)
      .E {
        view.showLoading()
      }.w {
        view.hideLoading()
      }.u0(
        e_2 {
          // A reply that arrives but is flagged as an error is reported through the same error
          // view as a thrown failure.
          if (it.isInError) {
            view.showCreateSponsorshipError(
              Error(it.errorCode)
            )
          } else {
            view.showSuccess()
          }
        },

        e_2 {
          view.showCreateSponsorshipError(it)
        }

      ).addTo(dialogs)
  }
}
