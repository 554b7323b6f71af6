/*
 * Shows a self-care help menu. It has a vertical list of questions and, when there are ongoing
 * trips and location permission is granted, also a pager of those trips and a horizontal row of
 * trip-specific questions. onAttach binds the presenter. onViewCreated reads extras from the
 * hosting activity's intent and either jumps straight to a LOAD_ACTION destination or builds the
 * list. The top-level list asks the presenter for transactions, which come back through
 * showTripsAndTransactions. Taps either open a new SelfCareListActivity through resultLauncher or
 * navigate inside this graph, carrying the shared ongoingTrip, userLocation and transaction.
 * Launcher results can set shouldRefresh, which onResume consumes.
 */
package com.telmerio.vls.app.selfcare.list

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import app.behavior.AppBehavior
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.CancellationToken
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.OnTokenCanceledListener
import com.telmerio.cyclocity.vls.core.app.VLSDialog
import com.telmerio.cyclocity.vls.core.app.adapter.recyclerview.SelectionMode
import com.telmerio.cyclocity.vls.core.domain.model.Error
import model.Location
import com.telmerio.cyclocity.vls.core.domain.model.trip.Trip
import com.telmerio.cyclocity.vls.core.domain.model.trip.TripItem
import com.telmerio.cyclocity.vls.domain.accounts.AccountsException
import com.telmerio.cyclocity.vls.domain.model.invoices.Nature
import com.telmerio.cyclocity.vls.domain.model.invoices.Status
import com.telmerio.cyclocity.vls.domain.model.invoices.Transaction
import com.telmerio.vls.app.map.model.MapItem
import com.telmerio.vls.app.permissions.ActivateGPSActivity
import com.telmerio.vls.app.permissions.PermissionChecker
import app.selfcare.trip.SelfCareListAdapter
import app.selfcare.trip.SelfCareQuestionAdapter
import app.selfcare.trip.SelfCareTripAdapter
import com.telmerio.vls.app.selfcare.utils.SelfCareQuestion
import com.telmerio.vls.databinding.FragmentSelfCareListBinding
import com.telmerio.vls.luxembourg.R
import app.places.mapping.PlaceMapper
import app.utils2.MatomoTracker
import app.extensions.NavigationHelper
import app.extensions.getUserLocation
import app.extensions.getTrip
import app.extensions.getTransaction
import app.extensions.putUserLocation
import app.extensions.putTrip
import app.extensions.putTransaction
import app.extensions.putEmail
import app.extensions.putComeFromSelfcare
import app.extensions.putMapEvent
import app.extensions.putMapOriginItem
import app.extensions.putGpsStringId
import app.extensions.getMapEvent
import app.extensions.getMapOriginItem
import app.extensions.isLocationServiceEnabled
import trip2.HorizontalSpaceDecoration
import viewbinding.applyVisibility
import dialogs2.LocationPermissionDialog
import timber.log.Timber
import javax.inject.Inject

class SelfCareListFragment : SelfCareListFragmentHilt(), SelfCareListView {
    /**
     * Assigned in onCreateView, so every method that touches views must run after it.
     */
    private lateinit var binding: FragmentSelfCareListBinding

    /**
     * Bound in onAttach. Its answers arrive through showTripsAndTransactions, showLoading and
     * showError.
     */
    @Inject
    override lateinit var presenter: SelfCareListPresenterContract

    @Inject
    lateinit var behavior: AppBehavior

    @Inject
    lateinit var permissionChecker: PermissionChecker

