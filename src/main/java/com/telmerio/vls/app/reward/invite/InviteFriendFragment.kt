/*
 * Runs the invite-a-friend screen as a passive view that the injected presenter drives through the
 * InviteFriendView callbacks. The presenter is bound in onAttach, the layout is inflated in
 * onCreateView, and onViewCreated routes invite button clicks to the presenter. The callbacks then
 * switch the ability text and invite button on or off, fill the description and points texts with
 * styled spans, and report load state through the LoadingBar. Every callback finds its views with
 * requireView(), so it may only run while the fragment's view exists. After a successful
 * invitation a dialog is shown, and closing it navigates to the map with a FRIEND_INVITED event.
 */
package com.telmerio.vls.app.reward.invite

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.NavHostFragment
import app.extensions.putMapEvent
import app.process.result.ProcessResult as InviteFriendResult
import com.telmerio.cyclocity.vls.core.app.VLSDialog
import com.telmerio.cyclocity.vls.core.widget.LoadingBar
import com.telmerio.cyclocity.vls.domain.model.rewards.Configuration
import com.telmerio.cyclocity.vls.domain.model.rewards.Reward
import com.telmerio.vls.luxembourg.R.id as ViewIds
import com.telmerio.vls.app.map.model.MapEvent
import com.telmerio.vls.luxembourg.R
import invite.InviteFriendActions
import invite.InviteFriendView
import javax.inject.Inject

class InviteFriendFragment : BaseInviteFragment(), InviteFriendView {

    /**
     * Injected before onAttach runs, because onAttach passes it to bindPresenter.
     */
    @Inject override lateinit var presenter: InviteFriendActions

    /**
     * The invite button is enabled when the user has enough points to invite a friend
     * and the promo code configuration is enabled.
     */
    override fun enableInvite() {
        // Resets the ability text to the positive message, because showLockedAccount,
        // showNoValidSubscription or showMissingPoints may have left it disabled with an error
        // text.
        requireView().findViewById<TextView>(ViewIds.abilityTextView).apply {
            text = getString(R.string.you_can_benefit_from_the_service)
            isEnabled = true
        }

        requireView().findViewById<Button>(ViewIds.inviteButton).apply {
            isEnabled = true
        }
    }

    override fun showReward(reward: Reward, configuration: Configuration) {
        with(getString(R.string.drawer_main_invite_friend)) {
            // Invite friend description
            val string = SpannableString(getString(R.string.description_invite_friend, this, configuration.reward))

            // Inside with, this is the invite-friend label that was formatted into the
            // description. Its first occurrence is found so that only that substring is bold: a
            // 13-character label found at index 8 gives the span 8..21.
            val start = string.indexOf(this)
            val end = start + length
            string.setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

            requireView().findViewById<TextView>(ViewIds.descriptionTextView).text = string
        }

        // Reward balance
        with(reward.balance) {
            // Inside with, this is the balance, used both as the format argument and, through
            // toString(), to find where the number sits in the result.
            val spannable = SpannableString(getString(R.string.you_have_points, this))
            // The colour runs from the first occurrence of the balance's text to the end of the
            // string, so any words after the number in the translated text are coloured too.
            val start = spannable.indexOf(toString())
            val end = spannable.length
            spannable.setSpan(ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.colorPrimary)), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

            requireView().findViewById<TextView>(ViewIds.pointsTextView).text = spannable
        }


    }

    override fun showLockedAccount() {
        requireView().findViewById<TextView>(ViewIds.abilityTextView).apply {
            text = getString(R.string.rewards_exception_locked_account)
            isEnabled = false
        }
    }

    override fun showNoValidSubscription() {
        requireView().findViewById<TextView>(ViewIds.abilityTextView).apply {
            text = getString(R.string.rewards_exception_no_valid_subscription)
            isEnabled = false
        }
    }

    /**
     * result is the number of points still missing; the presenter computes it as the required
     * reward minus the balance, for example 100 - 60 = 40.
     */
    override fun showMissingPoints(result: Int) {
        requireView().findViewById<TextView>(ViewIds.abilityTextView).apply {
            text = getString(R.string.you_can_not_invite, result)
            isEnabled = false
        }

        requireView().findViewById<Button>(ViewIds.inviteButton).apply {
            isEnabled = false
        }
    }

    /*
     * This function is used to show an alert dialog to confirm an invitation.
     * After clicking on the OK button, it navigates to the map.
     */
    override fun showInviteFriendSuccess(result: InviteFriendResult) {
        VLSDialog.Builder(requireContext())
            .setTitle(R.string.reward_invite_a_friend_title)
            .setMessage(getString(R.string.reward_invite_a_friend_message, getString(R.string.product_name),
                    getString(R.string.app_name)))
            .setPositiveButton(R.string.ok)
            .setResultListener { _, _ -> navigateToMap() }
            .show()
    }

    fun navigateToMap() {
        val bundle = Bundle()
        // Carries FRIEND_INVITED in the arguments of the nav_map destination.
        bundle.putMapEvent(MapEvent.FRIEND_INVITED)
        NavHostFragment.findNavController(this).navigate(R.id.nav_map, bundle)
    }

    override fun showInviteProgress() {
        showProgress(getString(R.string.operation_in_progress))
    }

    /**
     * Used when the promo code configuration is missing or disabled. The ability text is hidden
     * completely instead of showing a message, unlike the other negative states.
     */
    override fun disableInvite() {
        requireView().findViewById<TextView>(ViewIds.abilityTextView).apply {
            visibility = View.GONE
        }

        requireView().findViewById<Button>(ViewIds.inviteButton).apply {
            isEnabled = false
        }
    }

    override fun showLoading() {
        requireView().findViewById<LoadingBar>(ViewIds.loadingBar).showLoading()
    }

    override fun showLoadRewardFail(e: Throwable) {
        requireView().findViewById<LoadingBar>(ViewIds.loadingBar).showException(e)
    }

    /**
     * Invite failures go to the base class's showLoadError instead of the LoadingBar, which
     * reports reward-loading state.
     */
    override fun showInviteError(error: Throwable) {
        showLoadError(error)
    }

    override fun showEmpty() {
        requireView().findViewById<LoadingBar>(ViewIds.loadingBar).showEmptyState()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_invite_friend, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The only user action on this screen. Everything that follows it is decided by the
        // presenter.
        view.findViewById<Button>(ViewIds.inviteButton).setOnClickListener { presenter.onInviteClicked() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Binding happens at attach time, before any view exists, so presenter callbacks must not
        // arrive before onViewCreated, or requireView() throws.
        bindPresenter(presenter, this)
    }
}
