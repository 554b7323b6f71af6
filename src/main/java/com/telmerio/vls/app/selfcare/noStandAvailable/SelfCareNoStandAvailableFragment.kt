/*
 * Lists stations and lets the user pick one, which makes the presenter request a via activation,
 * then shows the presenter's SelfCareView callbacks as dialogs or navigation. On view creation it
 * reads the STATIONS and PROXIMITY_STATION arguments; with no stations it asks the presenter to
 * load nearby ones, and the loaded list arrives by navigating again with both values in a bundle.
 * Feedback goes through one MessageDialogFragment shown under the tag "MagicFragment":
 * showViaActivating creates it, and the later callbacks look it up by that tag and rebind its
 * options. Outcomes either navigate to the final screen with a message bundle or set activity
 * result 3 and finish.
 */
package com.telmerio.vls.app.selfcare.noStandAvailable

import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.telmerio.cyclocity.vls.core.app.adapter.recyclerview.SelectionMode
import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataStation
import com.telmerio.cyclocity.vls.domain.map.exception.ViaException
import com.telmerio.vls.app.map.model.MapEvent
import com.telmerio.vls.app.selfcare.utils.SelfCareQuestion
import com.telmerio.vls.databinding.FragmentSelfCareNoStandAvailableBinding
import com.telmerio.vls.luxembourg.R
import app.behavior.AppBehavior
import app.extensions.NavigationHelper
import app.extensions.getProximityStation
import app.extensions.getStations
import app.extensions.putMapEvent
import app.extensions.putMapOriginItem
import app.extensions.putProximityStation
import app.extensions.putStations
import app.utils2.ApiErrorUtils
import app.selfcare.inject.SelfCarePresenter
import app.selfcare.inject.SelfCareStationsAdapter
import app.selfcare.inject.SelfCareView
import dialogs2.DialogOptions
import dialogs2.MessageDialogFragment
import javax.inject.Inject

class SelfCareNoStandAvailableFragment : SelfCareNoStandAvailableFragmentHilt(), SelfCareView {

  @Inject
  override lateinit var presenter: SelfCarePresenter
  private lateinit var binding: FragmentSelfCareNoStandAvailableBinding
  private lateinit var adapter: SelfCareStationsAdapter
  /**
   * Set by the adapter's click handler and cleared by the error callbacks, so finishWithStation
   * returns a station only when no error came after the tap.
   */
  private var selectedStation: OpenDataStation? = null
  /**
   * Assigned only when the arguments hold PROXIMITY_STATION, and the adapter click reads it, so
   * that argument must be present before any station is tapped.
   */
  private lateinit var proximityStation: OpenDataStation

  @Inject
  protected lateinit var behavior: AppBehavior
  /**
   * Its emptiness after readIntentExtras decides in onViewCreated whether to load stations or
   * build the list.
   */
  private var stations: Array<OpenDataStation> = emptyArray()

  /**
   * Does nothing when no fragment has the tag or when that fragment is not a DialogFragment.
   */
  private fun closeMagicFragment() {
    val magicFragment = childFragmentManager.findFragmentByTag("MagicFragment")
    if (magicFragment is DialogFragment) {
      magicFragment.dismiss()
    }
  }

  private fun initAdapter() {
    // The click stores the tapped station first, so finishWithStation can return it when the
    // activation dialog later reports success.
    adapter = SelfCareStationsAdapter(getLocation()) {
      selectedStation = it
      presenter.activateVia(getLocation(), getTrip(), proximityStation)
    }
    adapter.addItemsArray(stations)
    adapter.setSelectionMode(SelectionMode.NONE)
    binding.stationRecyclerView.adapter = adapter
  }

  private fun showDescription() {
    val text = binding.root.context.getString(R.string.selfcare_no_place_via_description)
    val keyword = binding.root.context.getString(R.string.selfcare_free_minutes)
    val spannable = SpannableString(text)
    // Passes the free-minutes keyword and the primary color to ApiErrorUtils.colorSubstring, which
    // returns the description with that keyword colored.
    val description = ApiErrorUtils
      .colorSubstring(
        spannable,
        text,
        keyword,
        ContextCompat.getColor(
          requireBaseActivity(),
          R.color.colorPrimary
        )
      )
    // SPANNABLE keeps the color spans on the text.
    binding.viaDescription.setText(description, TextView.BufferType.SPANNABLE)
  }

