/*
 * Runs the form screen: the user enters a bike number, a street, zip code and city, a public or
 * private location choice, an anti-theft switch and a comment. The injected presenter reads these
 * values through the getters when the send button is pressed, and calls back into the show-dialog
 * and navigation methods with the outcome. For locate-me, the presenter first checks
 * isLocationEnabled, then subscribes through getMyLocation, which asks for the location permission
 * and then for the device position. The geocoded result comes back through setAddress. The getters
 * and setAddress call requireView, so they only work between onViewCreated and onDestroyView.
 */
package com.telmerio.vls.app.cab

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.navigation.fragment.findNavController
import app.behavior.AppBehavior
import map.FusedLocationSource
import com.telmerio.cyclocity.vls.core.domain.model.account.Address
import com.telmerio.cyclocity.vls.core.domain.model.cab.LocalisationCode
import model.Location
import com.telmerio.cyclocity.vls.core.utils.AndroidUtils
import com.telmerio.cyclocity.vls.core.widget.InputText
import com.telmerio.vls.app.permissions.PermissionChecker
import com.telmerio.vls.app.selfcare.list.SelfCareListActivity
import com.telmerio.vls.luxembourg.R
import com.telmerio.vls.reactivex.grantLocation
import io.reactivex.rxjava3.core.Observable
import app.places.mapping.PlaceMapper as GoogleMapper
import javax.inject.Inject
import app.cab.CabScreen
import app.cab.CabView
import app.extensions.isLocationServiceEnabled
import app.extensions.startActivateGpsActivity
import dialogs2.LocationPermissionDialog

class CABFragment : HiltCabFragment(), CabScreen {

    @Inject
    lateinit var behavior: AppBehavior

    @Inject
    override lateinit var presenter: CabView

    @Inject
    lateinit var permissionChecker: PermissionChecker

    @Inject
    lateinit var myLocationSource: FusedLocationSource

    private var loginRequired: Boolean = true

    private fun showRationalLocationPermissionDialog() {
        LocationPermissionDialog(requireBaseActivity()).show()
    }

    /**
     * When hosted by SelfCareListActivity, the screen reports RESULT_OK and finishes that activity
     * so its caller resumes; in any other host it navigates to the map destination of the nav
     * graph.
     */
    override fun showMapUI() {
        when (requireActivity()) {
            is SelfCareListActivity -> {
                requireActivity().setResult(Activity.RESULT_OK)
                requireActivity().finish()
            }
            else -> findNavController().navigate(R.id.nav_map)
        }
    }

    override fun showSendCABSuccess() {
        val productName = getString(R.string.product_name)
        // showMapUI is the dialog's callback, so after a successful send the user leaves the form;
        // the title is built with the product name.
        AndroidUtils.showDialogFromResource(requireBaseActivity(), R.string.send_cab_success, this::showMapUI)
            .setTitle(getString(R.string.title_activity_cab, productName))
    }

    /**
     * The country is not typed by the user; it comes from behavior.localeCountry. The presenter
     * rejects the send when the resulting address is not isFilled.
     */
    override fun getAddress(): Address {
        return Address(
            requireView().findViewById<InputText>(R.id.streetInput).getText(),
            null,
            requireView().findViewById<InputText>(R.id.cityInput).getText(),
            requireView().findViewById<InputText>(R.id.zipCodeInput).getText(),
            behavior.localeCountry
        )
    }

    /**
     * Overwrites whatever the user typed in the three address inputs with the geocoded values.
     */
    override fun setAddress(address: Address) {
        requireView().findViewById<InputText>(R.id.streetInput).setText(address.street)
        requireView().findViewById<InputText>(R.id.zipCodeInput).setText(address.zipCode)
        requireView().findViewById<InputText>(R.id.cityInput).setText(address.city)
    }

