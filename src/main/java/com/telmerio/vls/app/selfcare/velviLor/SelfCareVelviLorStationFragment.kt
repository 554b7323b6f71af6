/*
 * Lets the user name the station where a bike was returned, then sends a self-care case for the
 * current trip with that station and routes to a result screen. onViewCreated wires the search
 * field and the buttons, then asks the presenter to load open data. The overridden view methods
 * fill the autocomplete list, fill in a located station, and navigate to the loading and final
 * screens. selectedStation is the shared state: a pick or a located station sets it, any text
 * change clears it, and the validate button is enabled only while it is non-null.
 */
package com.telmerio.vls.app.selfcare.velviLor

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.navigation.fragment.findNavController
import model.Location
import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataStation
import com.telmerio.cyclocity.vls.core.domain.model.selfcare.SelfCareCreateCaseVelviLor
import com.telmerio.cyclocity.vls.core.domain.model.selfcare.SelfCareCreateCaseVelviLor.IncidentType
import com.telmerio.cyclocity.vls.core.utils.AndroidUtils
import com.telmerio.vls.app.permissions.PermissionChecker
import com.telmerio.vls.app.selfcare.utils.SelfCareQuestion
import com.telmerio.vls.databinding.FragmentSelfCareVelviLorStationBinding
import com.telmerio.vls.luxembourg.R
import com.telmerio.vls.reactivex.grantLocation
import dagger.hilt.android.AndroidEntryPoint
import dialogs2.LocationPermissionDialog
import app.extensions.NavigationHelper
import app.extensions.isLocationServiceEnabled
import app.extensions.startActivateGpsActivity
import io.reactivex.rxjava3.core.Observable
import map.FusedLocationSource
import javax.inject.Inject
import app.places.mapping.PlaceMapper as GoogleMapper
import app.velvilor.SelfCarePresenter
import app.velvilor.SelfCareVelviLorView