    /**
     * Created in initQuestionAdapter, which onViewCreated only calls when no LOAD_ACTION was
     * consumed.
     */
    private lateinit var listAdapter: SelfCareListAdapter
    /**
     * Created in initOngoingTripsAdapter before fetchLastLocation starts, because the location
     * callbacks write into it.
     */
    private lateinit var ongoingTripsAdapter: SelfCareTripAdapter
    private lateinit var horizontalAdapter: SelfCareQuestionAdapter
    /**
     * The trip forwarded with each question tap. It is set from the intent in consumeLoadAction or
     * from the first pager item, and with several trips it changes only when a page is clicked.
     * Swiping alone leaves it unchanged.
     */
    private var ongoingTrip: Trip? = null
    /**
     * Filled either from the LOAD_ACTION intent extras or from the fused location result.
     */
    private var userLocation: Location? = null
    /**
     * Comes from EXTRA_TRANSACTION on sub-question screens, or from the transaction regulated by
     * the newest pending regularization.
     */
    private var transaction: Transaction? = null
    /**
     * Set by the permission dialog's OK or by result code 2. onResume clears it after running one
     * refresh.
     */
    private var shouldRefresh: Boolean = false
    /**
     * Non-null means this screen lists that question's sub-questions. It changes the title, the
     * list source and the branch taken in onQuestionClicked.
     */
    private var parentQuestion: SelfCareQuestion? = null
    /**
     * Kept so that a later call of initOngoingTripsAdapter removes the previous decoration and
     * page callback before adding new ones, so margins and indicator updates do not stack.
     */
    private var pagerDecoration: HorizontalSpaceDecoration? = null
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    /**
     * Lazy because requireContext is only valid once the fragment is attached. OK schedules a
     * reload on the next resume, and any other action leaves for the end screen.
     */
    private val permissionDialog by lazy {
        LocationPermissionDialog(requireContext()).apply {
            setResultListener { action, _ ->
                when (action) {
                    VLSDialog.Action.OK -> shouldRefresh = true
                    else -> navigateToEnd()
                }
            }
        }
    }

    /**
     * Mutable because showDefaultQuestions inserts CARD_TYPE into it. Being lazy, it lives as long
     * as the fragment, so CARD_TYPE is inserted only when it is not already present.
     */
    private val firstEntriesListNoOngoingTrip by lazy {
        mutableListOf(
            SelfCareQuestion.PAST_TRIP,
            SelfCareQuestion.SUBSCRIPTIONS,
            SelfCareQuestion.PAYMENT_METHODS,
            SelfCareQuestion.ACCOUNT,
            SelfCareQuestion.OTHER
        )
    }

    /**
     * A separate list from the no-trip one, so the ongoing-trip variant gets its own CARD_TYPE
     * insertion. The same single-insertion rule applies.
     */
    private val firstEntriesListWithOngoingTrip by lazy {
        mutableListOf(
            SelfCareQuestion.PAST_TRIP,
            SelfCareQuestion.SUBSCRIPTIONS,
            SelfCareQuestion.PAYMENT_METHODS,
            SelfCareQuestion.ACCOUNT,
            SelfCareQuestion.OTHER
        )
    }

    /**
     * Shown only in the horizontal row, and only after showOngoingTrips gets location permission.
     */
    private val ongoingTripList by lazy {
        listOf(
            SelfCareQuestion.NO_PLACE,
            SelfCareQuestion.ALREADY_RETURNED,
            SelfCareQuestion.BIKE_STOLEN
        )
    }