  /**
   * RESPONSE is always false here. fromLoading picks the action matching the current destination:
   * showNoLocationError passes true and uses action_selfcare_loading_to_final, while a declined
   * dialog passes false and uses the action from this fragment.
   */
  private fun navigateToFinalScreen(messageText: String, hasCrcLink: Boolean, fromLoading: Boolean) {
    val bundle = Bundle()
    bundle.putBoolean("RESPONSE", false)
    bundle.putInt("TITLE_DISPLAY", SelfCareQuestion.NO_PLACE.titleRes)
    bundle.putString("TEXT_DISPLAY", messageText)
    bundle.putBoolean("HAS_CRC_LINK", hasCrcLink)
    val destinationRes =
      if (fromLoading) R.id.action_selfcare_loading_to_final
      else R.id.action_selfCareNoStandAvailableFragment_to_selfCareFinalScreenFragment
    NavigationHelper.navigate(
      findNavController(),
      destinationRes,
      bundle
    )
  }

  override fun showNoLocationError(hasCrcLink: Boolean) {
    val message = getString(R.string.accounts_exception_generic)
    navigateToFinalScreen(message, hasCrcLink, true)
  }

  override fun showAllStationsFull() {
    val message = getString(R.string.selfcare_no_place_generic_error)
    navigateToFinalScreen(message, false, true)
  }

  /**
   * Returns silently when no dialog is shown; otherwise swaps the progress content for an error
   * with a 10-second countdown and a skip option.
   */
  override fun showError(error: Throwable) {
    selectedStation = null
    val magicFragment: Fragment =
      childFragmentManager.findFragmentByTag("MagicFragment") ?: return
    if (magicFragment is MessageDialogFragment) {
      val error15Reponse = getString(R.string.via_generic_error)
      val options = DialogOptions.Builder()
        .setMessage(error15Reponse)
        .setIcon(R.drawable.ic_popin_of_request_ko)
        .setColor(R.color.colorTertiary)
        .setCountDown(10, null)
        .enableSkip()
        .build()
      magicFragment.bindOptions(options)
    }
  }

  /**
   * Unlike showError, dismissing this dialog finishes the activity.
   */
  override fun showLocationError(error: Throwable) {
    selectedStation = null
    val magicFragment: Fragment =
      childFragmentManager.findFragmentByTag("MagicFragment") ?: return
    if (magicFragment is MessageDialogFragment) {
      val error15Response = getString(R.string.via_proximity_error)
      val options = DialogOptions.Builder()
        .setMessage(error15Response)
        .setIcon(R.drawable.ic_popin_of_request_ko)
        .setColor(R.color.colorTertiary)
        .setCountDown(10, null)
        .enableSkip()
        .setDismissFinishActivity(true)
        .build()
      magicFragment.bindOptions(options)
    }
  }

  override fun readIntentExtras() {
    super.readIntentExtras()
    // containsKey guards each read, so an absent key leaves the default or leaves proximityStation
    // uninitialised.
    if (arguments != null && arguments!!.containsKey("STATIONS")) {
      stations = arguments!!.getStations()
    }
    if (arguments != null && arguments!!.containsKey("PROXIMITY_STATION")) {
      proximityStation = arguments!!.getProximityStation()
    }
  }

  override fun showViaActivating() {
    // ok leads to finishWithStation; otherwise the final screen opens with HAS_CRC_LINK true and
    // fromLoading false, since this fragment is the current destination.
    val dialog = MessageDialogFragment { ok ->
      if (ok) {
        finishWithStation()
      } else {
        val destinationString = getString(R.string.selfcare_no_place_generic_error)
        navigateToFinalScreen(destinationString, true, false)
      }
    }
    // This tag must match the lookups in closeMagicFragment and the error and success callbacks.
    dialog.show(childFragmentManager, "MagicFragment")

    // The first content is a progress message; later callbacks replace it through bindOptions on
    // the same instance.
    val initialMessage = getString(R.string.via_activating)
    val options = DialogOptions.Builder()
      .setMessage(initialMessage)
      .setIcon(R.drawable.ic_popin_of_request)
      .setColor(R.color.colorTertiary)
      .enableProgress()
      .build()
    dialog.bindOptions(options)
  }

