/*
 * Drives the main map screen. It puts a search field into the host action bar, switches the marker
 * cluster mode, filters the map groups, and reacts to an injected MapContract presenter through
 * the MapPresenterView callbacks. A motion layout and a single magic button move between a map
 * state, an ongoing-trip state and a stop-trip state, and each state installs its own click
 * handler so the next tap leads to the next state. Stop minute, overflow, via and force unlock
 * first show a progress MessageDialogFragment under the tag "MagicFragment", and later presenter
 * callbacks look that dialog up by tag to turn it into a success or error message. Map events that
 * arrive in arguments, extras or activity results are resolved to a loaded map item, and they are
 * kept in pendingEventBundle until that works.
 */
package com.telmerio.vls.app.map

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.TooltipCompat
import androidx.core.app.ActivityOptionsCompat
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.callback.AlertRedirectListener
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.play.core.tasks.Task
import com.telmerio.cyclocity.vls.core.app.VLSDialog
import com.telmerio.cyclocity.vls.core.domain.model.account.Account
import com.telmerio.cyclocity.vls.core.domain.model.account.Alert
import com.telmerio.cyclocity.vls.core.domain.model.google.places.GooglePlaceDetails
import com.telmerio.cyclocity.vls.core.domain.model.offers.Offer
import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataPark
import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataStation
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.PeriodItem
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.Subscription
import com.telmerio.cyclocity.vls.core.utils.AndroidUtils
import com.telmerio.cyclocity.vls.core.widget.reactivex.clickObservable as actionClick
import com.telmerio.cyclocity.vls.core.widget.reactivex.finishObservable as observeFinish
import com.telmerio.cyclocity.vls.domain.map.exception.ViaException
import com.telmerio.cyclocity.vls.domain.messages.model.notification.NotificationType
import com.telmerio.cyclocity.vls.domain.model.Order
import com.telmerio.cyclocity.vls.domain.model.account.AlertPageRedirection
import com.telmerio.cyclocity.vls.domain.model.cgv.BikeConnection
import com.telmerio.cyclocity.vls.domain.model.shops.Shop
import com.telmerio.vls.ViewIds
import com.telmerio.vls.app.itinerary.ItineraryActivity
import com.telmerio.vls.app.map.dialog.TripSelfCareDialog
import com.telmerio.vls.app.map.model.Filter
import com.telmerio.vls.app.map.model.MapEvent
import com.telmerio.vls.app.map.model.MapGroup
import com.telmerio.vls.app.map.model.MapItem
import com.telmerio.vls.app.map.search.SearchMapActivity
import com.telmerio.vls.app.map.wrapper.ClusterRenderer
import com.telmerio.vls.app.map.wrapper.ClusterRenderer.Mode
import com.telmerio.vls.app.navigation.NavigationFragment
import com.telmerio.vls.app.park.ParkActivity
import com.telmerio.vls.app.shop.detail.ShopActivity
import com.telmerio.vls.app.station.StationActivity
import com.telmerio.vls.app.station.dialog.SelectSubscriptionDialog
import com.telmerio.vls.app.subscribe.RenewalOffersActivity
import com.telmerio.vls.databinding.FragmentMapBinding
import com.telmerio.vls.databinding.MapSearchFieldBinding
import com.telmerio.vls.databinding.StopMinuteCallCrcBinding
import com.telmerio.vls.luxembourg.R
import dialogs2.DialogOptions
import dialogs2.MessageDialogFragment
import app.extensions.*
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import app.utils.Formatters
import java.util.UUID
import javax.inject.Inject
import map.filter.MapItemFilter
import map2.ItineraryInfoWindow
import map2.MapContract
import map2.MapPresenterView
import map.MapView as MapWrapper
import dialogs.DefaultOfferDialog
import app.ui.payment.PaymentInfoDialog
import app.util.AppPreferences
import viewbinding.applyVisibility

/**
 * Lifecycle order matters here: onAttach binds the presenter, and onViewCreated builds the search
 * field, buttons and filter popup. onPrepare, a hook of the base class, then applies contract
 * features and events. Because onPrepare reads the lateinit mFilterPopup, it must not run before
 * onViewCreated has set it.
 */
class MapFragment : HiltMapFragment(), MapPresenterView {

    /**
     * Injected presenter. The fragment hands user actions and the current location to it, asks it
     * for the current trip, and receives its results through the MapPresenterView overrides below.
     */
    @Inject
    override lateinit var presenter: MapContract

    /**
     * Set once in initFilterPopup. Since it is lateinit, a read before onViewCreated throws, which
     * is why onSaveInstanceState checks isInitialized first.
     */
    private lateinit var mFilterPopup: FilterPopup

    /**
     * Holds a bundle whose map event could not be handled yet, because its target item was not on
     * the map. applyPendingEvent and handleSelfCareUnsubscribe prefer it over the fragment
     * arguments. A handled event sets it back to null.
     */
    private var pendingEventBundle: Bundle? = null

    /**
     * The last account passed along with an alert by showAlert. showPaymentInfosDialog reads it
     * and does nothing while it is null.
     */
    private var account: Account? = null

    private var needsRefresh = false

    /**
     * Backing field for the view binding. It is non-null only from onCreateView until
     * onDestroyView clears it.
     */
    private var _binding: FragmentMapBinding? = null

    /**
     * Non-null view of _binding. Reading it before onCreateView or after onDestroyView throws a
     * NullPointerException from the !! operator, so presenter callbacks that touch views must only
     * arrive while the view exists.
     */
    private val binding: FragmentMapBinding get() = _binding!!

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registers this fragment as the presenter's view as soon as it is attached, which is
        // before any view has been created.
        bindPresenter(presenter, this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this flag, onCreateOptionsMenu and onOptionsItemSelected are not called, so the
        // alert and news menu items would never appear.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentMapBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        requireBaseActivity().supportActionBar?.setDisplayShowCustomEnabled(false)
        requireBaseActivity().supportActionBar?.setDisplayShowTitleEnabled(true)
        // Dropping the binding here lets the old view hierarchy be collected while the fragment
        // itself stays alive, for example on the back stack.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupSearchField()
        setupMainViews()
        // Restores the popup's filter selection from the saved state. This is the counterpart of
        // saveState in onSaveInstanceState.
        initFilterPopup(savedInstanceState)
        // The render mode buttons are wired last. setupRenderModeListeners reads
        // mapWrapper.clusterMode, so the map wrapper must already be available when the view is
        // created.
        setupRenderModeListeners()
    }

    private fun setupSearchField() {
        // The field is inflated without a parent because it becomes the action bar's custom view
        // and is not added to the fragment layout.
        val searchFieldBinding = MapSearchFieldBinding.inflate(layoutInflater)
        searchFieldBinding.textView.setOnClickListener(this::onSearchClick)

        // The shell's action bar shows the field in place of the title while the map is there
        // (onDestroyView gives the other screens their title back).
        requireBaseActivity().supportActionBar?.setDisplayShowTitleEnabled(false)
        requireBaseActivity().supportActionBar?.setDisplayShowCustomEnabled(true)
        // A MATCH_PARENT width lets the search field stretch over the action bar space where the
        // title would otherwise be.
        requireBaseActivity().supportActionBar?.setCustomView(
            searchFieldBinding.root,
            ActionBar.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        )
    }