    /**
     * Registered as a property initializer so that registration happens before the fragment is
     * created. Sub-question screens, LOAD_ACTION screens and GPS activation all report back
     * through this one handler.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handleLauncherResult(result)
        }

    /**
     * With more than one trip, selection is mandatory and the header, step indicator and peek
     * transformer are shown. For example, with three trips, selecting page 2 updates the indicator
     * with (2, 3). With one trip, selection is off and the header and indicator are hidden. In
     * both cases the pager is shown and position 0 is selected.
     */
    private fun initOngoingTripsAdapter(trips: List<TripItem>) {
        val viewPager = binding.selfCareOngoingTripsViewPager

        ongoingTripsAdapter = SelfCareTripAdapter()
        viewPager.adapter = ongoingTripsAdapter
        if (trips.size > 1) {
            ongoingTripsAdapter.setSelectionMode(SelectionMode.MANDATORY)
            ongoingTripsAdapter.setItemClickListener { _, item, _ ->
                ongoingTrip = item.origin
            }
            binding.selfCareOngoingTripsHorizontalView.applyVisibility(true)
            binding.selfCareOngoingTripsTitle.applyVisibility(true)
            binding.selfcareStepIndicator.applyVisibility(true)
            viewPager.offscreenPageLimit = 1
            setupPagerTransformer(viewPager)
            pagerDecoration?.let { viewPager.removeItemDecoration(it) }
            pagerDecoration = HorizontalSpaceDecoration(requireContext(), R.dimen.viewpager_current_item_horizontal_margin)
            viewPager.addItemDecoration(
                pagerDecoration!!
            )
            pageChangeCallback?.let { viewPager.unregisterOnPageChangeCallback(it) }
            viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // post runs the indicator update on the view's message queue rather than
                    // inside the pager callback.
                    binding.selfcareStepIndicator.post {
                        binding.selfcareStepIndicator.updatePageIndicator(position, trips.size)
                    }
                }
            }.also { pageChangeCallback = it })
        } else {
            ongoingTripsAdapter.setSelectionMode(SelectionMode.NONE)
            binding.selfCareOngoingTripsHorizontalView.applyVisibility(false)
            binding.selfCareOngoingTripsTitle.applyVisibility(false)
            binding.selfcareStepIndicator.applyVisibility(false)
        }
        viewPager.applyVisibility(true)
        ongoingTripsAdapter.addItems(trips)
        ongoingTripsAdapter.selectPosition(0)
        // Stays null for an empty list. handleTripsResult only calls this with a non-empty one.
        ongoingTrip = trips.firstOrNull()?.origin
        // Runs last, after ongoingTripsAdapter is assigned, because the success and failure
        // handlers both use it.
        fetchLastLocation()
    }

    /**
     * The horizontal row uses the same click handler as the main list, so its questions follow the
     * same launch and navigation rules.
     */
    private fun initSelfCareHorizontalListAdapter() {
        horizontalAdapter = SelfCareQuestionAdapter()
        horizontalAdapter.setSelectionMode(SelectionMode.SINGLE)
        horizontalAdapter.setItemClickListener { _, item, _ ->
            onQuestionClicked(item)
        }
        val recyclerView = binding.selfCareHorizontalListRecyclerView
        recyclerView.adapter = horizontalAdapter
        recyclerView.applyVisibility(true)
        horizontalAdapter.addItems(ongoingTripList)
    }

    /**
     * Returns true when a LOAD_ACTION extra above zero was handled, so onViewCreated skips
     * building the list. The action is looked up on the current destination, and its target
     * becomes the graph's start destination. If the destination has no such action, the start
     * destination stays as it was, but navigation is still attempted. A missing key or an id of
     * zero or less returns false.
     */
    private fun consumeLoadAction(): Boolean {
        val extras = requireActivity().intent?.extras

        if (extras != null && extras.containsKey("LOAD_ACTION")) {
            val actionId = extras.getInt("LOAD_ACTION")
            if (actionId > 0) {
                findNavController().currentDestination?.getAction(actionId)?.let {
                    findNavController().graph.setStartDestination(it.destinationId)
                }

                // Location and trip come from the same intent that the sending fragment filled in
                // onQuestionClicked.
                userLocation = extras.getUserLocation()
                ongoingTrip = extras.getTrip()

                // Consume the extra
                requireActivity().intent?.removeExtra("LOAD_ACTION")

                // The extra is removed first, so re-running this method on the same activity
                // intent returns false instead of navigating again.
                NavigationHelper.navigate(findNavController(), actionId)
                return true
            }
        }

        return false
    }

    /**
     * Enum valueOf throws for a name that matches no constant. The name written in
     * onQuestionClicked is question.name, so the two match. A transaction is read only when a
     * parent question is present.
     */
    private fun readParentQuestion() {
        val extras = requireActivity().intent?.extras

        if (extras != null && extras.containsKey("PARENT_QUESTION")) {
            val parentQuestionName = extras.getString("PARENT_QUESTION")

            if (parentQuestionName.isNullOrBlank().not()) {
                parentQuestion = SelfCareQuestion.valueOf(parentQuestionName!!)
                readTransaction()
            }
        }
    }

    private fun readTransaction() {
        requireActivity().intent?.extras?.let { extras ->
            if (extras.containsKey("EXTRA_TRANSACTION")) {
                transaction = extras.getTransaction()
            }
        }
    }

    /**
     * Order matters. updateRegularizationTransaction rebuilds from the adapter's visible items, so
     * it works on whatever list handleTripsResult has already put in. With ongoing trips, the list
     * is filled inside the permission callback, so it is visible here only if that callback has
     * already run.
     */
    override fun showTripsAndTransactions(transactions: List<Transaction>, trips: List<TripItem>, error: Throwable?) {
        hideLoadingState()
        handleTripsResult(trips, error)
        updateRegularizationTransaction(transactions)
    }

    /**
     * An Unauthenticated error is not shown. It falls through, so with no trips the default
     * questions appear. Any other error is shown even when trips came back.
     */
    private fun handleTripsResult(trips: List<TripItem>, error: Throwable?) {
        when {
            error != null && error !is AccountsException.Unauthenticated -> showError(error)
            trips.isNotEmpty() -> showOngoingTrips(trips)
            else -> showDefaultQuestions()
        }
    }

    /**
     * Sub-questions are checked first, so a question with both sub-questions and an actionId opens
     * its sub-questions. The transaction is passed along so that deeper screens can still reach
     * it.
     */
    private fun onQuestionClicked(question: SelfCareQuestion) {
        question.trackingLabel?.let {
            MatomoTracker.trackEvent(
                matomoTracker,
                "Selfcare",
                "Start",
                it
            )
        }

        val intent = Intent(context, SelfCareListActivity::class.java)

        when {
            question.subQuestions != null -> {
                intent.putExtra("PARENT_QUESTION", question.name)
                intent.putExtra("EXTRA_TRANSACTION", transaction)
                resultLauncher.launch(intent)
            }
            // parentQuestion?.subQuestions is null on the top-level screen, so top-level actions
            // open a fresh activity whose fragment consumes LOAD_ACTION. Inside a sub-question
            // screen, the next branch navigates within this graph instead.
            question.actionId != null && parentQuestion?.subQuestions == null -> {
                intent.putExtra("LOAD_ACTION", question.actionId)
                userLocation?.let { intent.putUserLocation(it) }
                ongoingTrip?.let { intent.putTrip(it) }
                resultLauncher.launch(intent)
            }
            question.actionId != null -> {
                val bundle = Bundle()

                userLocation?.let { bundle.putUserLocation(it) }
                ongoingTrip?.let { bundle.putTrip(it) }
                transaction?.let { bundle.putTransaction(it) }
                // Email is taken from accountManager.subtitle only when it is non-null.
                accountManager.subtitle?.let { bundle.putEmail(it) }
                bundle.putComeFromSelfcare(true)
                NavigationHelper.navigateWithBundle(findNavController(), question.actionId, bundle)
            }
            else -> Timber.tag("SelfCareListFragment").d("No action set for this item")
        }
    }

    /**
     * A sub-question screen shows the parent's subQuestions directly without the presenter. Only
     * the top-level screen loads transactions and trips.
     */
    private fun loadQuestionList() {
        parentQuestion?.subQuestions?.let {
            listAdapter.addItems(it)
        } ?: presenter.loadTransactions()
    }

    /**
     * Contact-us is removed from OTHER's subQuestions when the feature is off. A repeat remove
     * finds nothing and changes nothing. CARD_TYPE goes right after SUBSCRIPTIONS: at index 1,
     * CARD_TYPE lands at 2, giving PAST_TRIP, SUBSCRIPTIONS, CARD_TYPE, PAYMENT_METHODS, ACCOUNT,
     * OTHER. Without SUBSCRIPTIONS it goes first.
     */
    private fun showDefaultQuestions() {
        val contract = behavior.contract
        with(contract.features) {
            if (!isContactUsEnabled) {
                val otherPosition = firstEntriesListNoOngoingTrip.indexOf(SelfCareQuestion.OTHER)

                if (otherPosition != -1) {
                    firstEntriesListNoOngoingTrip[otherPosition].subQuestions?.remove(SelfCareQuestion.CONTACT_US)
                }
            }
            if ((hasChangeSupportFeature || hasCardType) &&
                !firstEntriesListNoOngoingTrip.contains(SelfCareQuestion.CARD_TYPE)
            ) {
                val subscriptionPositionInt =
                    firstEntriesListNoOngoingTrip.indexOf(SelfCareQuestion.SUBSCRIPTIONS)
                val newIndex =
                    if (subscriptionPositionInt != -1) subscriptionPositionInt.plus(1) else 0
                firstEntriesListNoOngoingTrip.add(newIndex, SelfCareQuestion.CARD_TYPE)
            }
        }

        listAdapter.addItems(firstEntriesListNoOngoingTrip)
    }

    /**
     * The adapter is cleared before the presenter reloads. New data returns through
     * showTripsAndTransactions.
     */
    private fun resetAndRefresh() {
        listAdapter.clearItems()
        presenter.refresh()
    }

    /**
     * Each branch either leaves for the end screen, schedules a refresh, or opens the profile.
     * Code 3 forwards both the map event and the origin item, while code 4 forwards only the map
     * event. Any other code, RESULT_CANCELED included, does nothing.
     */
    private fun handleLauncherResult(result: ActivityResult) {
        // Result codes other than RESULT_OK are returned by the nested self-care screens
        when (result.resultCode) {
            Activity.RESULT_OK -> navigateToEnd()
            2 -> shouldRefresh = true
            3 -> {
                val bundle = Bundle()
                result.data?.let { intent ->
                    intent.getMapEvent()?.let { bundle.putMapEvent(it) }
                    intent.getMapOriginItem()?.let { bundle.putMapOriginItem(it) }
                }
                navigateToEnd(bundle)
            }
            4 -> {
                val bundle = Bundle()
                result.data?.let { intent ->
                    intent.getMapEvent()?.let { bundle.putMapEvent(it) }
                }
                navigateToEnd(bundle)
            }
            5 -> NavigationHelper.navigate(
                findNavController(),
                R.id.action_selfcare_to_profil
            )
        }
    }

    private fun setupPagerTransformer(viewPager2: ViewPager2) {
        // Set the peek width
        val nextItemVisibleWidth: Float =
            viewPager2.resources.getDimension(R.dimen.viewpager_next_item_visible)
        // The offset uses the same margin dimension as HorizontalSpaceDecoration, so the shift and
        // the decoration stay consistent.
        val currentItemHorizontalMarginPx: Float =
            viewPager2.resources.getDimension(R.dimen.viewpager_current_item_horizontal_margin)
        val pageTranslationX: Float = nextItemVisibleWidth + currentItemHorizontalMarginPx

        // Each page shifts by its position times the combined width. With a 40px peek and a 16px
        // margin, the next page (position 1) moves 56px left and the previous one (position -1)
        // moves 56px right.
        viewPager2.setPageTransformer { page, position ->
            page.translationX = -pageTranslationX * (position)
        }
    }

    private fun showLocationPermissionDialog() {
        // The dialog is one lazy instance, and this check keeps repeated rationale requests from
        // showing it twice.
        if (! permissionDialog.isShowing) {
            permissionDialog.show()
        }
    }

    /**
     * With location services off, nothing is shown yet. The activation screen is launched, and its
     * result goes through handleLauncherResult. When permission is denied, the list is cleared and
     * the presenter is asked again.
     */
    private fun showOngoingTrips(trips: List<TripItem>) {
        if (!requireBaseActivity().isLocationServiceEnabled()) {
            requestGpsActivation()
        } else {
            permissionChecker.requestLocationPermissions(
                context = requireBaseActivity(),
                message = null,
                rationaleListener = this::showLocationPermissionDialog,
            ) { granted ->
                if (granted) {
                    // Same contact-us and CARD_TYPE rules as showDefaultQuestions, applied to the
                    // ongoing-trip list instead.
                    with(behavior.contract.features) {
                        if (!isContactUsEnabled) {
                            val otherPosition =
                                firstEntriesListWithOngoingTrip.indexOf(SelfCareQuestion.OTHER)

                            if (otherPosition != -1) {
                                firstEntriesListWithOngoingTrip[otherPosition].subQuestions?.remove(
                                    SelfCareQuestion.CONTACT_US
                                )
                            }
                        }
                        if ((hasChangeSupportFeature || hasCardType) &&
                            !firstEntriesListWithOngoingTrip.contains(SelfCareQuestion.CARD_TYPE)
                        ) {
                            val subscriptionPositionInt =
                                firstEntriesListWithOngoingTrip.indexOf(SelfCareQuestion.SUBSCRIPTIONS)
                            val newIndex =
                                if (subscriptionPositionInt != -1) subscriptionPositionInt.plus(1) else 0
                            firstEntriesListWithOngoingTrip.add(newIndex, SelfCareQuestion.CARD_TYPE)
                        }
                    }

                    listAdapter.addItems(firstEntriesListWithOngoingTrip)
                    // The trips adapter is built here, only after permission is granted, because
                    // it starts the location fetch.
                    initOngoingTripsAdapter(trips)
                    initSelfCareHorizontalListAdapter()
                    binding.selfCareHorizontalListHorizontalView.applyVisibility(true)
                    binding.selfCareHorizontalListTitle.applyVisibility(true)
                    hideLoadingState()
                } else {
                    resetAndRefresh()
                }
            }
        }
    }

    /**
     * When a regulated transaction is found, it becomes the shared transaction. REGULARIZE_PAYMENT
     * is added once to PAYMENT_METHODS' subQuestions.
     */
    private fun updateRegularizationTransaction(transactions: List<Transaction>) {
        // The newest REGULARIZATION transaction still TO_INVOICE is chosen, then the transaction
        // it regulates is looked up. Nothing changes if no transaction has that id.
        transactions.filter { it.nature == Nature.REGULARIZATION && it.status == Status.TO_INVOICE }
            .maxByOrNull { it.createdAt }?.let {
                val el = transactions.firstOrNull { transaction ->
                    transaction.id == it.regulationId
                } ?: return@let
                transaction = el
                // The visible items are copied before the adapter is cleared, then added back so
                // the list redraws with the updated sub-questions.
                val currentList = listAdapter.getVisibleItems().toMutableList()
                val paymentMethodsIndex = currentList.indexOf(SelfCareQuestion.PAYMENT_METHODS)

                if (paymentMethodsIndex != -1) {
                    val paymentMethodsItem = currentList[paymentMethodsIndex]
                    paymentMethodsItem.subQuestions?.let {
                        if (!it.contains(SelfCareQuestion.REGULARIZE_PAYMENT))
                            it.add(SelfCareQuestion.REGULARIZE_PAYMENT)
                    }
                }

                listAdapter.clearItems()
                listAdapter.addItems(currentList)
            }
    }

    /**
     * The cancel string id is handed to the activation screen. Its result returns through the
     * shared launcher handler.
     */
    private fun requestGpsActivation() {
        val intent = Intent(context, ActivateGPSActivity::class.java)
        intent.putGpsStringId(R.string.cancel)
        resultLauncher.launch(intent)
    }

    /**
     * Reached only from the permission-granted path. The token never reports cancellation, so the
     * request is not cancelled from here. A successful call can still deliver a null location.
     */
    private fun fetchLastLocation() {
        LocationServices.getFusedLocationProviderClient(requireBaseActivity())
            .getCurrentLocation(
                LocationRequest.PRIORITY_HIGH_ACCURACY,
                object : CancellationToken() {
                    override fun onCanceledRequested(listener: OnTokenCanceledListener) =
                        CancellationTokenSource().token

                    override fun isCancellationRequested() = false
                }
            )
            .addOnSuccessListener { location -> onLocationFetched(location) }
            .addOnFailureListener { error -> onLocationError(error) }
    }

    /**
     * A null location sends a generic error key to the trips adapter. A non-null one is mapped and
     * sent as a MyLocation item, and the !! right after the assignment cannot fail.
     */
    private fun onLocationFetched(location: android.location.Location?) {
        location?.let {
            this.userLocation = PlaceMapper.toLocation(it)
            ongoingTripsAdapter.updateUserLocation(MapItem.MyLocation(userLocation!!))
        } ?: run {
            val error = Error("accounts.exception.generic")
            ongoingTripsAdapter.notifyError(error)
        }
    }

    private fun onLocationError(error: Exception) {
        ongoingTripsAdapter.notifyError(error)
    }

    /**
     * Single selection, with the same click handler as the horizontal row.
     */
    private fun initQuestionAdapter() {
        this.listAdapter = SelfCareListAdapter()
        this.listAdapter.setSelectionMode(SelectionMode.SINGLE)
        this.listAdapter.setItemClickListener { _, item, _ ->
            onQuestionClicked(item)
        }

        binding.selfCareListRecyclerView.adapter = this.listAdapter
    }

    /**
     * A sub-question screen hides the header view and uses the parent question's title. The top
     * level shows the all-questions title.
     */
    private fun updateTitle() {
        if (parentQuestion != null) {
            binding.selfCareListHorizontalView.visibility = View.GONE
            binding.selfCareListTitle.text = getString(parentQuestion!!.titleRes)
        } else {
            binding.selfCareListHorizontalView.visibility = View.VISIBLE
            binding.selfCareListTitle.text = getString(R.string.selfcare_all_questions)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Bound here, before onViewCreated can call presenter.loadTransactions.
        bindPresenter(presenter, this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSelfCareListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        if (shouldRefresh) {
            resetAndRefresh()
            // The flag is cleared after the refresh, so each request causes exactly one reload.
            shouldRefresh = false
        }
    }

    /**
     * readParentQuestion runs first because updateTitle and loadQuestionList both depend on
     * parentQuestion. When a load action is consumed, the list adapter is never created here,
     * since this fragment has already navigated onward.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as? SelfCareListActivity)?.supportActionBar?.title = getString(R.string.nav_item_self_care)
        readParentQuestion()
        if (!consumeLoadAction()) {
            updateTitle()
            initQuestionAdapter()

            loadQuestionList()
        }
    }

    /**
     * The default empty bundle covers results that carry no map data.
     */
    private fun navigateToEnd(bundle: Bundle = Bundle()) {
        NavigationHelper.navigateWithBundle(findNavController(), R.id.action_selfcare_end, bundle)
    }

    override fun hideLoadingState() {
        // The loading bar switches to its empty state, which replaces the progress display.
        binding.loadingBarSelfcare.showEmptyState()
    }

    override fun showLoading() {
        binding.loadingBarSelfcare.showLoading()
    }

    override fun showError(error: Throwable) {
        binding.loadingBarSelfcare.showException(error)
    }

    companion object
}
