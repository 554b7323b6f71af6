/*
 * Shows the user's account screen and acts as the view for an injected AccountUseCases presenter,
 * which is bound in onAttach, asked to load the account in onPrepare, and answers through
 * AccountView callbacks such as showAccount, showReward and showAlerts. A two-column grid of
 * shortcut items is built on each onViewCreated and keyed by numeric ids. Those ids route taps to
 * other screens, dialogs or nav destinations, and showAccount fills in subtitles for the
 * favourite-stations and payment-method items. The last account and reward received are kept in
 * fields so the preferences and payment dialogs can be opened with them later. The payment and
 * favourites screens are started for a result, and their outcome reloads the account through
 * onActivityResult. The view binding exists only between onCreateView and onDestroyView, and
 * destroying the view also asks the presenter to dismiss everything.
 */
package com.telmerio.vls.app.account

import account2.AccountAdapter
import account2.AccountItem
import account2.AccountUseCases
import account2.AccountView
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
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.StringRes
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.GridLayoutManager
import app.behavior.AppBehavior
import com.telmerio.cyclocity.vls.core.app.VLSDialog
import com.telmerio.cyclocity.vls.core.domain.model.PaymentMethod
import com.telmerio.cyclocity.vls.core.domain.model.account.Account
import com.telmerio.cyclocity.vls.core.domain.model.account.Alert
import com.telmerio.cyclocity.vls.core.domain.model.account.Alert.Status.*
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.PeriodItem
import com.telmerio.cyclocity.vls.core.utils.AndroidUtils
import com.telmerio.cyclocity.vls.domain.model.Order
import com.telmerio.cyclocity.vls.domain.model.account.AlertPageRedirection
import com.telmerio.cyclocity.vls.domain.model.rewards.Reward
import com.telmerio.vls.ViewIds
import com.telmerio.vls.app.account.dialog.preferences.PreferencesDialog
import com.telmerio.vls.app.account.edit.AccountEditActivity
import com.telmerio.vls.app.account.favorite.FavoritesStationsActivity
import com.telmerio.vls.app.navigation.NavigationFragment
import com.telmerio.vls.app.subscribe.RenewalOffersActivity
import com.telmerio.vls.databinding.FragmentAccountBinding
import com.telmerio.vls.luxembourg.R
import app.extensions.openUrl
import app.extensions.putAccount
import app.extensions.putOffer
import app.extensions.putReward
import app.extensions.putSubscriptionPeriod
import app.extensions.startChangeMailActivity
import app.extensions.startDeleteAccountActivity
import app.extensions.startNavigationActivity
import app.extensions.startPayActivityFromFragment
import io.didomi.sdk.Didomi
import io.didomi.sdk.exceptions.DidomiNotReadyException
import legal.LegalDisclaimerDialog
import app.ui.payment.PaymentInfoDialog
import privacy.PrivacyPolicyFragment
import app.utils2.MatomoTracker
import java.util.UUID
import javax.inject.Inject
import timber.log.Timber

class AccountFragment : AccountFragmentBase(), AccountView {

    @Inject
    lateinit var behavior: AppBehavior

    @Inject
    override lateinit var presenter: AccountUseCases

    @Inject
    lateinit var didomi: Didomi

    /**
     * Last reward given to showReward, cleared by hideReward and left untouched by showZeroReward;
     * it is read only when building the preferences dialog arguments.
     */
    private var reward: Reward? = null
    /**
     * Set only by showAccount. showPreferencesDialog and showPaymentInfosDialog read it, so
     * opening either before the first showAccount throws UninitializedPropertyAccessException.
     */
    private lateinit var mAccount: Account
    /**
     * Recreated in initAdapters on every onViewCreated, and also read by showAccount to update
     * subtitles of existing items in place.
     */
    private lateinit var mAccountItemAdapter: AccountAdapter

