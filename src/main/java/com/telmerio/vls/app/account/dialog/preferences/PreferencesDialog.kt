/*
 * Shows the preferences dialog as the view half of a presenter pair, with switches for system
 * opt-in, notifications, partner opt-in and automatic bonus spending. Each switch's listener sends
 * a patch or reward update to the presenter and recolours its own label. showPreferences pushes
 * the presenter's account, optional reward and contract back into the switches, hides the partner
 * and bonus rows where needed, and ends loading. Update results go to the callbacks given to
 * setCallbacks. The presenter is bound in onAttach, before onViewCreated wires the listeners and
 * calls onStart.
 */
package com.telmerio.vls.app.account.dialog.preferences

import domain.account.PatchAccount
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.telmerio.cyclocity.vls.core.domain.model.account.Account
import com.telmerio.cyclocity.vls.core.utils.AndroidUtils
import com.telmerio.cyclocity.vls.domain.model.rewards.Reward
import com.telmerio.vls.luxembourg.R
import ia.Contract as Contract2
import javax.inject.Inject
import android.view.View as SwitchDivider
import androidx.appcompat.widget.SwitchCompat
import app.account.preferences.PreferencesActions
import app.account.preferences.PreferencesView
import rewards2.UpdateReward as UpdateReward2
import viewbinding.applyVisibility

class PreferencesDialog : HiltPreferencesDialogFragment(), PreferencesView {

    @Inject
    override lateinit var presenter: PreferencesActions

    // The views of dialog_profile_preferences
    private val optInSystemSwitch: SwitchCompat get() = requireView().findViewById(R.id.optInSystemSwitch)
    /**
     * Each getter looks its view up again on every access through requireView, so reading one
     * before the view exists or after it is destroyed throws.
     */
    private val optInSwitch: SwitchCompat get() = requireView().findViewById(R.id.notificationSwitch)
    private val optInPartnerSwitch: SwitchCompat get() = requireView().findViewById(R.id.optInPartnerSwitch)
    private val optInPartnerDivider: SwitchDivider get() = requireView().findViewById(R.id.optInPartnerDivider)
    private val useBonusSwitch: SwitchCompat get() = requireView().findViewById(R.id.useBonusSwitch)
    private val useBonusDivider: SwitchDivider get() = requireView().findViewById(R.id.useBonusDivider)

    /**
     * These stay null until setCallbacks fills them, and while null, showAccountUpdated and
     * showReward do nothing.
     */
    private var accountCallback: ((Account) -> Unit)? = null
    private var rewardCallback: ((Reward) -> Unit)? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This runs before onViewCreated, so the presenter is already bound when onStart is called
        // there.
        bindPresenter(presenter, this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setLayoutRes(R.layout.dialog_profile_preferences)

        // The switch getters need requireView, so initViews can only run once the view exists.
        initViews()
        // The presenter answers by calling showPreferences with its current account, reward and
        // contract.
        presenter.onStart()
    }

    override fun showErrorPopup(error: Throwable) {
        // The title is set on the dialog that the helper returns.
        AndroidUtils.showErrorDialog(requireContext(), error)
            .setTitle(R.string.error_title)
    }

    private fun initViews() {
        bindPartnerSwitch()
        setupOptInSwitch()
        bindOptInSwitch()
        bindRewardSwitch()
    }

