/*
 * onViewCreated builds the drawer shell and binds both menus and the action bar to the controller
 * found in the child host. It then hands itself to the presenter, which answers through onPrepare
 * and the view contract. Every navigation goes through selectedDestination, which skips id 0 and
 * the destination already shown. A destination change checks the matching drawer item, except
 * logout, which asks the presenter to unregister the device. Binding-backed members work only
 * between onCreateView and onDestroyView.
 */
package com.telmerio.vls.app.navigation

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.GravityCompat
import androidx.fragment.app.DialogFragment
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.snackbar.Snackbar
import app.contract.Features
import app.extensions.getNotificationType
import app.extensions.getSelectedNavigationItem
import app.extensions.putTripEndedNotification
import com.telmerio.cyclocity.vls.core.domain.model.account.Account
import com.telmerio.cyclocity.vls.domain.messages.model.notification.TripEndedNotification
import com.telmerio.cyclocity.vls.domain.model.rewards.Configuration
import com.telmerio.vls.databinding.FragmentNavigationBinding
import com.telmerio.vls.databinding.NavHeaderBinding
import com.telmerio.vls.luxembourg.R
import dagger.hilt.android.AndroidEntryPoint
import io.didomi.sdk.Didomi
import io.didomi.sdk.DidomiInitializeParameters
import timber.log.Timber
import javax.inject.Inject

/**
 * The main shell under NavigationActivity: a drawer (FragmentNavigationBinding: the main menu, the
 * bottom menu with logout, the city logo) around the navigation host whose graph holds the nav_*
 * destinations; the map is the start destination. NavigationPresenter drives it through
 * NavigationViewContract.
 */