    private fun initFilterPopup(savedInstanceState: Bundle?) {
        // The popup is anchored to the filter button. State is restored before the listener is
        // attached, so restoring does not reach updateMapGroupFilters through this listener.
        val filterPopup = FilterPopup(requireBaseActivity(), binding.filterButton)
            .apply {
                restoreState(savedInstanceState)
                // Only the middle argument, the list of selected Filter.Type values, is used. Each
                // change rebuilds all four group filters and reloads the map.
                setFilterListener { _, filters, _ -> updateMapGroupFilters(filters) }
            }

        binding.filterButton.setOnClickListener { filterPopup.show() }
        mFilterPopup = filterPopup
    }

    private fun setupRenderModeListeners() {
        // The buttons start from the wrapper's current cluster mode, so a mode kept by the wrapper
        // survives a rebuild of the view. Calling setRenderMode with that mode writes the same
        // value back to the wrapper.
        val clusterMode = mapWrapper.clusterMode
        binding.renderModeBikesButton.setOnClickListener(this::onBikesClick)
        binding.renderModeElectricalRemovableBatteryBikesButton.setOnClickListener(this::onElectricalBikesClick)
        binding.renderModeCargosButton.setOnClickListener(this::onCargosClick)
        binding.renderModePlacesButton.setOnClickListener(this::onPlacesClick)
        setRenderMode(clusterMode)
    }

    private fun setupMainViews() {
        // A tap on the dim background only acts in the stop-trip state, where it returns to the
        // ongoing-trip state (see onMagicButtonClick).
        binding.dimBackgroundView.setOnClickListener(this::onMagicButtonClick)

        manageClickOnStopMinuteButton()
        manageClickOnOverflowButton()

        binding.viaButton.setOnClickListener(this::onCenterClick)
        binding.selfCareButton.setOnClickListener(this::onSelfCareClick)

        TooltipCompat.setTooltipText(binding.renderModeBikesButton, getString(R.string.filter_map_titles_array_bike))
        TooltipCompat.setTooltipText(
            binding.renderModeElectricalRemovableBatteryBikesButton,
            getString(R.string.filter_map_titles_array_bike_electrical_removable_batterie)
        )
        TooltipCompat.setTooltipText(binding.renderModeCargosButton, getString(R.string.filter_map_titles_array_cargo_bike))
        TooltipCompat.setTooltipText(binding.renderModePlacesButton, getString(R.string.filter_map_titles_array_place))

        // The magic button starts in the plain map state. Presenter callbacks such as
        // showOngoingTrip or showBikeConnection switch it later.
        showMapState()

        // Alerts
        binding.alertView.setOnChoiceChangedListener(object : AlertRedirectListener {
            // Maps the alert's redirection target to an action. PAYMENTS opens the payments
            // screen. CREDIT_CARD opens the payment dialog, which needs an account stored by
            // showAlert. SUBSCRIPTIONS reloads the current offer. RESUBSCRIPTIONS calls showBike
            // with the alert's uuid, which may be null. Any other target is ignored.
            override fun onAlertPageRedirect(page: AlertPageRedirection, uuid: UUID?) {
                when (page) {
                    AlertPageRedirection.PAYMENTS -> navigateToPayments()
                    AlertPageRedirection.CREDIT_CARD -> showPaymentInfosDialog()
                    AlertPageRedirection.SUBSCRIPTIONS -> presenter.loadCurrentOffer()
                    AlertPageRedirection.RESUBSCRIPTIONS -> presenter.showBike(uuid)
                    else -> {}
                }
            }
        })

        // The lock button is looked up by id in the inflated view and forced visible. A tap only
        // calls presenter.refreshOpenData.
        requireView().findViewById<ImageView>(R.id.bikeLockButton).visibility = View.VISIBLE
        requireView().findViewById<ImageView>(R.id.bikeLockButton).setOnClickListener(this::onBikeLockClick)
    }

    /**
     * Sets the selected flag on the one button that matches the mode, then passes the mode to the
     * wrapper, which clusters markers for it. For example, CARGOS selects only
     * renderModeCargosButton and clears the bikes, electrical and places buttons.
     */
    fun setRenderMode(mode: ClusterRenderer.Mode) {
        binding.renderModeBikesButton.isSelected = mode == Mode.BIKES
        binding.renderModeElectricalRemovableBatteryBikesButton.isSelected = mode == Mode.ELECTRICAL_REMOVABLE_BATTERY_BIKES
        binding.renderModeCargosButton.isSelected = mode == Mode.CARGOS
        binding.renderModePlacesButton.isSelected = mode == Mode.PLACES

        mapWrapper.setClusterMode(mode)
    }

    override fun onStart() {
        super.onStart()

        binding.toastLayout.hideAfter()

        // Once the fragment is prepared, loading is re-evaluated from the arguments only, marking
        // loading when they carry a RIDE_END notification.
        if (isPrepared()) {
            presenter.setLoading(isRideEnd(arguments))
        }
    }

    override fun onPrepare(extras: Bundle?) {
        super.onPrepare(extras)

        // The popup's filter choices are rebuilt from the contract's features on every prepare, so
        // they follow the current contract.
        mFilterPopup.updateFilters(behavior.contract.features)

        // The arguments take precedence; the extras are read for the notification type only when
        // the fragment has no arguments.
        presenter.setLoading(
            isRideEnd(arguments ?: extras)
        )

        // These steps run after the loading flag is set. handleSelfCareUnsubscribe reads the
        // pending bundle or the arguments, updateRenderModeButtons reads contract features, and
        // trackScreenView reads the stored version.
        handleSelfCareUnsubscribe()
        updateRenderModeButtons()
        trackScreenView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Skips saving when onViewCreated never set the popup, because reading the lateinit
        // property then would throw.
        if (this::mFilterPopup.isInitialized) {
            mFilterPopup.saveState(outState)
        }
    }

    private fun onSearchClick(button: View) {
        openSearch()
    }

    private fun onBikesClick(button: View) {
        setRenderMode(Mode.BIKES)
    }

    private fun onElectricalBikesClick(button: View) {
        setRenderMode(Mode.ELECTRICAL_REMOVABLE_BATTERY_BIKES)
    }

    private fun onCargosClick(button: View) {
        setRenderMode(Mode.CARGOS)
    }

    private fun onPlacesClick(button: View) {
        setRenderMode(Mode.PLACES)
    }

    private fun onCenterClick(button: View) {
        // The via request is sent with the current location, or with null when the wrapper has no
        // location yet.
        presenter.activateVia(mapWrapper.myLocation?.origin)
    }

    private fun onSelfCareClick(button: View) {
        showSelfCareUI()
    }

    private fun onBikeLockClick(view: View) {
        presenter.refreshOpenData()
    }

    private fun manageClickOnOverflowButton() {
        binding.overflowButton.setOnClickListener(this::onOverflowButtonClick)
    }