  override fun showStationNotFull(exception: ViaException.StationNotFullViaException) {
    val subtitle =
      getString(R.string.selfcare_no_place_via_station_not_full, exception.availableStands)
    navigateToFinalScreen(subtitle, false, true)
  }

  /**
   * Fills the message with the exception's availableStands and stationNumber, and clears the
   * selection like the other error callbacks.
   */
  override fun showViaNotGranted(error: ViaException.StationNotFullViaException) {
    selectedStation = null
    val magicFragment: Fragment =
      childFragmentManager.findFragmentByTag("MagicFragment") ?: return
    if (magicFragment is MessageDialogFragment) {
      val error24Message = getString(
        R.string.via_station_full_error,
        error.availableStands,
        error.stationNumber
      )
      val options = DialogOptions.Builder()
        .setMessage(error24Message)
        .setIcon(R.drawable.ic_popin_of_request_ko)
        .setColor(R.color.colorTertiary)
        .setCountDown(10, null)
        .enableSkip()
        .build()
      magicFragment.bindOptions(options)
    }
  }

  /**
   * Result code 3 is set in every case; the map event and origin item are added only when
   * selectedStation is non-null, so after an error the result carries no station.
   */
  fun finishWithStation() {
    val resultIntent = Intent()
    selectedStation?.let {
      resultIntent.putMapEvent(MapEvent.SELFCARE_VIA)
      resultIntent.putMapOriginItem(it)
    }
    requireActivity().setResult(3, resultIntent)
    requireActivity().finish()
  }

  override fun showViaGranted() {
    val magicFragment: Fragment =
      childFragmentManager.findFragmentByTag("MagicFragment") ?: return
    if (magicFragment is MessageDialogFragment) {
      // With quantity 15 the plural form for 15 is chosen and formatted with 15, then prefixed
      // with "15 ".
      val quantity = 15
      val minutes = "${quantity} ${
        resources.getQuantityString(
          R.plurals.itinerary_duration_minutes,
          quantity,
          quantity
        )
      }"
      // The minutes text and behavior.serviceName fill the success message, and dismissing this
      // dialog finishes the activity.
      val message = getString(R.string.ask_via_success_message, minutes, behavior.serviceName)
      val options = DialogOptions.Builder()
        .setMessage(message)
        .setIcon(R.drawable.ic_popin_of_request_ok)
        .setColor(R.color.colorTertiary)
        .setCountDown(10, null)
        .enableSkip()
        .setDismissFinishActivity(true)
        .build()
      magicFragment.bindOptions(options)
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View? {
    binding = FragmentSelfCareNoStandAvailableBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    showDescription()
    // Arguments must be read here, before the stations check below, or stations would always be
    // empty.
    readIntentExtras()
    if (stations.isEmpty()) {
      // getTrip() must be non-null on this path or the !! throws.
      presenter.loadNearbyStations(getLocation(), getTrip()!!)
    } else {
      initAdapter()
    }
  }

  /**
   * Navigates to this screen again with the loaded stations, so the new instance finds them in its
   * arguments and builds the list instead of loading.
   */
  override fun showNearbyStations(
    stations: List<OpenDataStation>,
    proximityStation: OpenDataStation,
  ) {
    val bundle = Bundle()
    bundle.putStations(stations.toTypedArray())
    bundle.putProximityStation(proximityStation)
    NavigationHelper.navigate(
      findNavController(),
      R.id.action_selfcare_loading_to_no_stand_available,
      bundle
    )
  }

  override fun showLoading() {
    NavigationHelper.navigate(
      findNavController(),
      R.id.action_selfCareNoStandAvailableFragment_to_Loading
    )
  }

  /**
   * Closes the tagged dialog through closeMagicFragment, so it has no effect when that dialog is
   * absent.
   */
  fun hideLoading17() {
    closeMagicFragment()
  }

  /**
   * Same message as showNoLocationError, but HAS_CRC_LINK is always true.
   */
  override fun showGenericError() {
    val message = getString(R.string.accounts_exception_generic)
    navigateToFinalScreen(message, true, true)
  }

  companion object
}
