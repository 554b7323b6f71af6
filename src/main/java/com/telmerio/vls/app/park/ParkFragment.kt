/*
 * Shows the details of one park and relays the user's actions on it to an injected presenter,
 * implementing ParkView. The presenter is bound in onAttach and then calls back into showPark or
 * showOpenPark to fill the views, and into the loading, dialog and error methods as its work goes
 * on. The menu items and the open button call back into the presenter for favorites, itinerary and
 * opening. Opening a park reuses one OpenParkProgressDialog held in loadingDialog, created on
 * first need and cleared by dismissOpenParkDialog. Several dialogs finish the host activity with
 * RESULT_OK and a flag in the result Intent, leaving the caller to act on it.
 */
package com.telmerio.vls.app.park

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity

import app.behavior.AppBehavior
import com.telmerio.vls.app.dialogs.UserEvent
import com.telmerio.vls.app.permissions.PermissionChecker
import com.telmerio.vls.app.signin.SignInDialog
import com.telmerio.vls.luxembourg.R
import com.telmerio.vls.reactivex.grantLocation
import com.telmerio.cyclocity.vls.core.app.VLSDialog
import model.Location
import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataPark
import com.telmerio.cyclocity.vls.domain.model.park.Park
import dialogs.LocateMeDialog
import dialogs.NoSubscriptionDialog
import app.extensions.getUserLocation
import app.extensions.isLocationServiceEnabled
import app.extensions.putShowMyLocation
import app.extensions.putShowOffers
import app.extensions.startActivateGpsActivity
import app.extensions.startFaqsActivity
import io.reactivex.rxjava3.core.Observable
import com.telmerio.vls.databinding.FragmentParkBinding
import map.FusedLocationSource
import app.places.mapping.PlaceMapper as GoogleMapper
import app.park.di.OpenParkProgressDialog
import app.park.di.ParkDialogView
import app.park.di.ParkView
import dialogs2.LocationPermissionDialog
import app.util.IntentUtils
import app.util.InputValidator as LocationUtils
import viewbinding.applyVisibility

import javax.inject.Inject

class ParkFragment : ParkFragmentBase(), ParkView {

    /**
     * Overrides the base's presenter; bindPresenter in onAttach ties it to this fragment before
     * any view exists.
     */
    @Inject
    override lateinit var presenter: ParkDialogView

    @Inject
    lateinit var behavior: AppBehavior

    @Inject
    lateinit var mPermissionChecker: PermissionChecker

    @Inject
    lateinit var myLocationSource: FusedLocationSource

    /**
     * Shared by showParkOpenedDialog and showOpenParkProgressDialog so both steps use one dialog;
     * null means none is open or it was dismissed.
     */
    private var loadingDialog: OpenParkProgressDialog? = null