    private fun onOverflowButtonClick(view: View) {
        // Nothing happens without a current trip. With a trip, Bluetooth permission is requested
        // first, and overflow is activated only when the callback reports true.
        presenter.getTrip()?.let { trip ->
            showBluetoothPermissionDialog {
                if (it) {
                    presenter.activateOverflow(trip, mapWrapper.myLocation?.origin)
                }
            }
        }
    }

    private fun onMagicButtonClick(view: View) {
        // Only the stop-trip state reacts to this tap. In any other motion state it is ignored.
        if (binding.motionLayout.currentState == R.id.showStopTrip) {
            showOngoingTrip()
        }
    }

    private fun manageClickOnStopMinuteButton() {
        binding.stopMinuteButton.setOnClickListener(this::onStopMinuteButtonClick)
    }

    private fun onStopMinuteButtonClick(view: View) {
        // Same flow as the overflow button. No trip means no action, and stop minute starts only
        // after the Bluetooth permission callback returns true.
        presenter.getTrip()?.let { trip ->
            showBluetoothPermissionDialog {
                if (it) {
                    presenter.activateStopMinute(trip)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (needsRefresh) {
            needsRefresh = false
        }
    }

    override fun onPause() {
        super.onPause()
        // Closes the filter popup whenever the fragment pauses. It opens again only on a new tap
        // on the filter button.
        mFilterPopup.dismiss()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_map, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returning true marks the alert and news items as handled. Any other id goes to the base
        // implementation.
        return when (item.itemId) {
            R.id.nav_item_alert -> {
                requireBaseActivity().startGarteMexActivity()
                true
            }
            R.id.nav_item_news -> {
                navigateToNews()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun navigateToNews() {
        val navController = NavHostFragment.findNavController(this)
        navController.navigate(R.id.nav_news)
    }

    // MapPresenterView
    override fun showEmptyState() {
        notifyMagicFragment()
    }

    override fun showSubscriptions() {
        notifyMagicFragment()
    }

    override fun showMapState() {
        // Resets the magic button to the map state. The free-minutes label is hidden, a tap looks
        // for the nearest station, both arrows are hidden, and the Bluetooth layout and both
        // progress bars are disabled.
        binding.motionLayout.transitionToState(R.id.showMap)
        binding.selfcareViaFreeMinutes.applyVisibility(false)

        val productName = getString(R.string.product_name)

        binding.magicButton.setEnabled(true)
        binding.magicButton.setOnClickListener(this::onLocateClick)
        binding.magicUpArrow.setVisibility(View.INVISIBLE)
        binding.magicImageView.setImageResource(R.drawable.ic_free_bike)
        binding.magicTextView.setText(getString(R.string.free_bike, productName))
        binding.magicDownArrow.setVisibility(View.INVISIBLE)
        binding.bluetoothLayout.setVisibility(View.INVISIBLE)
        binding.bluetoothLayout.setEnabled(false)
        binding.bluetoothProgressBar.setEnabled(false)
        binding.unlockProgressBar.setEnabled(false)
    }

    private fun trackScreenView() {
        // Passes the version stored by onReviewDone to presenter.showMessage, together with the
        // same literal that onReviewDone saves. Once a review flow has completed and been stored,
        // the two values match.
        AppPreferences.VersionPreferences.getLastVersion().let { lastVersion ->
            presenter.showMessage(lastVersion, "1.36.0")
        }
    }

    private fun onLocateClick(view: View) {
        // Asks the presenter for the station nearest the current location. A missing location is
        // passed on as null.
        presenter.showNearestStation(mapWrapper.myLocation?.origin)
    }

    override fun showBikeLocked() {
        binding.toastLayout.showMessage(getString(R.string.stop_minute_bike_locked))
    }

    override fun showOngoingTrip() {
        // Ongoing-trip state. A tap on the magic button then opens the stop-trip state through
        // onStopTripClick.
        binding.motionLayout.transitionToState(R.id.showOngoingTrip)

        val hasStopMinute = behavior.contract.features.isStopMinuteEnabled
        val hasOverflow = behavior.contract.features.isOverflowEnabled
        // The token comes from the presenter's trip. No trip, a null token or a blank token all
        // give false. For example, with stop minute on, overflow off and token "abc", the
        // Bluetooth layout and the stop minute button show and the overflow button hides. With a
        // blank token, all three hide whatever the features say.
        val hasValidToken = presenter.getTrip()?.token.let { !it.isNullOrBlank() }
        val showStopTrip = hasValidToken && (hasStopMinute || hasOverflow)

        binding.magicButton.setEnabled(true)
        binding.magicButton.setOnClickListener(this::onStopTripClick)
        binding.magicUpArrow.applyVisibility(true, true)

        binding.magicImageView.setImageResource(R.drawable.ic_velo_blanc)
        binding.magicTextView.setText(getString(R.string.map_make_stop))
        binding.magicDownArrow.setVisibility(View.INVISIBLE)
        binding.bluetoothLayout.applyVisibility(showStopTrip, true)
        binding.stopMinuteButton.applyVisibility(hasStopMinute && hasValidToken)
        binding.overflowButton.applyVisibility(hasOverflow && hasValidToken)
        binding.viaButton.setVisibility(View.VISIBLE)
    }

    override fun showCurrentLocation() {
        notifyMagicFragment()
    }

    override fun hideRoute() {
        notifyMagicFragment()
    }

    fun navigateToPayments() {
        context?.startNavigationActivity(R.id.nav_payments)
    }

    override fun openLocationSettings() {
        requireBaseActivity().startActivateGpsActivity()
    }

    override fun showReviewFlow() {
        // Show review flow
        val manager = ReviewManagerFactory.create(requireContext())
        val request = manager.requestReviewFlow()
        request.addOnCompleteListener {
            launchReviewFlow(manager, this, it)
        }
    }

    private fun launchReviewFlow(
        manager: ReviewManager,
        fragment: MapFragment,
        task: Task<ReviewInfo>
    ) {
        // A failed request stops here, so onReviewDone is not called and the stored version stays
        // unchanged. trackScreenView then passes the older version again on the next prepare.
        if (task.isSuccessful) {
            val reviewInfo = task.result
            manager.launchReviewFlow(fragment.requireActivity(), reviewInfo).addOnCompleteListener {
                onReviewDone(it)
            }
        }
    }

    private fun notifyMagicFragment() {
        // Dismisses whichever dialog was shown under the "MagicFragment" tag by the activating
        // methods. Nothing happens when no fragment has that tag or it is not a DialogFragment.
        val magicFragment = childFragmentManager.findFragmentByTag("MagicFragment")
        (magicFragment as? androidx.fragment.app.DialogFragment)?.dismiss()
    }

    private fun onReviewDone(task: Task<*>) {
        // Stores the version literal once launchReviewFlow completes, whatever the task result.
        AppPreferences.VersionPreferences.saveLastVersion("1.36.0")
    }

    override fun showAlert(alert: Alert, account: Account?) {
        // The account is kept with the alert so that a later CREDIT_CARD redirection can open the
        // payment dialog for it.
        binding.alertView.showAlert(alert)
        this.account = account
    }

    override fun navigateToSubscriptions() {
        context?.startNavigationActivity(R.id.nav_subscriptions)
    }

    override fun reloadMap() {
        mapWrapper.reloadMap()
    }

    override fun showStopMinuteActivating() {
        // Shows a progress dialog under the shared "MagicFragment" tag. Later success or error
        // callbacks find it by that tag and rebind its options, so this call must come first for
        // them to show anything.
        MessageDialogFragment()
            .also { dialog ->
                dialog.show(childFragmentManager, "MagicFragment")
                dialog.bindOptions(
                    DialogOptions.Builder()
                        .setMessage(getString(R.string.stop_minute_activating))
                        .setIcon(R.drawable.ic_popin_connexion_velo)
                        .setColor(R.color.colorTertiary)
                        .enableProgress()
                        .build()
                )
            }
    }

    override fun showForceUnlockInProgress() {
        // The same tagged progress dialog. showForceUnlockSuccess and showForceUnlockError later
        // replace its content.
        MessageDialogFragment()
            .also { dialog ->
                dialog.show(childFragmentManager, "MagicFragment")
                dialog.bindOptions(
                    DialogOptions.Builder()
                        .setMessage(getString(R.string.stop_minute_bike_force_unlock_inprogress))
                        .setIcon(R.drawable.ic_popin_deverrouillage_demande)
                        .setColor(R.color.colorTertiary)
                        .enableProgress()
                        .build()
                )
            }
    }

    override fun showViaActivating() {
        // The tagged progress dialog for via. showViaSuccess and the via error callbacks rebind
        // it.
        MessageDialogFragment()
            .also { dialog ->
                dialog.show(childFragmentManager, "MagicFragment")
                dialog.bindOptions(
                    DialogOptions.Builder()
                        .setMessage(getString(R.string.via_activating))
                        .setIcon(R.drawable.ic_popin_of_request)
                        .setColor(R.color.colorTertiary)
                        .enableProgress()
                        .build()
                )
            }
    }

    override fun showForceUnlockSuccess() {
        // If the tagged dialog is missing or is not a MessageDialogFragment, the let block does
        // nothing. This success message counts down from 5, while the other result dialogs use 10.
        childFragmentManager.findFragmentByTag("MagicFragment").let { f ->
            if (f is MessageDialogFragment) {
                f.bindOptions(
                    DialogOptions.Builder()
                        .setMessage(getString(R.string.stop_minute_bike_force_unlock_success))
                        .setIcon(R.drawable.ic_popin_deverrouillage_demande_ok)
                        .setColor(R.color.colorTertiary)
                        .setCountDown(5, null)
                        .enableSkip()
                        .build()
                )
            }
        }
    }

    override fun showUnlockProgress() {
        // Disables the magic button while an unlock runs, so it cannot be tapped again.
        // hideUnlockProgress undoes both changes.
        binding.magicButton.setEnabled(false)
        binding.unlockProgressBar.setEnabled(true)
    }

    override fun showOverflowSuccess() {
        // Overflow success rebinds the tagged dialog with the how-to-lock view, a connected header
        // and a 10 countdown that can be skipped.
        childFragmentManager.findFragmentByTag("MagicFragment").let { f ->
            if (f is MessageDialogFragment) {
                f.bindOptions(
                    DialogOptions.Builder()
                        .setMessage(getString(R.string.overflow_activate_success))
                        .setCustomView(R.layout.stop_trip_how_to_lock)
                        .setIcon(R.drawable.ic_popin_of_request_ok)
                        .setColor(R.color.colorTertiary)
                        .setHeader(
                            R.drawable.ic_connexion_velo,
                            getString(R.string.stop_minute_connected)
                        )
                        .setCountDown(10, null)
                        .enableSkip()
                        .build()
                )
            }
        }
    }

    override fun hideAlert() {
        binding.alertView.hide()
    }

    override fun showStations(stations: List<OpenDataStation>) {
        // Hands the stations to the wrapper's STATIONS group, each wrapped as MapItem.Station.
        // Unlike showShops, no reloadMap follows.
        mapWrapper.updateGroupItems(MapGroup.STATIONS, stations.map(MapItem::Station))
    }

    override fun showParks(parks: List<OpenDataPark>) {
        mapWrapper.updateGroupItems(MapGroup.PARKS, parks.map { MapItem.Park(it) })
    }

    override fun showStationDetails(station: MapItem.Station) {
        // The camera moves to the station before its screen opens. The screen's answer comes back
        // in onActivityResult under REQUEST_STATION_DETAILS.
        mapWrapper.moveCamera(station)
        startActivityForResult(
            Intent(requireBaseActivity(), StationActivity::class.java).apply {
                putMyLocation(mapWrapper.myLocation?.origin)
                putStationDetail(station.origin)
            },
            REQUEST_STATION_DETAILS
        )
    }

    private fun updateRenderModeButtons() {
        // The electrical and cargo buttons show only when the contract features enable them. The
        // bikes and places buttons are not touched here.
        binding.renderModeElectricalRemovableBatteryBikesButton.applyVisibility(behavior.contract.features.hasElectricalBikesWithRemovableBattery)
        binding.renderModeCargosButton.applyVisibility(behavior.contract.features.isCargoEnabled)
    }

    override fun hideUnlockProgress() {
        binding.magicButton.setEnabled(true)
        binding.unlockProgressBar.setEnabled(false)
    }

    override fun showTripDuration(timeLeft: Long) {
        binding.ongoingTripCounterTextView.text = Formatters.DisplayFormatters.formatDuration(timeLeft)
    }

    override fun showBikeUnlocked() {
        binding.toastLayout.showMessage(getString(R.string.stop_minute_bike_unlock_success))
    }

    override fun showLocationUnavailable() {
        AndroidUtils.showDialogFromResource(requireBaseActivity(), R.string.unavailable_location)
    }

    override fun showShops(shops: List<Shop>) {
        mapWrapper.updateGroupItems(MapGroup.SHOPS, shops.map { MapItem.ShopItem(it) })
        // Shops are followed by a reload, so the new group items are drawn at once.
        reloadMap()
    }

    override fun navigateToOffers() {
        context?.startNavigationActivity(R.id.nav_offers)
    }

    override fun showRefresh() {
        // Do Nothing
    }

    override fun applyPendingEvent() {
        (pendingEventBundle ?: arguments)?.let { invalidateCameraPosition(it) }
    }

    override fun showOverflowActivating() {
        // The tagged progress dialog for overflow, later rebound by showOverflowSuccess or one of
        // the overflow error callbacks.
        MessageDialogFragment()
            .also { d ->
                d.show(childFragmentManager, "MagicFragment")
                d.bindOptions(
                    DialogOptions.Builder()
                        .setMessage(getString(R.string.overflow_activating))
                        .setIcon(R.drawable.ic_popin_of_request)
                        .setColor(R.color.colorTertiary)
                        .enableProgress()
                        .build()
                )
            }
    }

    override fun showViaSuccess() {
        childFragmentManager.findFragmentByTag("MagicFragment").let { f ->
            if (f is MessageDialogFragment) {
                // The fixed 15 is both the plural quantity and its format argument. The message
                // therefore receives "15 " followed by that plural text, and then the service name
                // from behavior.
                val d = 15
                val duration = resources.getQuantityString(R.plurals.itinerary_duration_minutes, d, d)
                val text = "$d $duration"
                f.bindOptions(
                    DialogOptions.Builder()
                        .setMessage(
                            getString(
                                R.string.ask_via_success_message,
                                text,
                                behavior.serviceName
                            )
                        )
                        .setIcon(R.drawable.ic_popin_of_request_ok)
                        .setColor(R.color.colorTertiary)
                        .setCountDown(10, null)
                        .enableSkip()
                        .build()
                )
            }
        }
    }

    override fun showOffer(defaultOffer: Offer) {
        // The offer dialog is shown directly on the activity. It does not use the "MagicFragment"
        // tag.
        DefaultOfferDialog(requireBaseActivity(), defaultOffer).show()
    }

    override fun showPeriod(periodItem: PeriodItem) {
        startActivity(
            Intent(requireBaseActivity(), RenewalOffersActivity::class.java).apply {
                // The renewal screen receives both the period's offer and the period item itself.
                putOffer(periodItem.offer)
                putSubscriptionPeriod(periodItem)
            }
        )
    }

    override fun showViaError(error: Throwable) {
        childFragmentManager.findFragmentByTag("MagicFragment").let { f ->
            if (f is MessageDialogFragment) {
                // Via errors share one generic message. showViaProximityError and
                // showStationNotFull have their own texts.
                f.bindOptions(
                    DialogOptions.Builder()
                        .setMessage(getString(R.string.via_generic_error))
                        .setIcon(R.drawable.ic_popin_of_request_ko)
                        .setColor(R.color.colorTertiary)
                        .setCountDown(10, null)
                        .enableSkip()
                        .build()
                )
            }
        }
    }

    override fun showOverflowStandsUnavailable(error: Throwable) {
        childFragmentManager.findFragmentByTag("MagicFragment").let { f ->
            if (f is MessageDialogFragment) {
                // The error argument is not read. Only the message differs from the other overflow
                // errors.
                f.bindOptions(
                    DialogOptions.Builder()
                        .setMessage(getString(R.string.overflow_not_available_stands_error))
                        .setIcon(R.drawable.ic_popin_of_request_ko)
                        .setColor(R.color.colorTertiary)
                        .setCountDown(10, null)
                        .enableSkip()
                        .build()
                )
            }
        }
    }

    override fun showOverflowError(error: Throwable) {
        childFragmentManager.findFragmentByTag("MagicFragment").let { f ->
            if (f is MessageDialogFragment) {
                f.bindOptions(
                    DialogOptions.Builder()
                        .setMessage(getString(R.string.overflow_activate_fail))
                        .setIcon(R.drawable.ic_popin_of_request_ko)
                        .setColor(R.color.colorTertiary)
                        .setCountDown(10, null)
                        .enableSkip()
                        .build()
                )
            }
        }
    }

    override fun showOverflowStationError(error: Throwable) {
        childFragmentManager.findFragmentByTag("MagicFragment").let { f ->
            if (f is MessageDialogFragment) {
                f.bindOptions(
                    DialogOptions.Builder()
                        .setMessage(getString(R.string.overflow_station_error))
                        .setIcon(R.drawable.ic_popin_of_request_ko)
                        .setColor(R.color.colorTertiary)
                        .setCountDown(10, null)
                        .enableSkip()
                        .build()
                )
            }
        }
    }

    override fun showStopMinuteError(error: Throwable) {
        childFragmentManager.findFragmentByTag("MagicFragment").let { f ->
            if (f is MessageDialogFragment) {
                f.bindOptions(
                    DialogOptions.Builder()
                        .setMessage(getString(R.string.stop_minute_activate_fail))
                        .setIcon(R.drawable.ic_popin_am_demande_ko)
                        .setColor(R.color.colorTertiary)
                        .setCountDown(10, null)
                        .enableSkip()
                        .build()
                )
            }
        }
    }

    override fun showStationNotFull(error: ViaException.StationNotFullViaException) {
        childFragmentManager.findFragmentByTag("MagicFragment").let { f ->
            if (f is MessageDialogFragment) {
                // Unlike the other errors, this message is filled from the exception's
                // availableStands and stationNumber.
                f.bindOptions(
                    DialogOptions.Builder()
                        .setMessage(
                            getString(
                                R.string.via_station_full_error,
                                error.availableStands,
                                error.stationNumber
                            )
                        )
                        .setIcon(R.drawable.ic_popin_of_request_ko)
                        .setColor(R.color.colorTertiary)
                        .setCountDown(10, null)
                        .enableSkip()
                        .build()
                )
            }
        }
    }

    override fun showOverflowStationNotFull(error: Throwable) {
        childFragmentManager.findFragmentByTag("MagicFragment").let { f ->
            if (f is MessageDialogFragment) {
                f.bindOptions(
                    DialogOptions.Builder()
                        .setMessage(getString(R.string.overflow_not_full_station_error))
                        .setIcon(R.drawable.ic_popin_of_request_ko)
                        .setColor(R.color.colorTertiary)
                        .setCountDown(10, null)
                        .enableSkip()
                        .build()
                )
            }
        }
    }

    override fun showViaProximityError(error: Throwable) {
        childFragmentManager.findFragmentByTag("MagicFragment").let { f ->
            if (f is MessageDialogFragment) {
                f.bindOptions(
                    DialogOptions.Builder()
                        .setMessage(getString(R.string.via_proximity_error))
                        .setIcon(R.drawable.ic_popin_of_request_ko)
                        .setColor(R.color.colorTertiary)
                        .setCountDown(10, null)
                        .enableSkip()
                        .build()
                )
            }
        }
    }

    override fun showOverflowProximityError(error: Throwable) {
        childFragmentManager.findFragmentByTag("MagicFragment").let { f ->
            if (f is MessageDialogFragment) {
                f.bindOptions(
                    DialogOptions.Builder()
                        .setMessage(getString(R.string.overflow_proximity_error))
                        .setIcon(R.drawable.ic_popin_of_request_ko)
                        .setColor(R.color.colorTertiary)
                        .setCountDown(10, null)
                        .enableSkip()
                        .build()
                )
            }
        }
    }

    override fun showBluetoothDisabled(error: Throwable) {
        val productName = getString(R.string.product_name)
        // Bluetooth, unlock and availability messages go to the toast layout instead of the tagged
        // dialog, so they show even when no progress dialog is open.
        binding.toastLayout.showMessage(getString(R.string.stop_minute_bluetooth_disabled, productName))
    }

    override fun showUnlockError(error: Throwable) {
        val productName = getString(R.string.product_name)
        binding.toastLayout.showMessage(getString(R.string.stop_minute_bike_unlock_error, productName))
    }

    override fun showStopMinuteUnavailable(error: Throwable) {
        binding.toastLayout.showMessage(getString(R.string.stop_minute_unavailable))
    }

    override fun showTechnicalIssue() {
        binding.toastLayout.showMessage(getString(R.string.stop_trip_technical_issue))
    }

    override fun showStopMinuteAvailable() {
        binding.toastLayout.showMessage(getString(R.string.stop_minute_available))
    }

    override fun hideToast() {
        binding.toastLayout.hideAfter()
    }

    override fun showForceUnlockError(error: Throwable) {
        childFragmentManager.findFragmentByTag("MagicFragment").let { f ->
            if (f is MessageDialogFragment) {
                f.bindOptions(
                    DialogOptions.Builder()
                        .setMessage(getString(R.string.stop_minute_bike_force_unlock_error))
                        .setCustomView(R.layout.stop_minute_call_crc) { stub, inflated ->
                            inflateCallCrcLayout(stub, inflated)
                        }
                        .setIcon(R.drawable.ic_popin_deverrouillage_demande_ko)
                        .setColor(R.color.colorTertiary)
                        .setCountDown(10, null)
                        .enableSkip()
                        .build()
                )
            }
        }
    }

    override fun buildSubscriptions(subscriptions: List<Subscription>, offers: List<Offer>): Observable<Subscription> {
        // Shows the selection dialog and emits one Subscription for each SELECT action, read from
        // the result Intent. context!! throws when the fragment is not attached.
        return SelectSubscriptionDialog(context!!, subscriptions, offers)
            .also { it.show() }
            .actionClick(VLSDialog.Action.SELECT)
            .map(Intent::getSubscription)
    }

    override fun observeLoggedIn(): Single<Boolean> {
        // Resolves to whether the user chose to enable Bluetooth after the stop minute prompt. See
        // showEnableBluetoothDialog for how the answer is read.
        return showEnableBluetoothDialog(R.string.stop_minute_enable_bluetooth)
    }

    override fun observeNetworkState(): Single<Boolean> {
        // Same dialog as observeLoggedIn, but with the overflow prompt.
        return showEnableBluetoothDialog(R.string.overflow_enable_bluetooth)
    }

    override fun onMapWrapperReady(wrapper: MapWrapper) {
        // Each tapped cluster item opens the screen for its kind, and other kinds are ignored. The
        // listener returns true for every item, including ignored ones.
        wrapper.setClusterItemListener { item ->
            when (item) {
                is MapItem.Station -> showStationDetails(item)
                is MapItem.Park -> openParkDetail(item)
                is MapItem.ShopItem -> openShopDetail(item)
                else -> {}
            }
            true
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only successful results that carry an Intent are routed. Cancelled results, a null
        // Intent and REQUEST_PAY do nothing here.
        if (resultCode == Activity.RESULT_OK && data != null) {
            when (requestCode) {
                REQUEST_STATION_DETAILS -> {
                    // The first matching flag wins, so a result asking for my location is handled
                    // before offers and account.
                    when {
                        data.isShowMyLocation() -> mapWrapper.enableMyLocation(false)
                        data.isShowOffers() -> requireBaseActivity().startNavigationActivity(R.id.nav_offers)
                        data.isShowAccountProfile() -> requireBaseActivity().startNavigationActivity(R.id.nav_account)
                    }
                }
                REQUEST_SEARCH -> {
                    // The search result's extras are read for a map event and an origin item,
                    // exactly like a pending bundle.
                    data.extras?.let { b ->
                        invalidateCameraPosition(b)
                    }
                }
                REQUEST_PARK_DETAILS -> {
                    // Here offers are checked before my location, the reverse of the station
                    // branch.
                    when {
                        data.isShowOffers() -> requireBaseActivity().startNavigationActivity(R.id.nav_offers)
                        data.isShowMyLocation() -> mapWrapper.enableMyLocation(false)
                    }
                }
            }
        }
    }

    override fun isLocationEnabled(): Boolean {
        return requireBaseActivity().isLocationServiceEnabled()
    }

    fun showStopTripState() {
        // Stop-trip state. The magic button now leads back to the ongoing trip, and the down arrow
        // replaces the up arrow.
        binding.motionLayout.transitionToState(R.id.showStopTrip)
        binding.magicButton.setOnClickListener(this::onStopTripNavClick)
        binding.magicUpArrow.visibility = View.INVISIBLE
        binding.magicDownArrow.visibility = View.VISIBLE
    }

    private fun onStopTripNavClick(view: View) {
        showOngoingTrip()
    }

    private fun onStopTripClick(view: View) {
        showStopTripState()
    }

    private fun isRideEnd(bundle: Bundle?): Boolean {
        // A null bundle, or one without a notification type, gives false.
        return bundle?.getNotificationType() == NotificationType.RIDE_END
    }

    private fun showEnableBluetoothDialog(message: Int): Single<Boolean> {
        // Shows a dialog with a do-not-ask option and turns its single finish event into a Single.
        // The result is true only when the dialog finishes with Action.OK. The do-not-ask choice
        // (false when the extra is missing) and that result go to presenter.setFlags before the
        // Single emits. singleOrError makes the Single fail if the dialog finishes with no event
        // or with more than one.
        return VLSDialog.Builder(requireBaseActivity())
            .setMessage(message)
            .setNegativeButton(R.string.permission_dialog_yes)
            .setPositiveButton(R.string.permission_dialog_no)
            .setDoNotAskAgain(true)
            .show()
            .observeFinish()
            .singleOrError()
            .map { pair ->
                val doNotAsk = pair.second.getBooleanExtra("DO_NOT_ASK_KEY", false)
                val mustEnable = pair.first == VLSDialog.Action.OK
                presenter.setFlags(doNotAsk, mustEnable)
                mustEnable
            }
    }

    @SuppressLint("MissingPermission")
    private fun showBluetoothPermissionDialog(callback: (Boolean) -> Unit) {
        // Asks the shared permission checker for Bluetooth permissions with the given explanation.
        // The callback receives the grant result, and the callers in this class act only on true.
        mPermissionChecker.requestBluetoothPermissions(
            requireBaseActivity(),
            getString(R.string.permission_bluetooth_dialog_message),
            null,
            callback
        )
    }

    override fun showStopTripAlertSuccess() {
        childFragmentManager.findFragmentByTag("MagicFragment").let { f ->
            if (f is MessageDialogFragment) {
                // Stop minute success rebinds the tagged dialog with the how-to-lock view and the
                // connected header, mirroring showOverflowSuccess.
                f.bindOptions(
                    DialogOptions.Builder()
                        .setMessage(getString(R.string.stop_minute_activate_success))
                        .setCustomView(R.layout.stop_trip_how_to_lock)
                        .setIcon(R.drawable.ic_popin_am_demande_ok)
                        .setColor(R.color.colorTertiary)
                        .setHeader(
                            R.drawable.ic_connexion_velo,
                            getString(R.string.stop_minute_connected)
                        )
                        .setCountDown(10, null)
                        .enableSkip()
                        .build()
                )
            }
        }
    }

    private fun onUnlockTripClick(view: View) {
        // Used as the magic button handler while on a trip, set by showBikeConnection. Without a
        // trip nothing is unlocked.
        presenter.getTrip()?.let { trip ->
            presenter.unlockBike(trip)
        }
    }

    override fun showBikeConnection(bikeConnection: BikeConnection, isOnTrip: Boolean) {
        // On a trip, the layout moves to the ongoing-trip state and a tap unlocks the bike. Off a
        // trip, the state is left as is and a tap toggles between the stop-trip and ongoing-trip
        // states.
        if (isOnTrip) {
            binding.motionLayout.transitionToState(R.id.showOngoingTrip)
            binding.magicButton.setOnClickListener(this::onUnlockTripClick)
        } else {
            binding.magicButton.setOnClickListener(this::onMagicToggleClick)
        }

        // With isOnTrip true, both arrows hide and the closed-lock image and unlock text show.
        // With isOnTrip false, the up arrow shows unless the layout is in the stop-trip state, in
        // which case the down arrow shows instead. The Bluetooth layout is enabled only for
        // CONNECTED, and the progress bar only for CONNECTING.
        val isStopTrip = binding.motionLayout.currentState == R.id.showStopTrip
        val productName = getString(R.string.product_name)

        binding.magicUpArrow.applyVisibility(!isStopTrip && !isOnTrip, true)
        binding.magicTextView.text = if (isOnTrip) {
            getString(R.string.map_ongoing_trip_unlock, productName)
        } else {
            getString(R.string.map_make_stop)
        }
        binding.magicImageView.setImageResource(if (isOnTrip) R.drawable.ic_cadenas_ferme else R.drawable.ic_velo_blanc)
        binding.magicDownArrow.applyVisibility(isStopTrip && !isOnTrip, true)
        binding.bluetoothLayout.isEnabled = bikeConnection == BikeConnection.CONNECTED
        binding.bluetoothProgressBar.isEnabled = bikeConnection == BikeConnection.CONNECTING
    }

    private fun onMagicToggleClick(view: View) {
        // Toggles between the two trip states on each tap, using the motion layout's current state
        // as the switch.
        if (binding.motionLayout.currentState == R.id.showStopTrip) {
            showOngoingTrip()
        } else {
            showStopTripState()
        }
    }

    fun showSelfCareUI() {
        // Show the dialog
        TripSelfCareDialog(requireBaseActivity())
            .apply {
                // Only a SELECT result whose OPERATION extra is FORCE_UNLOCK does anything. A
                // missing or different extra becomes null or another value through the as? cast
                // and falls to the else branch. Force unlock still needs a trip and granted
                // Bluetooth permission.
                setResultListener { action, data ->
                    if (action == VLSDialog.Action.SELECT) {
                        when (data?.getSerializableExtra("OPERATION") as? TripSelfCareDialog.Operation) {
                            TripSelfCareDialog.Operation.FORCE_UNLOCK -> {
                                presenter.getTrip()?.let { trip ->
                                    showBluetoothPermissionDialog {
                                        if (it) {
                                            presenter.forceUnlockBike(trip)
                                        }
                                    }
                                }
                            }
                            else -> {
                                // Do Nothing
                            }
                        }
                    }
                }
            }
            .show()
    }

    private fun updateMapGroupFilters(filters: List<Filter.Type>) {
        // Worked example: with only PARKS selected on a contract that has banking stations,
        // stations are rejected, parks are accepted, and places and shops stay visible.
        val stationSelected = filters.contains(Filter.Type.STATIONS)
        val bankingStationSelected = filters.contains(Filter.Type.BANKING_STATIONS)
        val parkSelected = filters.contains(Filter.Type.PARKS)

        // Stations are hidden completely when the contract has banking stations and neither
        // station filter is chosen. Otherwise StationFilter decides per station, and the cast lets
        // it share the MapItemFilter<MapItem> type of rejectAll.
        val stationsFilter = if (behavior.contract.features.hasBankingStations && (!stationSelected && !bankingStationSelected)) {
            MapItemFilter.rejectAll
        } else {
            StationFilter(stationsSelected = stationSelected, bankingSelected = bankingStationSelected) as MapItemFilter<MapItem>
        }
        val parksFilter: MapItemFilter<MapItem> = if (parkSelected) MapItemFilter.acceptAll else MapItemFilter.rejectAll

        // Show stations
        mapWrapper.setGroupFilter(MapGroup.STATIONS, stationsFilter)
        // Show parks
        mapWrapper.setGroupFilter(MapGroup.PARKS, parksFilter)
        // Show places
        mapWrapper.setGroupFilter(MapGroup.PLACES, MapItemFilter.acceptAll)
        // Show shops
        mapWrapper.setGroupFilter(MapGroup.SHOPS, MapItemFilter.acceptAll)
        // All four group filters are set first, so the map is reloaded only once.
        reloadMap()
    }

    private fun invalidateCameraPosition(data: Bundle) {
        val event = data.getMapEvent()
        // FRIEND_INVITED ignores the origin item and asks for the nearest station to the current
        // location. The Boolean the presenter returns decides whether the event counts as handled.
        val handled = if (event == MapEvent.FRIEND_INVITED) {
            val myLocation = mapWrapper.myLocation
            presenter.showNearestStation(myLocation?.origin)
        } else {
            // For other events, the origin item must already be loaded on the map. If no item is
            // found the result is false, and the bundle stays pending for applyPendingEvent.
            generateMapItem(data)?.let { item ->
                if (event == MapEvent.SELFCARE_VIA && behavior.contract.features.isItineraryEnabled.not()) {
                    // Just show the free minutes label
                    mapWrapper.animateCamera(item) {
                        showFreeMinutesLabel()
                    }
                } else {
                    moveCameraToMapItem(item, event)
                }
                true
            } ?: false
        }

        // A handled event is cleared from the bundle and from pendingEventBundle so it cannot fire
        // again on a later applyPendingEvent or restore. An unhandled bundle is kept so
        // applyPendingEvent can retry it, for example once the target item has been loaded onto
        // the map.
        if (handled) {
            // Reset event
            pendingEventBundle = null
            data.removeMapEvent()
            data.removeMapOriginItem()
        } else {
            pendingEventBundle = data
        }
    }

    private fun moveCameraToMapItem(item: MapItem, event: MapEvent?) {
        // The event-specific UI runs in the callback passed to moveCamera. SEARCH and SELFCARE_VIA
        // show the info window only when itineraries are enabled. ITINERARY opens the itinerary
        // screen regardless of that feature.
        mapWrapper.moveCamera(item) {
            when (event) {
                MapEvent.SEARCH -> if (behavior.contract.features.isItineraryEnabled) {
                    showItineraryInfoWindow(item)
                }
                MapEvent.ITINERARY -> {
                    showItineraryUI(item)
                }
                MapEvent.SELFCARE_VIA -> if (behavior.contract.features.isItineraryEnabled) {
                    showFreeMinutesLabel()
                    showItineraryInfoWindow(item)
                }
                else -> {
                    // Do Nothing
                }
            }
        }
    }

    private fun handleSelfCareUnsubscribe() {
        // Reads the pending bundle first, then the arguments. For SELFCARE_UNSUBSCRIBE, when the
        // grandparent fragment is a NavigationFragment, a destination with id nav_logout is built
        // and reported straight to onDestinationChanged, without navigating the NavController. The
        // event is not removed here.
        val pendingEventBundle = pendingEventBundle ?: arguments
        if (pendingEventBundle?.getMapEvent() == MapEvent.SELFCARE_UNSUBSCRIBE) {
            ((this
                .parentFragment
                ?.parentFragment) as? NavigationFragment)
                ?.also { navigationFragment ->
                    val navController: NavController = NavHostFragment.findNavController(this)

                    val destination = androidx.navigation.fragment.FragmentNavigator.Destination(navController.navigatorProvider)
                    destination.id = R.id.nav_logout

                    navigationFragment.onDestinationChanged(
                        navController,
                        destination,
                        null
                    )
                }
        }
    }

    private fun generateMapItem(data: Bundle): MapItem? {
        // Resolves the bundle's origin object to an item already in the matching group. Stations
        // and shops match by id, parks by number and places by placeId. Any other origin type
        // gives null.
        return when (val origin = data.getMapOriginItem()) {
            is OpenDataStation -> {
                mapWrapper.findItem(MapGroup.STATIONS) { item: MapItem.Station -> item.origin.id == origin.id }
            }
            is OpenDataPark -> {
                mapWrapper.findItem(MapGroup.PARKS) { item: MapItem.Park -> item.origin.number == origin.number }
            }
            is GooglePlaceDetails -> {
                // A place is not loaded by the presenter, so it is put into the PLACES group first
                // and then looked up like the others.
                addGooglePlace(origin)
                mapWrapper.findItem(MapGroup.PLACES) { item: MapItem.GooglePlace -> item.origin.placeId == origin.placeId }
            }
            is Shop -> {
                mapWrapper.findItem(MapGroup.SHOPS) { item: MapItem.ShopItem -> item.origin.id == origin.id }
            }
            else -> null
        }
    }

    /**
     * Accepts a station when plain stations are selected, when banking is not selected, or when
     * the station is banking. For example, stations off and banking on keeps only banking
     * stations. Stations on keeps all of them.
     */
    private class StationFilter(
        private val stationsSelected: Boolean,
        private val bankingSelected: Boolean
    ) : MapItemFilter<MapItem.Station> {
        override fun accept(item: MapItem.Station): Boolean {
            val origin = item.origin
            return stationsSelected || !bankingSelected || origin.isBanking
        }
    }

    private fun showFreeMinutesLabel() {
        // The label is the free-minutes text prefixed with "+ ". showMapState hides it again.
        binding.selfcareViaFreeMinutes.text = "+ ${getString(R.string.selfcare_free_minutes)}"
        binding.selfcareViaFreeMinutes.applyVisibility(true)
    }

    fun openParkDetail(park: MapItem.Park) {
        mapWrapper.moveCamera(park)
        // Same pattern as showStationDetails: the camera moves first, and the result comes back
        // under REQUEST_PARK_DETAILS.
        startActivityForResult(
            Intent(requireBaseActivity(), ParkActivity::class.java).apply {
                putMyLocation(mapWrapper.myLocation?.origin)
                putOpenDataPark(park.origin)
            },
            REQUEST_PARK_DETAILS
        )
    }

    fun openShopDetail(shop: MapItem.ShopItem) {
        mapWrapper.moveCamera(shop)
        // Started without a request code, so the shop screen returns no result to this fragment.
        startActivity(
            Intent(requireBaseActivity(), ShopActivity::class.java).apply {
                putMyLocation(mapWrapper.myLocation?.origin)
                putShop(shop.origin)
            }
        )
    }

    fun addGooglePlace(place: GooglePlaceDetails) {
        // Puts the place into the PLACES group as a one-item list and reloads the map before
        // generateMapItem looks for it.
        mapWrapper.updateGroupItems(MapGroup.PLACES, listOf(MapItem.GooglePlace(place)))
        reloadMap()
    }

    fun openSearch() {
        // The search screen receives the current location. Its result is handled under
        // REQUEST_SEARCH by invalidateCameraPosition.
        startActivityForResult(
            Intent(requireBaseActivity(), SearchMapActivity::class.java).apply {
                putMyLocation(mapWrapper.myLocation?.origin)
            },
            REQUEST_SEARCH
        )
    }

    private fun inflateCallCrcLayout(stub: ViewStub, inflated: View) {
        // Binds the already-inflated stub content so its contact button can be wired. The stub
        // itself is not used.
        StopMinuteCallCrcBinding.bind(inflated)
            .also { binding ->
                binding.contactUsButton.setOnClickListener { navigateToContactUs() }
            }
    }

    fun showItineraryInfoWindow(data: MapItem) {
        // The info window's click opens the itinerary for the same item, and the window is
        // installed as the wrapper's info window adapter.
        ItineraryInfoWindow(requireBaseActivity(), data)
            .also { window ->
                window.clickListener = this::showItineraryUI
            }
            .also { wrapper ->
                mapWrapper.setInfoWindowAdapter(wrapper)
            }
    }

    fun showItineraryUI(destination: MapItem) {
        val options = ActivityOptionsCompat
            .makeCustomAnimation(
                requireBaseActivity(),
                android.R.anim.fade_in,
                android.R.anim.fade_out
            )

        startActivity(
            Intent(context, ItineraryActivity::class.java).apply {
                // The current location is the departure when the wrapper has one. Otherwise the
                // destination itself is used as the departure. The camera position is passed along
                // with both points.
                putItineraryDepartureItem(mapWrapper.myLocation ?: destination)
                putItineraryArrivalItem(destination)
                putCameraPosition(mapWrapper.cameraPosition)
            },
            options.toBundle()
        )
    }

    fun navigateToContactUs() {
        val navController: NavController = NavHostFragment.findNavController(this)
        navController.navigate(R.id.nav_contact_us)
    }

    fun showPaymentInfosDialog() {
        // Does nothing until showAlert has stored an account. Only an OK result starts the pay
        // screen, with an order carrying the contract name from behavior and request code
        // REQUEST_PAY.
        account?.let { account ->
            PaymentInfoDialog(requireBaseActivity(), account).apply {
                setResultListener { action, _ ->
                    when (action) {
                        VLSDialog.Action.OK -> {
                            val order = Order("", 0.0, behavior.contractName, true)
                            this@MapFragment.startPayActivityFromFragment(order, REQUEST_PAY)
                        }
                        else -> {
                            // Do Nothing
                        }
                    }
                }
            }.show()
        }
    }

    companion object {
        /**
         * Request codes that onActivityResult uses to route results. Each must stay distinct from
         * the others.
         */
        private const val REQUEST_STATION_DETAILS = 10013
        private const val REQUEST_PARK_DETAILS = 10019
        private const val REQUEST_SEARCH = 10009
        private const val REQUEST_PAY = 10011
    }
}