@AndroidEntryPoint
class SelfCareVelviLorStationFragment : SelfCareVelviLorStationFragmentHilt(),
    SelfCareVelviLorView {

    @Inject
    override lateinit var presenter: SelfCarePresenter

    @Inject
    lateinit var permissionChecker: PermissionChecker

    @Inject
    lateinit var myLocationSource: FusedLocationSource

    /**
     * Reset on every text change, so it never keeps pointing at a station whose name has since
     * been edited.
     */
    private var selectedStation: OpenDataStation? = null
    /**
     * Assigned only in showStations, together with the adapter. A list item can therefore only be
     * picked, and this list read, after it exists.
     */
    private lateinit var stationList: List<OpenDataStation>

    private lateinit var binding: FragmentSelfCareVelviLorStationBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSelfCareVelviLorStationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupStationSearch()
        setupButtons()
        presenter.loadOpenData()
    }

    private fun setupStationSearch() {
        binding.selfCareStationAutoCompleteText.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // A name typed by hand that exactly matches a station still leaves validation
                    // disabled until the station is picked from the list.
                    selectedStation = null
                    updateNextButton()
                }

                override fun afterTextChanged(s: Editable?) {}
            }
        )
        binding.selfCareStationAutoCompleteText.setOnItemClickListener { parent, view, position, id ->
            onStationPicked(
                parent,
                view,
                position,
                id
            )
        }

    }

    private fun onStationPicked(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        val selectedName = parent.getItemAtPosition(position).toString()
        // Matching is by name. With duplicate names the first station in stationList wins, and a
        // name that is not in the list throws NoSuchElementException.
        val selectedStation: OpenDataStation = stationList.find { it.name == selectedName }
            ?: throw NoSuchElementException("Collection contains no element matching the predicate.")

        this.selectedStation = selectedStation
        updateNextButton()
        AndroidUtils.hideKeyboard(binding.selfCareStationAutoCompleteText)
    }

    private fun setupButtons() {
        // The first call disables the validate button, because nothing is selected yet.
        updateNextButton()
        binding.locateButton.setOnClickListener { onStartSearchClicked(it) }
        binding.cancelButton.setOnClickListener { onBackClicked(it) }
        binding.validateButton.setOnClickListener { onConfirmReturn(it) }
    }

    override fun clearViews() {

    }

    @SuppressLint("MissingPermission")
    override fun getMyLocation(): Observable<Location> {
        // The location request starts only after the permission step completes, and an error there
        // skips it. The rationale dialog is supplied as the callback for the permission step. The
        // fix is requested on the schedulers' background executor and mapped to the app's Location
        // type.
        return permissionChecker
            .grantLocation(
                requireBaseActivity(),
                getString(R.string.permission_location_open_park),
                ::showRationalLocationPermissionDialog
            )
            .andThen(myLocationSource.requestLocation(schedulers.backgroundExecutor))
            .map(GoogleMapper::toLocation)
    }

    private fun showRationalLocationPermissionDialog() {
        LocationPermissionDialog(requireBaseActivity()).show()
    }

    private fun updateNextButton() {
        // This is the only place the validate button's enabled state is set.
        binding.validateButton.isEnabled = selectedStation != null
    }

    private fun onStartSearchClicked(view: View) {
        presenter.locateNearestStation()
    }

    private fun onBackClicked(view: View) {
        finish()
    }

    private fun onConfirmReturn(view: View) {
        // Sends the trip held by the base fragment together with the current selection. The
        // validate button can only be clicked while that selection is non-null.
        presenter.sendSelfCareCase(
            trip =
            trip,
            station = selectedStation
        )
    }

    override fun isLocationServiceEnabled(): Boolean {
        return requireBaseActivity().isLocationServiceEnabled()
    }

    override fun openLocationSettings() {
        requireBaseActivity().startActivateGpsActivity()
    }

    override fun showSendStarted() {
        val bundle = Bundle().apply {
            putString("ARG_LOADING_TITLE", getString(R.string.self_care_loading_default_title))
            putInt("ARG_LOADING_IMAGE", R.drawable.ic_search_solution)
        }
        // The loading screen is reached through the returned-bike-to-loading action, with the
        // default title and search image as arguments.
        NavigationHelper.navigate(
            findNavController(),
            R.id.action_selfcare_returned_bike_to_loading,
            bundle
        )
    }

    override fun showLocationUnavailable() {
        AndroidUtils.showDialogFromResource(requireBaseActivity(), R.string.unavailable_location)
    }

    override fun showIncidentFound() {
        // Gives the same result screen as TECHNICAL_INCIDENT in showIncidentResult.
        showResult(true, getString(R.string.selfcare_already_returned_incident_found), false)
    }
    override fun showIncidentResult(incident: SelfCareCreateCaseVelviLor.IncidentType?) {
        // TECHNICAL_INCIDENT is the only case with response true. NO_INCIDENT gives false, the CRC
        // link and the other-station button. POORLY_HANGED_BIKE gives false with neither. A null
        // or any other type falls to else, which shows the try-again text with the CRC link.
        when (incident) {
            IncidentType.TECHNICAL_INCIDENT ->
                showResult(true, getString(R.string.selfcare_already_returned_incident_found), false)
            IncidentType.POORLY_HANGED_BIKE ->
                showResult(false, getString(R.string.selfcare_already_returned_bike_not_locked), false)
            IncidentType.NO_INCIDENT ->
                showResult(false, getString(R.string.selfcare_already_returned_bike_no_bike_on_station), true, true)
            else ->
                showResult(false, getString(R.string.selfcare_try_again), true)
        }
    }
    override fun showStations(stationList: List<OpenDataStation>) {
        this.stationList = stationList
        // The items are station names in stationList order, and onStationPicked maps the picked
        // string back to a station by that name.
        val arrayAdapter = ArrayAdapter(requireBaseActivity(), android.R.layout.simple_spinner_dropdown_item, stationList.map { it.name })
        binding.selfCareStationAutoCompleteText.setAdapter(arrayAdapter)
    }

    override fun showStation(station: OpenDataStation) {
        // setText fires onTextChanged, which clears selectedStation, so the station is assigned
        // afterwards. Reversing the two lines would leave validation disabled.
        binding.selfCareStationAutoCompleteText.setText(station.name)
        selectedStation = station
        updateNextButton()
    }

    private fun showResult(
        response: Boolean,
        text: String,
        hasCrcLink: Boolean,
        displayStationPicker: Boolean = false
    ) {
        // Every result uses the already-returned question title. Callers vary only the response,
        // text, CRC flag and station-picker flag, and the picker flag defaults to false, so only
        // NO_INCIDENT sets it.
        val bundle = Bundle().apply {
            putBoolean("RESPONSE", response)
            putInt("TITLE_DISPLAY", SelfCareQuestion.ALREADY_RETURNED.titleRes)
            putString("TEXT_DISPLAY", text)
            putBoolean("HAS_CRC_LINK", hasCrcLink)
            putBoolean("SHOW_ANOTHER_STATION_BUTTON", displayStationPicker)
        }
        // The same final-screen action serves every incident outcome. Only the bundle contents
        // differ.
        NavigationHelper.navigate(
            findNavController(),
            R.id.action_selfcare_loading_to_final,
            bundle
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this.clearViews()
    }
}
