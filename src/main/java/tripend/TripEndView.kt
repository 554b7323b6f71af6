/*
 * View contract that the trip-end presenter drives. It covers loading states, the trip summary
 * with its offer, defect and rating flows, rewards display, and three kinds of error callback.
 */
package tripend

import app.bike.Rate as Rate2
import app.mvp.PresenterOwner
import com.telmerio.cyclocity.vls.core.domain.model.offers.Offer
import com.telmerio.cyclocity.vls.domain.messages.model.notification.TripEndedNotification
import com.telmerio.cyclocity.vls.domain.model.rewards.Configuration

interface TripEndView : PresenterOwner<TripEndActions> {

  fun showLoading()

  fun hideLoading()

  fun hideRewards()

  fun dismiss()

  fun showTripSummary(offer: Offer, tripNotification: TripEndedNotification)

  fun showSubscriptionLoading()

  fun showTripDefectsUI(savedTripEndNotification: TripEndedNotification)

  fun showRateBikeError(error: Throwable)

  fun showLoadDataError(error: Throwable)

  fun showErrorDialog(error: Throwable)

  fun showRatingForm()

  fun showRatingResult(result: Rate2)

  fun showRewards(notification: TripEndedNotification)

  /**
   * Takes a list that may be empty, while showRewards takes the trip-end notification itself.
   */
  fun showRewardConfigurations(configurations: List<Configuration>)

}