    /**
     * The label puts the product name into the system opt-in title. A toggle sends a patch with
     * optInSystem set to the new state and the other fields left at their defaults.
     */
    private fun setupOptInSwitch() {
        optInSystemSwitch.run {
            text = getString(
                R.string.pref_optin_system_title,
                getString(R.string.product_name)
            )

            // Configurer le listener
            setOnCheckedChangeListener { _, isChecked ->
                presenter.patchAccount(PatchAccount(optInSystem = isChecked))
                optInSystemSwitch.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        when {
                            isChecked -> R.color.colorControlActivated
                            else -> R.color.colorSecondaryDisabled
                        }
                    )
                )
            }
        }
    }

    /**
     * Both callbacks are replaced together, so passing null for one clears it. Only results that
     * arrive after this call reach the new callbacks.
     */
    fun setCallbacks(
        accountCallback: ((Account) -> Unit)?,
        rewardCallback: ((Reward) -> Unit)?
    ) {
        this.accountCallback = accountCallback
        this.rewardCallback = rewardCallback
    }

    private fun bindPartnerSwitch() {
        optInSwitch.run {
            // Sends a patch with all defaults regardless of isChecked: the account has no
            // notification field.
            setOnCheckedChangeListener { _, isChecked ->
                presenter.patchAccount(PatchAccount())
                optInSwitch.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        when {
                            isChecked -> R.color.colorControlActivated
                            else -> R.color.colorSecondaryDisabled
                        }
                    )
                )
            }
        }
    }

    /**
     * Drives the partner switch. For example, switching it on sends optInPartner = true and turns
     * the label to colorControlActivated.
     */
    private fun bindOptInSwitch() {
        optInPartnerSwitch.run {
            setOnCheckedChangeListener { _, isChecked ->
                presenter.patchAccount(PatchAccount(optInPartner = isChecked))
                optInPartnerSwitch.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        when {
                            isChecked -> R.color.colorControlActivated
                            else -> R.color.colorSecondaryDisabled
                        }
                    )
                )
            }
        }
    }

    /**
     * The bonus switch calls updateReward instead of patchAccount, and sends the new state as
     * autoSpend.
     */
    private fun bindRewardSwitch() {
        useBonusSwitch.run {
            setOnCheckedChangeListener { _, isChecked ->
                presenter.updateReward(UpdateReward2(autoSpend = isChecked))
                useBonusSwitch.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        when {
                            isChecked -> R.color.colorControlActivated
                            else -> R.color.colorSecondaryDisabled
                        }
                    )
                )
            }
        }
    }

    override fun showPreferences(
        account: Account,
        reward: Reward?,
        contract: Contract2
    ) {

        // When the contract's isOptinCommunicationPartnerHidden flag is true, both the partner
        // divider and the partner switch are hidden.
        val mustShowPartnerView = !contract.features.isOptinCommunicationPartnerHidden
        optInPartnerDivider.applyVisibility(
            visible = mustShowPartnerView
        )
        with(optInPartnerSwitch) {
            applyVisibility(visible = mustShowPartnerView)
        }

        // These local helpers set the checked state and the label colour together, so a render
        // matches the colours the listeners apply.
        fun setOptInSwitchState(active: Boolean) {
            optInSystemSwitch.run {
                isChecked = active
                setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        when {
                            active -> R.color.colorControlActivated
                            else -> R.color.colorSecondaryDisabled
                        }
                    )
                )
            }
        }

        // Only ACTIVATED counts as on. Any other OptIn value leaves the switch unchecked.
        setOptInSwitchState(account.optInSystem == Account.OptIn.ACTIVATED)

        fun setOptInState(active: Boolean) {
            optInPartnerSwitch.run {
                isChecked = active
                setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        when {
                            active -> R.color.colorControlActivated
                            else -> R.color.colorSecondaryDisabled
                        }
                    )
                )
            }
        }

        setOptInState(account.optInPartner == Account.OptIn.ACTIVATED)

        // With a null reward the bonus switch keeps its previous state, and both bonus views are
        // hidden below.
        reward?.let { rewards ->
            useBonusSwitch.run {
                isChecked = rewards.autoSpend
                setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        when {
                            // The condition order is reversed here, but the mapping is the same as
                            // for the other switches: unchecked gives colorSecondaryDisabled.
                            !rewards.autoSpend -> R.color.colorSecondaryDisabled
                            else -> R.color.colorControlActivated
                        }
                    )
                )
            }
        }

        useBonusSwitch.applyVisibility(
            visible = reward != null
        )
        useBonusDivider.applyVisibility(visible = reward != null)

        // This ends the loading that the presenter shows on subscribe, because the presenter calls
        // showPreferences after each update stream terminates.
        hideLoading()
    }

    override fun showAccountUpdated(account: Account) {
        // The presenter calls this after a successful patch. With no callback set, the result is
        // dropped.
        accountCallback?.invoke(account)
    }

    override fun showReward(reward: Reward) {
        // The presenter calls this after a successful reward update.
        rewardCallback?.invoke(reward)
    }

    companion object
}
