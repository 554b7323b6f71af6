/*
 * Runs the sponsorship action for a submitted email and reports the outcome to the view. The Rx
 * chain shows loading on subscribe and hides it when the stream ends either way. A result flagged
 * inError and any thrown error both reach showCreateSponsorshipError; otherwise showSuccess runs.
 * Each subscription is collected in dialogs.
 */
package sponsorship

import app.extensions.addTo
import app.mvp.SchedulerProvider
import com.telmerio.cyclocity.vls.core.domain.model.Error
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import javax.inject.Inject
import sponsorship2.SponsorshipAction

class SponsorshipPresenterImpl @Inject constructor(
  private val view: SponsorshipView,
  private val useCases: SponsorshipUseCases,
  private val schedulers: SchedulerProvider
) : SponsorshipPresenter {

  /**
   * Each submitEmail subscription is added here, so disposing this container cancels any request
   * still in flight.
   */
  override val dialogs = CompositeDisposable()

  override fun submitEmail(email: String) {
    useCases
      .createSponsorship()
      .execute(
        SponsorshipAction.Input(email)
      )
      .observeOn(schedulers.ioScheduler)
      .doOnSubscribe {
        view.showLoading()
      }.doFinally {
        view.hideLoading()
      }.subscribe(
        Consumer {
          // A successful emission can still carry a failure; wrapping its errorCode in the core
          // Error type lets both failure paths share one view method.
          if (it.inError) {
            view.showCreateSponsorshipError(
              Error(it.errorCode)
            )
          } else {
            view.showSuccess()
          }
        },

        Consumer {
          view.showCreateSponsorshipError(it)
        }

      ).addTo(dialogs)
  }
}
