/*
 * Base fragment for trip screens. In onCreate it reads an optional user location and trip from the
 * host activity's intent and exposes them as read-only properties. When hosted in
 * SelfCareListActivity, it registers a lifecycle-bound back-press callback that subclasses can
 * change by overriding handleBackPress. Cached views are cleared in onDestroyView.
 */
package trip2

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import app.extensions.getTrip
import app.extensions.getUserLocation
import model.Location
import com.telmerio.cyclocity.vls.core.domain.model.trip.Trip
import com.telmerio.vls.app.base.BaseFragment
import com.telmerio.vls.app.selfcare.list.SelfCareListActivity

abstract class LocationTripFragment : BaseFragment() {

  var trip: Trip? = null
    private set
  internal var location: Location? = null
    private set

  private val cachedViews = mutableMapOf<Int, View>()

  /**
   * Each extra is read only when its key is present, so a missing key leaves the field as it was,
   * null by default.
   */
  open fun readIntentExtras() {
    if (requireActivity().intent.hasExtra("USER_LOCATION")) {
      location = requireActivity().intent.getUserLocation()
    }
    if (requireActivity().intent.hasExtra("EXTRA_TRIP")) {
      trip = requireActivity().intent.getTrip()
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    if (requireActivity() is SelfCareListActivity) {
      (requireActivity() as SelfCareListActivity).let { activity ->
        object : OnBackPressedCallback(true) {
          override fun handleOnBackPressed() {
            handleBackPress(activity)
          }
        }.apply {
          // Passing the fragment as lifecycle owner removes the callback once the fragment is
          // destroyed.
          activity.onBackPressedDispatcher.addCallback(this@LocationTripFragment, this)
        }
      }
    }

    // Runs on every onCreate, including re-creation, so trip and location are re-read from the
    // current intent.
    readIntentExtras()
  }

  open fun clearViews() {
    cachedViews.clear()
  }

  open fun handleBackPress(activity: SelfCareListActivity) {
    activity.navigateBackOrFinish()
  }

  override fun onDestroyView() {
    super.onDestroyView()
    clearViews()
  }
}
