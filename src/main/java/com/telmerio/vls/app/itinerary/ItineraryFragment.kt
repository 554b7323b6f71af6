/*
 * Builds a route screen: a toolbar header holds departure and arrival fields, a map shows
 * candidate itineraries, and a MotionLayout switches between the showMap, showDetails and
 * showInstructions states. The presenter drives the screen through the ItineraryView callbacks
 * (showProgress, showRoute, showItineraries, showInstructions, the error callbacks). Taps on the
 * header fields open SearchMapActivity, and the picked place comes back to the presenter as a
 * MapItem. Itinerary taps on the map come back through onItineraryClicked, which fills the details
 * panel. setupToolbar must run before any header access, because it is the only place mHeader is
 * assigned.
 */
package com.telmerio.vls.app.itinerary

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import androidx.appcompat.app.ActionBar
import androidx.constraintlayout.motion.widget.MotionLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.snackbar.Snackbar
import com.telmerio.cyclocity.vls.core.domain.model.google.places.GooglePlaceDetails
import model.Location
import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataStation
import com.telmerio.cyclocity.vls.core.widget.InputText
import com.telmerio.cyclocity.vls.domain.model.itinerary.Instruction
import com.telmerio.cyclocity.vls.domain.model.itinerary.Itinerary
import com.telmerio.vls.app.map.model.MapGroup
import com.telmerio.vls.app.map.model.MapItem
import com.telmerio.vls.app.map.search.SearchMapActivity
import com.telmerio.vls.databinding.FragmentItineraryBinding
import com.telmerio.vls.luxembourg.R
import app.extensions.getMapOriginItem
import app.extensions.putItineraryItem
import app.extensions.putMyLocation
import app.itinerary.inject.ItineraryInstructionAdapter
import app.itinerary.inject.ItineraryPresenterView
import app.itinerary.inject.ItineraryView
import map.ItineraryClickListener
import map.MapView
import javax.inject.Inject

class ItineraryFragment : HiltItineraryFragment(), ItineraryView, ItineraryClickListener {

    @Inject
    override lateinit var presenter: ItineraryPresenterView

    /**
     * Assigned only when the activity has a support action bar; if there is none, every later
     * findViewById on it throws UninitializedPropertyAccessException.
     */
    private lateinit var mHeader: View

    private lateinit var mInstructionsAdapter: ItineraryInstructionAdapter

    private var _binding: FragmentItineraryBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding: FragmentItineraryBinding get() = _binding!!