    /**
     * Public maps to V and private to P. If neither is checked, the result is null, and the
     * presenter treats null as a missing required field. Public is tested first, so it would win
     * if both were checked.
     */
    override fun getAccepterTypeCode(): LocalisationCode? {
        return when {
            requireView().findViewById<RadioButton>(R.id.cabPublicRadioButton).isChecked -> LocalisationCode.V
            requireView().findViewById<RadioButton>(R.id.cabPrivateRadioButton).isChecked -> LocalisationCode.P
            else -> null
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The presenter is bound here, before any view exists, so it must not call the field
        // getters until onViewCreated has run.
        bindPresenter(presenter, this)
        val productName = getString(R.string.product_name)
        val title = getString(R.string.title_activity_cab, productName)
        // Inside the self-care flow the title goes to the hosting activity's action bar
        when (val act = requireActivity()) {
            is SelfCareListActivity -> act.supportActionBar?.title = title
            else -> requireActivity().title = title
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val productName = getString(R.string.product_name)

        // These labels are formatted with the product name at runtime rather than fixed in the
        // layout.
        requireView().findViewById<InputText>(R.id.bikeNumberInput).setHint(getString(R.string.bike_number_hint, productName))
        requireView().findViewById<RadioButton>(R.id.cabPublicRadioButton).text =
            getString(R.string.cab_localisation_public, productName)
        requireView().findViewById<RadioButton>(R.id.cabPrivateRadioButton).text =
            getString(R.string.cab_localisation_private, productName)

        // The locate-me button calls locateMe, which starts the location and geocode flow, while
        // the send button calls sendCAB, which sends the form.
        requireView().findViewById<TextView>(R.id.locateMeButton).setOnClickListener {
            this@CABFragment.presenter.locateMe()
        }

        requireView().findViewById<Button>(R.id.sendButton).setOnClickListener {
            this@CABFragment.presenter.sendCAB()
        }
    }

    // Asks for the location permission first, then emits the device location mapped to the domain model
    @SuppressLint("MissingPermission")
    override fun getMyLocation(): Observable<Location> {
        // An error from the permission step skips the location request and reaches the subscriber.
        // The last argument is the callback used to show the rationale dialog.
        return permissionChecker.grantLocation(
            requireBaseActivity(),
            this.getString(R.string.permission_location_open_park),
            this::showRationalLocationPermissionDialog
        )
            .andThen(myLocationSource.requestLocation(schedulers.backgroundExecutor))
            .map { location: android.location.Location -> GoogleMapper.toLocation(location) }
    }

    override fun showSendCABError() {
        AndroidUtils.showDialogFromResource(requireBaseActivity(), R.string.send_cab_error)
    }

    override fun showGeocodeLocationError(error: Throwable) {
        // The error itself is ignored; this fixed message covers failures of the locate-me flow.
        AndroidUtils.showDialogFromResource(requireBaseActivity(), R.string.unavailable_location)
    }

    override fun showRequiredFieldsDialog() {
        AndroidUtils.showDialogFromResource(requireBaseActivity(), R.string.cab_required_fields)
    }

    /**
     * Login is required exactly while loginRequired is true; it starts true and nothing here
     * changes it.
     */
    override fun requiresLogin(): Boolean = this.loginRequired

    override fun hasAntiTheft(): Boolean {
        val switch = requireView().findViewById<SwitchCompat>(R.id.antiTheftSwitch)
        return switch.isChecked
    }

    override fun getBikeNumber(): Long? {
        // toLongOrNull turns empty, non-numeric or overflowing text into null. For example, "12a"
        // gives null. The presenter does not reject a null bike number.
        return requireView().findViewById<InputText>(R.id.bikeNumberInput).getText().toLongOrNull()
    }

    override fun showErrorDialog(error: Throwable) {
        AndroidUtils.showErrorDialog(requireContext(), error)
    }

    override fun showLocationError(error: Throwable) {
        // The error is ignored and a fixed message is shown; the presenter routes only geocoding
        // failures of the typed address here.
        AndroidUtils.showDialogFromResource(requireBaseActivity(), R.string.cab_geocode_address_error)
    }

    override fun openLocationSettings() {
        // The presenter calls this instead of locating when isLocationEnabled returns false.
        requireBaseActivity().startActivateGpsActivity()
    }

    override fun isLocationEnabled(): Boolean {
        return requireBaseActivity().isLocationServiceEnabled()
    }

    override fun getComment(): String {
        return requireView().findViewById<InputText>(R.id.commentInput).getText()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_cab, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