    // The views of fragment_park, under the names the code uses.
    private val binding get() = FragmentParkBinding.bind(requireView())
    /**
     * Each getter calls FragmentParkBinding.bind(requireView()) again on every access, so these
     * work only while the view exists; before onCreateView returns or after the view is destroyed,
     * requireView throws IllegalStateException.
     */
    private val openParkButton get() = binding.openParkButton
    private val text_park_name get() = binding.parkNameText
    private val text_park_number get() = binding.parkNumberText
    private val text_park_address get() = binding.parkAddressText
    private val capacityTextView get() = binding.capacityTextView
    private val text_total_busy_slot get() = binding.placesText
    private val placesLayout get() = binding.placesLayout
    private val parkSecureLayout get() = binding.parkSecureLayout
    private val text_park_secure get() = binding.parkSecureText
    private val imageview_icon_park_secure get() = binding.parkSecureImage
    private val parkPaymentTypeLayout get() = binding.parkPaymentTypeLayout
    private val text_park_free get() = binding.parkPaymentTypeText
    private val text_locker_type get() = binding.parkTypeText
    private val parkTypeLayout get() = binding.parkTypeLayout
    private val parkElectricLayout get() = binding.parkElectricLayout
    private val parkVideoSurveillanceLayout get() = binding.parkVideoSurveillanceLayout
    private val parkOpeningTimeLayout get() = binding.parkOpeningTimeLayout
    private val text_opening_hours get() = binding.parkOpeningTimeText
    private val parkCommentLayout get() = binding.parkCommentLayout
    private val text_comments get() = binding.parkCommentText
    private val parkClosedLayout get() = binding.parkClosedLayout
    private val complaintParkButton get() = binding.complaintParkButton
    private val map_loading_bar get() = binding.parkLoadingBar
    private val mHost get() = requireBaseActivity()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_park, container, false)
    }

    /**
     * Binding happens here, earlier than onCreateView, so the view getters must not be used by
     * anything the binding triggers before the view exists.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        bindPresenter(presenter, this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, onCreateOptionsMenu and onPrepareOptionsMenu are never invoked for
        // this fragment.
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupOpenParkButton()
    }

    private fun setupOpenParkButton() {
        openParkButton.setOnClickListener {
            presenter.openPark()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_detail_park, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        val menuItem = menu.findItem(R.id.action_favorite)
        // The checked state and the icon both come from presenter.isFavorite.
        // onOptionsItemSelected relies on isChecked to pick the action.
        menuItem.isChecked = presenter.isFavorite
        menuItem.setIcon(if (presenter.isFavorite) R.drawable.ic_favorite_moins else R.drawable.ic_favorite_plus)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Up navigation finishes the whole host activity rather than popping this
                // fragment.
                mHost.finish()
                return true
            }
            R.id.action_favorite -> {
                // Non-subscribers get the sign-in dialog and the presenter is not called. For
                // subscribers, the item's checked state chooses between removeFavorite and
                // addFavorite.
                if (!userSession.account().subscriptionOrNull().isSubscriber()) {
                    // false is passed as forSubscriber to the sign-in dialog.
                    showUserEvent(UserEvent.ADD_PARK_TO_FAVORITE, false)
                } else {
                    if (item.isChecked) {
                        presenter.removeFavorite()
                    } else {
                        presenter.addFavorite()
                    }
                }
                return true
            }
            R.id.action_itinerary -> {
                // The destination comes back through openItinerary.
                presenter.showItinerary()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun dismissOpenParkDialog() {
        // Safe to call repeatedly or before any dialog exists; clearing the field makes the next
        // open step build a fresh dialog.
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    override fun showProximityAlertUI() {
        val dialog = LocateMeDialog(mHost, UserEvent.OPEN_PARK, behavior)
        // Only OK finishes the host, returning a show-my-location flag to the caller; any other
        // action leaves this screen open.
        dialog.setResultListener { action, _ ->
            if (action == VLSDialog.Action.OK) {
                val data = Intent()
                data.putShowMyLocation(true)
                mHost.setResult(AppCompatActivity.RESULT_OK, data)
                mHost.finish()
            }
        }
        dialog.show()
    }

    /**
     * Sections whose data is null are mostly left in their current visibility rather than hidden,
     * so values from an earlier call can stay on screen.
     */
    override fun showPark(park: Park) {
        text_park_name.text = park.name
        text_park_number.text = park.number.toString()

        // With address "1 Rue A", zip "1234" and city "B" this gives "1 Rue A - 1234 B"; with no
        // address it gives " 1234 B" with a leading space, and with all three null an empty
        // string.
        StringBuilder().apply {
            park.address?.let { append("$it -") }
            park.zipCode?.let { append(" $it") }
            park.city?.let { append(" $it") }
        }.let {
            text_park_address.text = it.toString()
        }


        // availability.free fills the places text and availability.total the capacity text, so 5
        // out of 20 reads as "5" and "/20".
        val free = park.availability.total
        val busy = park.availability.free

        // The capacity text is only ever made visible here, never hidden when total is null.
        if (free != null) {
            capacityTextView.apply {
                text = "/$free"
                visibility = View.VISIBLE
            }
        }

        if (busy != null) {
            text_total_busy_slot.apply {
                text = busy.toString()
            }
            placesLayout.visibility = View.VISIBLE
        }

        park.accessType?.let {
            parkSecureLayout.applyVisibility(true)

            // Any other access type still shows the layout but leaves its text and icon unchanged.
            when (it) {
                Park.AccessType.FREE_ACCESS -> {
                    text_park_secure
                        .text = getString(R.string.park_not_secure)
                    imageview_icon_park_secure
                        .setImageResource(R.drawable.ic_park_free)
                }
                Park.AccessType.SECURED -> {
                    text_park_secure
                        .text = getString(R.string.park_secure)
                    imageview_icon_park_secure
                        .setImageResource(R.drawable.ic_park_secure)

                }
                else -> {
                }
            }
        }


        // The payment section is always shown; isFree picks one of the two strings.
        parkPaymentTypeLayout.applyVisibility(true)
        text_park_free
            .text = if (park.isFree) getString(R.string.park_free) else getString(R.string.park_not_free)

        // A null lockerType sets the text to null and leaves the layout's visibility as it was;
        // otherwise the layout is shown and the when covers both types.
        text_locker_type.text = park.lockerType?.let {
            parkTypeLayout.applyVisibility(true)
            when (it) {
                Park.LockerType.COLLECTIVE -> getString(R.string.park_lock_type_collective)
                Park.LockerType.SINGLE -> getString(R.string.park_lock_type_single)
            }
        }

        parkElectricLayout.applyVisibility(park.hasElectricSupport)
        parkVideoSurveillanceLayout.applyVisibility(park.hasSurveillance)

        park.openingHours?.let {
            // Label and hours are joined with no separator; with a 6-character label and hours
            // "8-20" the bold span runs from index 6 to 10. Empty hours hide the layout.
            parkOpeningTimeLayout.applyVisibility(it.isNotEmpty())

            val open = getString(R.string.park_open)
            val text = open + it

            // The opening hours after the label are shown in bold
            text_opening_hours.text = SpannableString(text).apply {
                setSpan(StyleSpan(Typeface.BOLD), open.length, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

        park.comments?.let {
            // Null comments leave the layout untouched, while an empty string hides it.
            parkCommentLayout.applyVisibility(it.isNotEmpty())

            text_comments.text = it
        }

        parkClosedLayout.applyVisibility(park.status == Park.Status.CLOSED)
        // The open button appears only for parks with controlled opening that are not closed.
        openParkButton.applyVisibility(park.hasControlledOpening && park.status != Park.Status.CLOSED)

        // Always shown after showPark and hidden again by showParkLoading; a click opens the FAQ
        // activity for this park.
        complaintParkButton.apply {
            applyVisibility(true)
            setOnClickListener {
                mHost.startFaqsActivity(park)
            }
        }
    }

    override fun showOpenParkSubscriptionFail() {
        // On OK the host finishes with a show-offers flag in the result; other actions just close
        // the dialog.
        NoSubscriptionDialog(mHost, UserEvent.OPEN_PARK).apply {
            setResultListener { action, _ ->
                if (action == VLSDialog.Action.OK) {
                    val data = Intent().apply {
                        putShowOffers(true)
                    }
                    mHost.setResult(AppCompatActivity.RESULT_OK, data)
                    mHost.finish()
                }
            }
        }.show()
    }

    override fun showUserEvent(forEvent: UserEvent, forSubscriber: Boolean) {
        // accountManager comes from the base class.
        SignInDialog(
            mHost, forSubscriber,
            forEvent, accountManager, behavior
        ).show()
    }

    override fun showParkLoading() {
        // The complaint button stays hidden until showPark shows it again.
        complaintParkButton.applyVisibility(false)

        // The safe call skips the loading bar when the binding gives none.
        map_loading_bar?.showLoading()
    }

    override fun showLoadError(error: Throwable) {
        map_loading_bar?.showException(error)
    }

    /**
     * Fills fewer fields than showPark; unlike it, capacity and places are hidden here when their
     * counts are null.
     */
    override fun showOpenPark(park: OpenDataPark) {
        text_park_name.text = park.name
        text_park_number.text = park.number.toString()

        val free = park.availability.total
        val busy = park.availability.free

        free?.let {
            capacityTextView.apply {
                text = "/$it"
            }
        }

        busy?.let {
            text_total_busy_slot.apply {
                text = it.toString()
            }
        }

        capacityTextView.applyVisibility(free != null)
        placesLayout.applyVisibility(busy != null, true)
        parkVideoSurveillanceLayout.applyVisibility(park.hasSurveillance)
        parkPaymentTypeLayout.applyVisibility(true)
        text_park_free
            .text = if (park.isFree) getString(R.string.park_free) else getString(R.string.park_not_free)
    }

    override fun showParkOpenedDialog() {
        // Created lazily, so a dialog already opened by the progress step is reused.
        if (loadingDialog == null) {
            loadingDialog = OpenParkProgressDialog(mHost)
        }
        loadingDialog?.showParkOpened()
    }

    override fun showOpenParkProgressDialog() {
        if (loadingDialog == null) {
            loadingDialog = OpenParkProgressDialog(mHost)
        }
        loadingDialog?.showOpenParkProgress()
    }

    override fun showSuccess() {
        // Shows the base class's progress message for the position search.
        showProgress(getString(R.string.search_position))
    }

    override fun hideParkLoading() {
        // Switches the bar to its empty state rather than removing it.
        map_loading_bar?.showEmptyState()
    }

    override fun openLocationSettings() {
        mHost.startActivateGpsActivity()
    }

    private fun showRationalLocationPermissionDialog() {
        // Used as the rationale callback for the permission request; closing this dialog with any
        // action calls hideLoading.
        LocationPermissionDialog(mHost).apply {
            setResultListener { _, _ -> hideLoading() }
        }.show()
    }

    override fun openItinerary(location: Location) {
        // Fall back to a default start point when no usable location was passed in
        val myLocation = mHost.intent.getUserLocation()?.takeIf {
            // Usable means both coordinates differ from 0.0; a point with either one at exactly
            // 0.0 also falls back.
            it.latitude != 0.0 && it.longitude != 0.0
        } ?: LocationUtils.defaultLocation()

        // saddr is the start and daddr the destination, each written as "latitude,longitude" from
        // Double.toString, such as "49.6,6.1".
        val uri = Uri.parse(
            "http://maps.google.com/maps" +
                    "?saddr=${myLocation.latitude},${myLocation.longitude}" +
                    "&daddr=${location.latitude},${location.longitude}"
        )

        IntentUtils.openUri(mHost, uri)
    }

    @SuppressLint("MissingPermission")
    override fun getMyLocation(): Observable<Location> {
        // andThen requests the location only after the permission step completes; if that step
        // errors, no location is requested and the error reaches the subscriber. Each result is
        // then mapped to the app's Location.
        return mPermissionChecker.grantLocation(
            mHost,
            getString(R.string.permission_location_open_park),
            ::showRationalLocationPermissionDialog
        )
            .andThen(myLocationSource.requestLocation(schedulers.backgroundExecutor))
            .map(GoogleMapper::toLocation)
    }

    /**
     * Reports whether the device's location service is switched on.
     */
    override fun isLocationEnabled(): Boolean = mHost.isLocationServiceEnabled()

    /**
     * Delegates to the base class's showError.
     */
    override fun showErrorDialog(error: Throwable) = showError(error)
}