    private var binding: FragmentAccountBinding? = null
    /**
     * Throws NullPointerException outside the window from onCreateView to onDestroyView, because
     * binding is nulled in onDestroyView. Every view callback below that uses it shares that
     * precondition.
     */
    private fun getBinding(): FragmentAccountBinding {
        return binding!!
    }

    /**
     * Only records the profile page visit with the tracker inherited from the base class; no
     * presenter state is prepared here.
     */
    override fun initPresenter() {
        MatomoTracker.trackEvent(matomoTracker, "Visite", "Page", "Profil")
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The presenter is bound as soon as the fragment is attached, before any view exists; the
        // binding the view callbacks rely on is set later, in onCreateView.
        bindPresenter(presenter, this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call the fragment would not take part in the options menu, and
        // onCreateOptionsMenu would not inflate the account menu.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_account_details, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAccountBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initAdapters()
        setupViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The presenter is asked to dismiss its work while the binding still exists; after the
        // next line every getBinding call throws until a new view is created.
        presenter.dismissAll()
        binding = null

        clearViews()
    }

    /**
     * Every branch except reset password falls through to the base implementation's result, so
     * those items are reported as handled only if the base class says so.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_change_mail -> context?.startChangeMailActivity()
            R.id.action_change_cookies -> showCookiePreferences()
            R.id.action_change_data_protection -> PrivacyPolicyFragment()
                .show(requireBaseActivity().supportFragmentManager, "DataProtectionDialog")
            R.id.action_change_legals -> LegalDisclaimerDialog()
                .show(requireBaseActivity().supportFragmentManager, "LegalDisclaimerDialog")
            R.id.action_settings -> presenter.openPreferences()
            // Opens the reset-password address from the environment configuration. With no
            // context, openUrl is skipped, but the item is still reported as handled by returning
            // true.
            R.id.action_reset_password -> {
                val url = getConfiguration().getEnvironment().getUrls().getResetPasswordUrl()
                context?.openUrl(url)
                return true
            }
            R.id.action_change_delete -> context?.startDeleteAccountActivity()
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Favorites reload the account only on RESULT_OK. A payment result runs loadAccount on both
     * success and card edit error; other result codes, such as a cancel, do nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_CODE_FAVORITE_STATIONS -> {
                if (resultCode == Activity.RESULT_OK) {
                    presenter.loadAccount()
                }
            }
            REQUEST_CODE_PAYMENT -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        presenter.loadAccount()
                        showPaymentEditSuccess()
                    }
                    RESULT_EDIT_CB_ERROR -> {
                        presenter.loadAccount()
                        showEditCbError()
                    }
                }
            }
        }
    }

    /**
     * These ids are what onItemSelected switches on and what showAccount matches with 4L and 5L,
     * so changing an id here means changing it in both of those places as well.
     */
    private fun initAdapters() {
        val items = mutableListOf<AccountItem>()
        items.add(AccountItem(0, R.drawable.ic_menu_statistics, R.string.nav_item_statistics))
        items.add(AccountItem(1, R.drawable.ic_subscriptions, R.string.nav_item_subscriptions))
        items.add(AccountItem(2, R.drawable.ic_trips, R.string.nav_item_trips))
        items.add(AccountItem(3, R.drawable.ic_payment_informations, R.string.nav_item_payments))
        items.add(
            AccountItem(
                4,
                R.drawable.ic_favorite_stations,
                R.string.account_item_favorite_stations
            )
        )
        items.add(AccountItem(5, R.drawable.ic_cb, R.string.selfcare_payment_method))

        // The sponsorship shortcut is added only when the contract enables it, so the grid holds
        // six or seven items; onItemSelected keeps its 6L branch either way.
        if (behavior.contract.features.isSponsorshipEnabled) {
            items.add(
                AccountItem(
                    6,
                    R.drawable.ic_item_sponsorship,
                    R.string.account_item_sponsorship
                )
            )
        }

        mAccountItemAdapter = AccountAdapter()
        mAccountItemAdapter.setItems(items)
        // The tapped view and position are ignored; routing depends only on the item id.
        mAccountItemAdapter.setItemClickListener {
            _: View, item: AccountItem, _: Int -> onItemSelected(item.id)
        }
    }

    override fun clearViews() {
        // views are looked up directly, nothing is cached
    }

    private fun setupViews() {
        requireView().findViewById<LinearLayout>(R.id.accountHeaderLayout)
            .setOnClickListener { openAccountEdit() }

        // Two columns: six items fill three rows, and the optional seventh starts a fourth row
        // with a single cell.
        val gridLayoutManager = GridLayoutManager(requireBaseActivity(), 2)

        with(getBinding()) {
            recyclerView.layoutManager = gridLayoutManager
            recyclerView.adapter = mAccountItemAdapter
        }

        requireView().findViewById<Button>(R.id.inviteButton)
            .setOnClickListener { openInviteFriend() }
    }

    /**
     * Ids without a branch are ignored. 5L opens the payment information dialog in place rather
     * than another screen.
     */
    private fun onItemSelected(id: Long) {
        when (id) {
            0L -> openStats()
            1L -> openSubscriptions()
            2L -> openTrips()
            3L -> openPayments()
            4L -> openFavoriteStations()
            5L -> showPaymentInfosDialog()
            6L -> openSponsorship()
        }
    }

    override fun showLoading() {
        getBinding().loadingBar.showLoading()
    }

    /**
     * Ending a load switches the loading bar to its empty state instead of hiding it; content
     * visibility is left to showAccount and showError.
     */
    override fun hideLoading() {
        getBinding().loadingBar.showEmptyState()
    }

    override fun showError(error: Throwable) {
        // The content is hidden before the exception is handed to the loading bar, and only a
        // later showAccount shows it again.
        setContentShown(false)
        getBinding().loadingBar.showException(error)
    }

    override fun showAccount(account: Account) {
        setContentShown(true)
        this.mAccount = account
        // With no full name, the drawer title string is shown instead.
        getBinding().fullNameTextView.text = account.fullName ?: getString(R.string.drawer_main_title)

        // OTHER reuses the MALE image, and any other value falls back to the disconnected profile
        // image.
        when (account.sex) {
            Account.Sex.MALE -> requireView().findViewById<ImageView>(R.id.avatarImageView).setImageResource(R.drawable.ic_profile_mr)
            Account.Sex.FEMALE -> requireView().findViewById<ImageView>(R.id.avatarImageView).setImageResource(R.drawable.ic_profile_ms)
            Account.Sex.OTHER -> requireView().findViewById<ImageView>(R.id.avatarImageView).setImageResource(R.drawable.ic_profile_mr)
            else -> requireView().findViewById<ImageView>(R.id.avatarImageView).setImageResource(R.drawable.ic_profile_disconnected)
        }

        // Walks positions from 0 up to getSelectedCount and updates only items 4 and 5; other ids
        // continue without a notifyItemChanged call, so only those rows are redrawn. Example: an
        // account with 3 favourite stations gives item 4 the plural text chosen for the count 3.
        for (index in 0 until mAccountItemAdapter.getSelectedCount()) {
            val item = mAccountItemAdapter.getItem(index)
            when (item.id) {
                4L -> { // Favorite points to the FavoriteStations of the user
                    val accountStationNumber = account.stations.size
                    item.subtitle =
                        resources.getQuantityString(
                            R.plurals.favorite_stations_count,
                            accountStationNumber,
                            accountStationNumber
                        )
                }
                5L -> { // 5 points to the payment method
                    // A valid ADP payment shows its label and IBAN, and a valid CB payment shows
                    // its label and card number. Any other valid method shows its enum name, or no
                    // subtitle if the method is null. An invalid payment shows the invalid-mode
                    // text whatever its method.
                    val payment = account.payment
                    if (payment.isValid) {
                        when {
                            payment.method == PaymentMethod.ADP -> item.subtitle =
                                getString(R.string.payment_method_adp) + " - " + payment.iban
                            payment.method == PaymentMethod.CB -> item.subtitle =
                                getString(R.string.payment_method_cb) + " - " + payment.cardNumber
                            else -> item.subtitle = payment.method?.name
                        }
                    } else {
                        item.subtitle = getString(R.string.payment_mode_invalid)
                    }
                }
                else -> continue
            }
            mAccountItemAdapter.notifyItemChanged(index)
        }
    }

    override fun showReward(reward: Reward) {
        this.reward = reward
        // A reward reveals both the rewards block and the invite button; hideReward hides both,
        // and showZeroReward reveals both with a zero balance.
        getBinding().rewardsLayout.visibility = View.VISIBLE
        getBinding().inviteButton.visibility = View.VISIBLE
        // The balance is shown as its plain toString form, with no formatting or unit added.
        val points = reward.balance.toString()
        getBinding().rewardsEarnedPointsTextView.text = points
    }

    override fun hideReward() {
        reward = null
        getBinding().rewardsLayout.visibility = View.GONE
        getBinding().inviteButton.visibility = View.GONE
    }

    override fun openFavoriteStations() {
        startActivityForResult(
            Intent(requireBaseActivity(), FavoritesStationsActivity::class.java),
            REQUEST_CODE_FAVORITE_STATIONS
        )
    }

    override fun showPreferencesDialog(currencyEnabled: Boolean) {
        val preferencesDialog = PreferencesDialog()

        val bundle = Bundle().apply {
            // Reads mAccount, so this dialog can only be built after showAccount has run at least
            // once.
            putAccount(mAccount)
            // The current reward is passed only when the currency is enabled; otherwise the dialog
            // gets null.
            // The callbacks send the dialog's results back through showAccount and
            // showReward.
            putReward(if (currencyEnabled) reward else null)

        }

        preferencesDialog.arguments = bundle
        preferencesDialog.setCallbacks(this::showAccount, this::showReward)
        preferencesDialog.show(
            requireBaseActivity().supportFragmentManager,
            "PreferencesDialog"
        )
    }

    override fun showPaymentInfosDialog() {

        // The dialog gets the account last passed to showAccount, so it carries the same
        // precondition on mAccount.
        PaymentInfoDialog(this.requireBaseActivity(), mAccount).apply {
            // Only the OK action tracks an event and starts payment; every other action does
            // nothing here.
            setResultListener { action, _ ->
                when (action) {
                    VLSDialog.Action.OK -> {
                        MatomoTracker.trackEvent(this@AccountFragment.matomoTracker, "Configuration", "Payment", "Add CB")
                        // The order carries the contract name. The pay screen is started with
                        // REQUEST_CODE_PAYMENT, so its outcome reaches onActivityResult, which
                        // reloads the account on success or card edit error.
                        val order = Order("", 0.0, behavior.contractName, true)

                        this@AccountFragment.startPayActivityFromFragment(order, REQUEST_CODE_PAYMENT)
                    }
                    else -> {
                        // DO nothing
                    }
                }
            }
        }.show()
    }

    override fun openAccountEdit() {
        startActivity(Intent(requireBaseActivity(), AccountEditActivity::class.java))
    }

    override fun showZeroReward() {
        getBinding().rewardsLayout.visibility = View.VISIBLE
        getBinding().inviteButton.visibility = View.VISIBLE
        val points = "0"
        getBinding().rewardsEarnedPointsTextView.text = points
    }

    override fun showUnsubscribeDialog() {
        VLSDialog.Builder(requireBaseActivity())
            .setContentLayout(R.layout.view_unsubscribe_dialog)
            .setNegativeButton(R.string.permission_dialog_yes)
            .setPositiveButton(R.string.permission_dialog_no)
            .setResultListener { action, _ ->
                if (action == VLSDialog.Action.OK) {
                    // Unsubscribing is requested only for Action.OK; any other result of this
                    // dialog leaves the account as it is.
                    presenter.unsubscribe()
                }
            }
            .show()
    }

    private fun showAlert(
        @StringRes messageRes: Int,
        redirection: AlertPageRedirection? = null,
        uuid: UUID? = null
    ) {
        // The ribbon is shown again on every call and its click listener is replaced or cleared. A
        // ribbon left over from an alert with a redirection therefore does not keep that old
        // target.
        requireView().findViewById<LinearLayout>(R.id.alertRibbon).visibility = View.VISIBLE
        if (redirection == null) {
            requireView().findViewById<LinearLayout>(R.id.alertRibbon).setOnClickListener(null)
        } else {
            requireView().findViewById<LinearLayout>(R.id.alertRibbon)
                .setOnClickListener { _ ->
                    when (redirection) {
                        AlertPageRedirection.PAYMENTS -> openPayments()
                        AlertPageRedirection.CREDIT_CARD -> showPaymentInfosDialog()
                        AlertPageRedirection.SUBSCRIPTIONS -> openSubscriptions()
                        AlertPageRedirection.RESUBSCRIPTIONS -> {
                            // uuid is passed on as received and may be null when the caller left
                            // it out; only this branch reads it.
                            presenter.openRenewalOffers(uuid)
                        }
                        else -> {
                        }
                    }
                }
        }

        getBinding().alertRibbonText.setText(messageRes)
        // The arrow is visible exactly when the ribbon has a click target.
        getBinding().alertRibbonArrow.visibility = if (redirection == null) View.GONE else View.VISIBLE
    }

    override fun showAlerts(alerts: List<Alert>) {
        if (alerts.isNotEmpty()) {
            // Only one alert is shown at a time: minByOrNull keeps the status that comes first in
            // the natural order of the status values, so that status wins when several alerts are
            // present.
            val alert = alerts
                .minByOrNull { it.value }

            // alert is non-null here because the list is non-empty, which is why the two
            // subscription branches can use alert!!.
            when (alert?.value) {
                PAYMENT_REJECTED, POST_PAYMENT_REJECTED ->
                    showAlert(R.string.account_alert_rejected_payment, AlertPageRedirection.PAYMENTS)
                INVALID_CB ->
                    showAlert(R.string.account_alert_invalid_card, AlertPageRedirection.CREDIT_CARD)
                NO_VALID_SUBSCRIPTIONS ->
                    showAlert(R.string.account_alert_no_subscription, AlertPageRedirection.SUBSCRIPTIONS)
                // A waiting proof shows a ribbon with no redirection, so it has no click target
                // and no arrow.
                PROOF_WAITING ->
                    showAlert(R.string.account_alert_subscription_proof)
                EXPIRING_CB ->
                    showAlert(R.string.account_alert_expired_card, AlertPageRedirection.CREDIT_CARD)
                EXPIRING_SUBSCRIPTION ->
                    showAlert(R.string.account_alert_expiring_suscription, AlertPageRedirection.RESUBSCRIPTIONS, alert!!.subscriptionId)
                EXPIRING_SOON_SUBSCRIPTION ->
                    showAlert(R.string.account_alert_expiring_soon_suscription, AlertPageRedirection.RESUBSCRIPTIONS, alert!!.subscriptionId)
                else -> {
                    // A status without its own branch is logged as a warning and still produces a
                    // generic ribbon instead of hiding the ribbon.
                    android.util.Log.w("Account", "Received unknown alert $alert")
                    showAlert(R.string.account_alert_unknown)
                }
            }
        } else {
            hideAlerts()
        }
    }

    override fun hideAlerts() {
        getBinding().alertRibbon.visibility = View.GONE
    }

    override fun showCookiePreferences() {
        try {
            // If the consent SDK is not ready, the exception is swallowed and the menu item has no
            // visible effect.
            didomi.showPreferences(requireBaseActivity())
        } catch (e: DidomiNotReadyException) {
            // consent SDK not ready yet, nothing to show
        }
    }

    override fun onPrepare(extras: Bundle?) {
        super.onPrepare(extras)
        // Each preparation reloads the account through the presenter, after the base class has
        // handled the extras.
        presenter.loadAccount()
    }

    override fun logout() {
        // The navigation host is looked up two fragment levels up; if that grandparent is not a
        // NavigationFragment, logout does nothing.
        val mainFragment: NavigationFragment? =
            parentFragment?.parentFragment as? NavigationFragment
        if (mainFragment != null) {
            val navController = NavHostFragment.findNavController(this)
            // A destination holding only the nav_logout id is built by hand and passed to
            // onDestinationChanged as if navigation had reached it; navigate itself is never
            // called.
            mainFragment
                .onDestinationChanged(
                    navController,
                    FragmentNavigator.Destination(navController.navigatorProvider).apply {
                        id = R.id.nav_logout
                    },
                    null
                )
        }
    }

    /**
     * Launches through context are skipped silently when the fragment has no context, because of
     * the safe call.
     */
    private fun openStats() = context?.startNavigationActivity(R.id.nav_stats)

    private fun openTrips() = context?.startNavigationActivity(R.id.nav_trips)

    override fun openPayments() {
        context?.startNavigationActivity(R.id.nav_payments)
    }

    /**
     * Invite and sponsorship navigate within this fragment's nav controller instead of starting a
     * navigation activity.
     */
    override fun openInviteFriend() = NavHostFragment.findNavController(this)
            .navigate(R.id.nav_invite_friend)

    private fun openSponsorship() = NavHostFragment.findNavController(this)
            .navigate(R.id.nav_sponsorship)

    override fun showEditCbError() {
        AndroidUtils.showDialogFromResource(requireBaseActivity(), R.string.edit_cb_error)
    }

    override fun showPaymentEditSuccess() {
        VLSDialog.Builder(requireBaseActivity())
            .setTitle(R.string.title_activity_payment_edit_cb)
            .setMessage(R.string.payment_step_4_title_edit_mode)
            .setNegativeButton(R.string.ok)
            .show()
    }

    override fun showUnsubscribeSuccess() {
        VLSDialog.Builder(requireBaseActivity())
            .setMessage(R.string.unsubscribe_success_message)
            .setNegativeButton(R.string.ok)
            .setResultListener { action, _ ->
                when (action) {
                    // Both OK and CLOSE log the user out after a successful unsubscribe; any other
                    // action leaves the session open.
                    VLSDialog.Action.OK, VLSDialog.Action.CLOSE -> {
                        logout()
                    }
                    else -> {
                    }
                }
            }
            .show()
    }

    override fun openRenewalOffers(periodItem: PeriodItem) {
        val intent = Intent(requireBaseActivity(), RenewalOffersActivity::class.java)

        // The offer is taken from the same period item that is put on the intent as the
        // subscription period.
        intent.putOffer(periodItem.offer)
        intent.putSubscriptionPeriod(periodItem)

        startActivity(intent)
    }

    /**
     * The content is marked as not shown and the error is logged before the dialog is shown.
     */
    override fun showUnsubscribeError(throwable: Throwable) {
        // Content stays hidden afterwards until a later showAccount shows it again.
        setContentShown(false)

        // The throwable is logged at debug level under this tag and is not rethrown.
        Timber.tag("AccountFragment").d(throwable)

        VLSDialog.Builder(requireBaseActivity())
            .setTitle(R.string.unsubscribe_error_title)
            .setMessage(R.string.unsubscribe_error_message)
            .setNegativeButton(R.string.cancel)
            .show()
    }

    override fun openSubscriptions() {
        context?.startNavigationActivity(R.id.nav_subscriptions)
    }

    /**
     * The two request codes tell the payment and favourites results apart in onActivityResult. The
     * error result code 2 differs from RESULT_OK (-1) and RESULT_CANCELED (0), so it gets its own
     * branch there.
     */
    companion object {
        private const val REQUEST_CODE_PAYMENT = 10011
        private const val REQUEST_CODE_FAVORITE_STATIONS = 10015

        // result code returned by the payment screen when the card could not be edited
        private const val RESULT_EDIT_CB_ERROR = 2
    }
}