    /**
     * The last type the user picked on the map; it changes only in selectItinerary and is kept
     * across later showItineraries calls.
     */
    private var selectedType: Itinerary.Type? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs after super.onAttach, so the presenter is bound before any view callback can reach
        // this fragment.
        bindPresenter(presenter, this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentItineraryBinding.inflateAttached(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not keep the destroyed view hierarchy alive.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: setupInstructionsList reads mHeader, which setupToolbar creates.
        setupToolbar()
        createAdapter()
        setupInstructionsList()
    }

    private fun setupToolbar() {
        val base = requireBaseActivity()
        val toolbar = requireView().findViewById<MaterialToolbar>(R.id.toolbar)
        base.setSupportActionBar(toolbar)
        val actionBar = base.supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false)
            actionBar.setDisplayShowCustomEnabled(true)
            actionBar.setDisplayHomeAsUpEnabled(true)
            mHeader = View.inflate(
                context,
                R.layout.itinerary_toolbar,
                null
            )
            actionBar.setCustomView(
                mHeader,
                ActionBar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            )

            // Not focusable, so a tap never opens the keyboard; the click listener opens the
            // search screen instead.
            mHeader.findViewById<InputText>(R.id.departInputText).getEditText().apply {
                isFocusable = false
                setOnClickListener(::onDepartureClick)
            }

            mHeader.findViewById<InputText>(R.id.arrivalInputText).getEditText().apply {
                isFocusable = false
                setOnClickListener(::onArrivalClick)
            }
        }
    }

    private fun onDepartureClick(view: View) {
        // Request code for the departure search
        openSearch(10017)
    }

    private fun onArrivalClick(view: View) {
        // Request code for the arrival search
        openSearch(10018)
    }

    private fun createAdapter() {
        mInstructionsAdapter = ItineraryInstructionAdapter()
    }

    private fun setupInstructionsList() {
        // The header's back button asks the presenter to swap departure and arrival; it does not
        // navigate back.
        mHeader.findViewById<ImageButton>(R.id.itinerary_back).setOnClickListener(::onBackClick)

        binding.instructionsRecyclerView.adapter = mInstructionsAdapter
    }

    private fun onBackClick(view: View) {
        presenter.swapDepartureAndArrival()
    }

    override fun showProgress() {
        showMapProgress()

        // An empty list disables all three type switches until new itineraries arrive.
        updateTypeButtons(itineraries = emptyList())

        // The transition is reset only when its end is not already showMap, and then the layout
        // animates to showMap.
        if (binding.motionLayout.endState != R.id.showMap) {
            binding.motionLayout.setTransition(R.id.showDetails, R.id.showMap)
        }

        binding.motionLayout.transitionToState(R.id.showMap)

        // Back is disabled during loading and enabled again in hideProgress.
        mHeader.findViewById<ImageButton>(R.id.itinerary_back)
            .isEnabled = false
    }

    override fun showInstructionsLoading() {
        binding.loadingBar.showLoading()
    }

    override fun hideProgress() {
        hideMapProgress()
        mHeader.findViewById<ImageButton>(R.id.itinerary_back)
            .isEnabled = true
    }

    override fun showErrorDialog(error: Throwable) = showError(error)

    override fun showRouteError(error: Throwable) {
        binding.loadingBar.showException(error)
    }

    override fun showMaxDistanceAlert() {
        // The number 50 is formatted into the localized alert text.
        val msg = getString(R.string.itinerary_max_distance_alert, 50)
        Snackbar.make(requireView().findViewById<MotionLayout>(R.id.motionLayout), msg, Snackbar.LENGTH_LONG)
            .show()
    }

    override fun showInstructions(instructions: List<Instruction>) {
        mInstructionsAdapter.setItems(instructions)
        // The empty state is shown only when the presenter sends no instructions.
        binding.loadingBar.showEmptyState(instructions.isEmpty())
    }

    override fun onMapWrapperReady(wrapper: MapView) {

        // Turns off the location layer on this map and registers this fragment for itinerary taps.
        wrapper.setLocationEnabled(false)

        wrapper.setItineraryListener(this)
    }

    private fun updateTypeButtons(itineraries: List<Itinerary>) {
        // Each switch is enabled only if at least one itinerary of its type is in the list; for
        // example, [SAFER, RIDE] leaves the faster switch disabled.
        val hasSaferItinerary = itineraries.any { it.type == Itinerary.Type.SAFER }
        val hasFasterItinerary = itineraries.any { it.type == Itinerary.Type.FASTER }
        val hasRideItinerary = itineraries.any { it.type == Itinerary.Type.RIDE }

        binding.itinerarySaferSwitch.isEnabled = hasSaferItinerary
        binding.itineraryFasterSwitch.isEnabled = hasFasterItinerary
        binding.itineraryRideSwitch.isEnabled = hasRideItinerary

        // Listeners are set again on every call, each one replacing the previous listener.
        binding.itinerarySaferSwitch.setOnClickListener(::onSaferClick)
        binding.itineraryFasterSwitch.setOnClickListener(::onFasterClick)
        binding.itineraryRideSwitch.setOnClickListener(::onRideClick)
    }

    override fun showItineraries(itineraries: List<Itinerary>) {
        var type = selectedType
        // If nothing was picked, or the picked type is missing from the new results, SAFER is used
        // when present. For example, selectedType RIDE with results [FASTER, SAFER] gives SAFER.
        if (type == null || itineraries.none { it.type == type } ) {
            type = itineraries
                .firstOrNull { it.type == Itinerary.Type.SAFER }
                ?.type
        }
        val items = itineraries.map {
            // When type is still null, the first itinerary becomes selected and sets type. For
            // example, [FASTER, RIDE] with no choice selects FASTER and leaves RIDE unselected.
            val select = if (type == null) {
                type = it.type
                true
            } else {
                type == it.type
            }
            mapWrapper.createItineraryItem(it, select)
        }
        // The map is reloaded first, then the itinerary group is replaced and shown, so stale
        // items from an earlier route are cleared.
        mapWrapper.reloadMap()
        mapWrapper.updateGroupItems(MapGroup.ITINERARY, items)
        mapWrapper.showItems(items)
        updateTypeButtons(itineraries)

        // Only the map's highlighted type changes here; selectedType stays as it was.
        if (type != null) mapWrapper.setItineraryType(type!!)
    }

    /**
     * The switches change only the map's highlighted type; the details panel follows only after an
     * itinerary tap.
     */
    private fun onSaferClick(view: View) { mapWrapper.setItineraryType(Itinerary.Type.SAFER) }

    private fun onFasterClick(view: View) { mapWrapper.setItineraryType(Itinerary.Type.FASTER) }

    private fun onRideClick(view: View) { mapWrapper.setItineraryType(Itinerary.Type.RIDE) }

    private fun selectItinerary(itinerary: Itinerary) {
        selectedType = itinerary.type
        // Each switch's selected state mirrors selectedType, so exactly one switch is selected.
        binding.itinerarySaferSwitch.isSelected = selectedType == Itinerary.Type.SAFER
        binding.itineraryFasterSwitch.isSelected = selectedType == Itinerary.Type.FASTER
        binding.itineraryRideSwitch.isSelected = selectedType == Itinerary.Type.RIDE
        showItinerary(itinerary)
    }

    fun showItinerary(itinerary: Itinerary) {
        val percentRoad = itinerary.distances.percentage
        val meterDistance = itinerary.distances.meters

        binding.itineraryRoadTextView.text = "$percentRoad %"

        val duration = itinerary.duration
        // Only the largest nonzero unit is shown. For example, 5400 s gives daysPart 0, hoursPart
        // 1 and minutePart 30, so the screen shows 1 hour and drops the minutes. hoursPart is not
        // taken modulo 24, but it is used only when daysPart is 0.
        val daysPart = duration / 86400
        val hoursPart = duration / 3600
        val minutePart = (duration / 60) % 60
        val secondPart = duration % 60

        val itineraryDuration = when {
            daysPart > 0 -> daysPart
            hoursPart > 0 -> hoursPart
            minutePart > 0 -> minutePart
            else -> secondPart
        }


        binding.itineraryDurationTextView.text = itineraryDuration.toString()

        val durationQuantity = when {
            daysPart > 0 -> R.plurals.itinerary_duration_days
            hoursPart > 0 -> R.plurals.itinerary_duration_hours
            minutePart > 0 -> R.plurals.itinerary_duration_minutes
            else -> R.plurals.itinerary_duration_seconds
        }

        // The same number picks the plural form, so the value and its unit word always agree.
        binding.itineraryDurationUnitTextView.text = resources.getQuantityString(durationQuantity, itineraryDuration)

        // For example, 2500 m shows "2.50" with the kilometre plural for quantity 2, while 999 m
        // shows "999" metres. The default locale sets the decimal separator.
        if (meterDistance >= 1000) {
            binding.itineraryDistanceTextView.text = String.format("%.2f", meterDistance / 1000.0)
            binding.itineraryDistanceUnitTextView.text = resources.getQuantityString(R.plurals.itinerary_distance_km, meterDistance/1000)
        } else {
            binding.itineraryDistanceTextView.text = meterDistance.toString()
            binding.itineraryDistanceUnitTextView.text = resources.getQuantityString(R.plurals.itinerary_distance_meters, meterDistance)
        }

        // After moving to showDetails, the transition is pointed at showInstructions so the
        // details button can animate between those two states.
        binding.motionLayout.transitionToState(R.id.showDetails)
        if (binding.motionLayout.endState != R.id.showInstructions) {
            binding.motionLayout.setTransition(R.id.showDetails, R.id.showInstructions)
        }

        binding.detailsButton.setOnClickListener(::toggleInstructions)

        // The presenter is told after the panel is filled, so its follow-up calls such as
        // showInstructionsLoading land on a ready view.
        presenter.showItinerary(itinerary)
    }

    override fun showRoute(departure: MapItem, arrival: MapItem) {

        // The user's own position shows the localized "my location" label and the user icon; any
        // other item shows its title and a pin.
        if (departure is MapItem.MyLocation) {
            mHeader.findViewById<InputText>(R.id.departInputText).setText(R.string.my_location)
            mHeader.findViewById<ImageView>(R.id.input_departure_icon).setImageResource(R.drawable.ic_position_utilisateur)
        } else {
            mHeader.findViewById<InputText>(R.id.departInputText).setTextInternal(departure.getTitle())
            mHeader.findViewById<ImageView>(R.id.input_departure_icon).setImageResource(R.drawable.ic_pin_mini)
        }

        if (arrival is MapItem.MyLocation) {
            mHeader.findViewById<InputText>(R.id.arrivalInputText).setText(R.string.my_location)
            mHeader.findViewById<ImageView>(R.id.input_arrival_icon).setImageResource(R.drawable.ic_position_utilisateur)
        } else {
            mHeader.findViewById<InputText>(R.id.arrivalInputText).setTextInternal(arrival.getTitle())
            mHeader.findViewById<ImageView>(R.id.input_arrival_icon).setImageResource(R.drawable.ic_pin_mini)
        }

        // Departure and arrival are added to the map, then the camera fits them.
        mapWrapper.addMapItems(departure, arrival)
        mapWrapper.showMapItems(departure, arrival)
        // This can be null, as openSearch's check shows, and it is passed to the presenter
        // unchanged.
        val location = mapWrapper.myLocation

        presenter.showMyLocation(location)
    }

    override fun showItineraryNotFound() {
        Snackbar.make(
            requireView().findViewById<MotionLayout>(R.id.motionLayout),
            R.string.itinerary_not_found,
            Snackbar.LENGTH_LONG
        ).show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled searches and results without an Intent are ignored.
        if (resultCode == Activity.RESULT_OK && data != null) {
            when (requestCode) {
                10017, 10018 -> {
                    // A result of any other type returns early, so the presenter is not called.
                    val result = data.extras?.getMapOriginItem()
                    val item = when (result) {
                        is OpenDataStation -> MapItem.Station(result)
                        is GooglePlaceDetails -> MapItem.GooglePlace(result)
                        is Location -> MapItem.MyLocation(result)
                        else -> return
                    }

                    // 10017 came from the departure field and 10018 from the arrival field.
                    if (requestCode == 10017) {
                        presenter.showSelectedItem(item)
                    } else {
                        presenter.showMapItem(item)
                    }
                }
            }
        }
    }

    override fun onItineraryClicked(item: MapItem.ItineraryItem) {
        // The tapped map item carries its Itinerary as origin, and that becomes the selection.
        selectItinerary(item.origin)
    }

    fun openSearch(requestCode: Int) {
        val searchIntent = Intent(requireBaseActivity(), SearchMapActivity::class.java)
        val me = mapWrapper.myLocation
        // When the position is known, it is passed to the search screen both as an itinerary item
        // and as its raw origin.
        if (me != null) {
            searchIntent.putItineraryItem(me)
            searchIntent.putMyLocation(me.origin)
        }
        startActivityForResult(searchIntent, requestCode)
    }

    private fun toggleInstructions(view: View) {
        // The toggle depends on the current state, not the target state, so a tap while a
        // transition is still running is judged by where the layout is now.
        if (binding.motionLayout.currentState == R.id.showInstructions) {
            showDetailsPanel()
        } else {
            showInstructionsPanel()
        }
    }

    fun showDetailsPanel() {
        binding.motionLayout.transitionToState(R.id.showDetails)
    }

    fun showInstructionsPanel() {
        binding.motionLayout.transitionToState(R.id.showInstructions)
    }
}