@AndroidEntryPoint
class NavigationFragment : HiltNavigationFragment(), NavigationViewContract,
    NavController.OnDestinationChangedListener {

    @Inject
    lateinit var didomi: Didomi

    @Inject
    override lateinit var presenter: NavigationPresenterContract

    private var _binding: FragmentNavigationBinding? = null
    /**
     * Throws between onDestroyView and the next onCreateView, while _binding is null.
     */
    private val binding get() = _binding!!

    private lateinit var header: NavHeaderBinding

    /**
     * Kept from the presenter's last showConfigurations call; it is an empty list until then.
     */
    private var configurations: List<Configuration> = emptyList()

    /**
     * Looked up on every access, so the host fragment must be in the current view; the cast throws
     * if the lookup finds no NavHostFragment.
     */
    private val navController: NavController
        get() = (childFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentNavigationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The consent SDK is set up each time the view is created, with its key read from string
        // resources.
        didomi.initialize(requireActivity().application, DidomiInitializeParameters(getString(R.string.didomi_api_key)))
        // The header is the drawer's first header view, and it must be bound before the click
        // listeners below are set.
        header = NavHeaderBinding.bind(binding.mainNavigationView.getHeaderView(0))
        header.signInButton.setOnClickListener { accountManager.showSignInUIForFragment(this) }
        // Goes through the selectedDestination setter, so a tap while the invite screen already
        // shows does nothing.
        header.inviteFriendButton.setOnClickListener { selectedDestination = R.id.nav_invite_friend }

        NavigationUiHelper.bind(binding.mainNavigationView, navController, this)
        NavigationUiHelper.bind(binding.bottomNavigationView, navController, this)
        // The action bar shows the destination's title and opens the drawer (navigateUp).
        (activity as? AppCompatActivity)?.let {
            NavigationUI.setupActionBarWithNavController(it, navController, binding.rootLayout)
        }

        // Comes after everything the presenter may touch through the contract is wired.
        bindPresenter(presenter, this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Runs once the base presenter has the contract (prepare) and on each new intent: the presenter
     * loads the account and the drawer, then the destination the intent asks for shows
     * (startNavigationActivity(R.id.nav_x)).
     */
    override fun onPrepare(newExtras: Bundle?) {
        presenter.onStart()
        // Extras from a new intent win; otherwise the activity's own intent is read, so a first
        // launch still honours its extras. The same extras feed the notification hand-off below,
        // where a type that fails to parse becomes null and keys with null values are dropped from
        // the content map.
        val extras = newExtras ?: activity?.intent?.extras
        // 0 means the extras name no destination.
        val selected = extras?.getSelectedNavigationItem() ?: 0
        if (selected != 0) {
            presenter.navigateTo(selected)
        }
        // A push's type and data (MessagesService); a type the app does not know is no notification here.
        extras?.let { presenter.handleNotification(runCatching { it.getNotificationType() }.getOrNull(),
            it.keySet().mapNotNull { key -> it.get(key)?.let { value -> key to value } }.toMap()) }
    }

    /**
     * NavigationUI opens the drawer at the start destination and pops back anywhere else.
     */
    fun navigateUp(): Boolean = NavigationUI.navigateUp(navController, binding.rootLayout)

    override fun onBackPressed() {
        presenter.onBackPressed()
    }

    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        // Every other destination checks its drawer item, which keeps the menu in step with back
        // presses and deep links too.
        when (destination.id) {
            // Logout is no screen: the device is unregistered and the shell goes home.
            R.id.nav_logout -> presenter.unregisterDevice()
            else -> binding.mainNavigationView.setCheckedItem(destination.id)
        }
    }

    // Navigation state

    override var selectedDestination: Int
        get() = navController.currentDestination?.id ?: 0
        set(value) {
            // Example: while on nav_map, setting nav_map or 0 does nothing and setting nav_news
            // navigates, so a repeated tap never stacks a second copy.
            if (value != 0 && value != navController.currentDestination?.id) {
                navController.navigate(value)
            }
        }

    /**
     * The graph's start destination, which the action bar and navigateUp treat as top level.
     */
    override val startDestination: Int
        get() = navController.graph.startDestination

    /**
     * The controller's current id is read, and it is 0 before any destination shows.
     */
    override fun isAtStartDestination(): Boolean = selectedDestination == startDestination

    override fun isDrawerOpen(): Boolean = binding.rootLayout.isDrawerOpen(GravityCompat.START)

    override fun closeDrawer() {
        binding.rootLayout.closeDrawer(GravityCompat.START)
    }

    override fun finishActivity() {
        requireActivity().finish()
    }

    override fun isAwayFromStartDestination(): Boolean = !isAtStartDestination()

    override fun showHome() {
        selectedDestination = startDestination
    }

    override fun showMap() {
        selectedDestination = R.id.nav_map
    }

    // Account and menus

    override fun showAccount(account: Account) {
        // A null full name falls back to the generic drawer title.
        header.title.text = account.fullName ?: getString(R.string.drawer_main_title)
        header.signInButton.visibility = View.GONE
    }

    /** The account manager's needsSignIn is true while a sign-in is needed (no valid token). */
    override fun showProfile() {
        val signedIn = !accountManager.needsSignIn
        header.signInButton.visibility = if (signedIn) View.GONE else View.VISIBLE
        if (!signedIn) {
            header.title.text = getString(R.string.drawer_main_title)
        }
    }

    /** Signed in: the account entries of the drawer show, with the features of the contract. */
    override fun showSignedInMenu(features: Features) {
        showMenu(true, features)
    }

    /** Signed out: only the entries that need no account show. */
    override fun showSignedOutMenu(features: Features) {
        showMenu(false, features)
    }

    /**
     * The lookups use ?., so items missing from this menu are skipped. Account entries and logout
     * follow signedIn alone, news and contact follow the contract features whatever the sign-in
     * state, and the invite button needs both.
     */
    private fun showMenu(signedIn: Boolean, features: Features) {
        val menu = binding.mainNavigationView.menu
        menu.findItem(R.id.nav_account)?.isVisible = signedIn
        menu.findItem(R.id.nav_subscriptions)?.isVisible = signedIn
        menu.findItem(R.id.nav_payments)?.isVisible = signedIn
        menu.findItem(R.id.nav_trips)?.isVisible = signedIn
        menu.findItem(R.id.nav_stats)?.isVisible = signedIn
        menu.findItem(R.id.nav_news)?.isVisible = features.isNewsEnabled
        menu.findItem(R.id.nav_contact_us)?.isVisible = features.isContactUsEnabled
        binding.bottomNavigationView.menu.findItem(R.id.nav_logout)?.isVisible = signedIn
        header.inviteFriendButton.visibility =
            if (signedIn && features.isSponsorshipEnabled) View.VISIBLE else View.GONE
    }

    /**
     * Left empty: the shell changes nothing here.
     */
    override fun hideBooking() {
    }

    override fun showLoggedOut() {
        // The header refreshes as in showProfile, so the sign-in button returns once needsSignIn
        // is true.
        showProfile()
    }

    override fun showRewards() {
        // The view hands the request straight back to the presenter, which loads the rewards.
        presenter.loadRewards()
    }

    override fun showConfigurations(list: List<Configuration>) {
        configurations = list
    }

    /**
     * The trip-end dialog (rating, summary) of the trips screens. It is named, as a navigation graph
     * names its fragments, so the shell builds apart from the trips screens.
     */
    override fun showTripEnded(tripEndedNotification: TripEndedNotification) {
        // The fragment factory builds the dialog by class name with the app's class loader, and
        // the same name serves as its tag.
        val dialog = childFragmentManager.fragmentFactory
            .instantiate(requireContext().classLoader, TRIP_END_DIALOG) as DialogFragment
        // The notification goes in the arguments, which Android keeps when it rebuilds the dialog.
        dialog.arguments = Bundle().apply { putTripEndedNotification(tripEndedNotification) }
        dialog.show(childFragmentManager, TRIP_END_DIALOG)
    }

    // The city logo at the bottom of the drawer opens the city's web site, when the contract has one

    override fun showCityLogo(websiteUrl: String) {
        binding.logoLayout.visibility = View.VISIBLE
        // Each call replaces the click listener, so the latest URL is the one opened.
        binding.cityLogoImageView.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(websiteUrl)))
        }
    }

    override fun hideCityLogo() {
        binding.logoLayout.visibility = View.GONE
    }

    // Progress and errors

    override fun showLogoutLoading() = showLoading()

    override fun showHeaderLoading() {
        // Uses the header's own loading bar, which is separate from the fragment-wide showLoading
        // used for logout.
        header.loadingBar.showLoading()
    }

    override fun hideProgress() {
        // Hides the header bar outright, whatever showHeaderLoading or showLoadAccountError left
        // on it.
        header.loadingBar.visibility = View.GONE
    }

    override fun showDownloadProgress() {
        Snackbar.make(binding.root, R.string.app_update_in_progress, Snackbar.LENGTH_SHORT).show()
    }

    override fun showLoadAccountError(error: Throwable) {
        header.loadingBar.showException(error)
    }

    override fun showRewardsConfigurationError(error: Throwable) {
        // Only logged: a failed load of the rewards configurations shows nothing to the user.
        Timber.w(error, "rewards configurations")
    }

    // App updates (the presenter is the update listener)

    override fun showUpdateDownloaded() {
        Snackbar.make(binding.root, R.string.app_update_downloaded, Snackbar.LENGTH_LONG).show()
    }

    override fun showInstallUpdate() {
        // LENGTH_INDEFINITE keeps the install prompt up until it is dismissed or replaced.
        Snackbar.make(binding.root, R.string.app_update_install, Snackbar.LENGTH_INDEFINITE).show()
    }

    companion object {
        /**
         * Class name of the trip-end dialog, also used as its fragment tag.
         */
        private const val TRIP_END_DIALOG = "com.telmerio.vls.app.trips.end.TripEndDialog"
    }
}
