/*
 * Shows the result screen at the end of a self-care flow, in either a success or a failure layout.
 * onViewCreated first copies every argument into fields with readArguments, and then setupViews
 * picks the layout from the response flag. In the failure layout, setupButtons wires the phone and
 * chat rows to the presenter. The presenter-facing overrides dialNumber, startChat and writeEmail
 * launch the actual dialer, chat and mail apps. Both the final button and the back press go
 * through leave, which either finishes the host list activity with a result or navigates to the
 * map.
 */
package com.telmerio.vls.app.base.finalScreen

import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import chat.SalesforceChatHelper
import com.telmerio.vls.app.map.model.MapEvent
import com.telmerio.vls.app.selfcare.list.SelfCareListActivity
import com.telmerio.vls.databinding.FragmentFinalScreenBinding
import com.telmerio.vls.luxembourg.R
import app.behavior.AppBehavior
import dagger.hilt.android.AndroidEntryPoint
import app.extensions.NavigationHelper
import app.extensions.putMapEvent
import app.finalscreen.FinalScreenPresenter
import app.finalscreen.finalScreen
import app.finalscreen.FinalScreenView
import app.util.IntentUtils
import javax.inject.Inject

@AndroidEntryPoint
class CommonFinalScreenFragment : HiltFinalScreenFragment(), FinalScreenView {

    /**
     * Bundle keys that callers must use when building this fragment's arguments; readArguments
     * reads each one of them.
     */
    companion object {
        internal const val TITLE_DISPLAY: String = "TITLE_DISPLAY"
        internal const val TEXT_DISPLAY: String = "TEXT_DISPLAY"
        internal const val BOTTOM_TEXT_DISPLAYED: String = "BOTTOM_TEXT_DISPLAYED"
        internal const val RESPONSE: String = "RESPONSE"
        internal const val SHOP_TITLE: String = "SHOP_TITLE"
        internal const val SHOP_ADDRESS: String = "SHOP_ADDRESS"
        internal const val HAS_CRC_LINK: String = "HAS_CRC_LINK"
        internal const val SHOW_ANOTHER_STATION_BUTTON: String = "SHOW_ANOTHER_STATION_BUTTON"
        internal const val SHOW_CONTACT_BUTTON: String = "SHOW_CONTACT_BUTTON"
        internal const val HAS_LOGOUT: String = "HAS_LOGOUT"
    }

    private lateinit var binding: FragmentFinalScreenBinding

    /**
     * A value of 0 means no title; getInt returns 0 when TITLE_DISPLAY is absent, so the title
     * view is hidden.
     */
    private var titleRes: Int = 0

    private lateinit var textDisplayed: CharSequence

    private lateinit var bottomTextDisplayed: CharSequence

    private lateinit var shopTitle: CharSequence

    private lateinit var shopAddress: CharSequence

    @Inject override lateinit var presenter: FinalScreenPresenter

    /**
     * Only a value of true shows the contact mail link in the success layout; null and false both
     * hide it.
     */
    private var hasCrcLink: Boolean? = null

    private var showAnotherStationButton = false

    private var hasLogout = false

    @Inject lateinit var behavior: AppBehavior

    /**
     * Set from getBoolean, so it is never null after readArguments, and a missing key counts as a
     * failure.
     */
    private var response: Boolean? = null

    private var showContactButton = true

    private fun setupButtons() {
        binding.layoutPhone.setOnClickListener { presenter.dialNumber() }
        // The chat row appears only when the contract defines a non-empty chat label. The phone
        // row is always clickable.
        binding.layoutChat.isVisible = behavior.contract.finalScreen.chatLabel.isNullOrEmpty().not()
        binding.layoutChat.setOnClickListener { presenter.startChat() }
    }

    private fun updateShopInfo() {
        // Each line is hidden when its text is empty. The address visibility is applied to the
        // surrounding layout, not to the address text view.
        binding.textViewShopTitle.isVisible = shopTitle.isNotEmpty()
        binding.textViewShopLayout.isVisible = shopAddress.isNotEmpty()
        binding.textViewShopTitle.text = shopTitle
        binding.textViewShopAddress.text = shopAddress
    }

    private fun showErrorState() {
        // The advisor line and its divider appear only when contact options are shown and the
        // caller gave no bottom text. For example, with showContactButton true and an empty bottom
        // text, the line shows the default advisor string set below.
        binding.textViewAdvisor.isVisible = if (showContactButton && bottomTextDisplayed.isEmpty()) {
            true
        } else {
            false
        }
        binding.listHorizontalView2.isVisible = if (showContactButton && bottomTextDisplayed.isEmpty()) {
            true
        } else {
            false
        }
        binding.buttonKoLayout.isVisible = showContactButton
        binding.smileyImageView.setImageResource(R.drawable.smiley_ko)
        binding.textViewResult.text = textDisplayed
        context?.also {
            binding.textViewResult.setTextColor(
                ContextCompat.getColor(
                    it,
                    R.color.selfCare_final_screen_ko
                )
            )
        }
        binding.textViewAdvisor.text = bottomTextDisplayed.ifEmpty { getString(R.string.selfcare_advisor_talk) }
    }

    private fun leave() {
        // Inside the list activity the screen closes with a result for the caller. In any other
        // host it navigates to the map.
        if (requireActivity() is SelfCareListActivity) {
            if (hasLogout) {
                val intent = Intent().apply {
                    putMapEvent(MapEvent.SELFCARE_UNSUBSCRIBE)
                }
                // result code 4 tells the calling list screen that the user was logged out
                requireActivity().setResult(4, intent)
            } else {
                requireActivity().setResult(Activity.RESULT_OK)
            }
            requireActivity().finish()
        } else {
            NavigationHelper.navigate(findNavController(), R.id.action_final_to_map)
        }
    }

    private fun showOkState() {
        binding.buttonKoLayout.isVisible = false
        // These views are hidden first and then shown again at the end of this method only when a
        // bottom text exists.
        binding.textViewAdvisor.isVisible = false
        binding.listHorizontalView2.isVisible = false
        if (hasCrcLink == true) {
            binding.textViewCrcMail.isVisible = true
            binding.textViewCrcMail.paintFlags = binding.textViewCrcMail.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            val mail = behavior.contract.finalScreen.crcMail
            binding.textViewCrcMail.text = mail
            binding.textViewCrcMail.setOnClickListener {
                presenter.writeEmail()
            }
        } else {
            binding.textViewCrcMail.isVisible = false
        }
        binding.smileyImageView.setImageResource(R.drawable.smiley_ok)
        // HTML rendering drops plain newlines, so each one is turned into a line break first. For
        // example, "Done\nThanks" renders on two lines.
        binding.textViewResult.text = HtmlCompat.fromHtml(textDisplayed.toString().replace("\n", "<br/>"), HtmlCompat.FROM_HTML_MODE_COMPACT)
        context?.also {
            binding.textViewResult.setTextColor(
                ContextCompat.getColor(
                    it,
                    R.color.selfCare_final_screen_ok
                )
            )
        }
        binding.textViewAdvisor.isVisible = bottomTextDisplayed.isNotEmpty()
        binding.listHorizontalView2.isVisible = bottomTextDisplayed.isNotEmpty()
        binding.textViewAdvisor.text = bottomTextDisplayed
    }

    private fun setupViews() {
        // Only a positive id is treated as a string resource, so getString is never called with 0.
        if (titleRes > 0)
            binding.finalFragmentTitle.text = getString(titleRes)
        else
            binding.finalFragmentTitle.isVisible = false
        updateShopInfo()
        // Only the failure layout wires the phone and chat buttons, because only that layout shows
        // them.
        if (response == true) {
            showOkState()
        } else {
            showErrorState()
            setupButtons()
        }
        if (showAnotherStationButton) {
            binding.findAnotherStationButton.isVisible = true
            binding.findAnotherStationButton.setOnClickListener {
                NavigationHelper.navigate(findNavController(), R.id.action_selfcare_final_to_returned_bike)
            }
        } else {
            binding.findAnotherStationButton.isVisible = false
        }
        // The final button behaves exactly like a back press (see handleBackPress).
        binding.finalButton.setOnClickListener {
            leave()
        }
    }

    /**
     * arguments!! throws if the fragment was created without a bundle. Every getBoolean here
     * yields false when its key is absent, and every text falls back to an empty string.
     */
    private fun readArguments() {
        titleRes = arguments!!.getInt(TITLE_DISPLAY)
        textDisplayed = arguments!!.getCharSequence(TEXT_DISPLAY, "")
        bottomTextDisplayed = arguments!!.getCharSequence(BOTTOM_TEXT_DISPLAYED, "")
        shopAddress = arguments!!.getCharSequence(SHOP_ADDRESS, "")
        shopTitle = arguments!!.getCharSequence(SHOP_TITLE, "")
        response = arguments!!.getBoolean(RESPONSE)
        hasCrcLink = arguments!!.getBoolean(HAS_CRC_LINK)
        showAnotherStationButton = arguments!!.getBoolean(SHOW_ANOTHER_STATION_BUTTON)
        showContactButton = arguments!!.getBoolean(SHOW_CONTACT_BUTTON)
        hasLogout = arguments!!.getBoolean(HAS_LOGOUT)
    }

    override fun startChat(crcChat: String) {
        // Passes the account subtitle and session id from the inherited accountManager, so the
        // chat session is opened for the current user.
        SalesforceChatHelper.startSession(activity, crcChat, accountManager.subtitle, accountManager.sessionId)
    }

    override fun dialNumber(phoneNumber: String) {
        val uri = "tel:$phoneNumber".toUri()
        // ACTION_DIAL only opens the dialer with the number filled in. It places no call and needs
        // no call permission.
        val dialIntent = Intent(Intent.ACTION_DIAL, uri)
        IntentUtils.startChooser(requireActivity(), dialIntent)
    }

    override fun writeEmail(email: String) {
        val uri = "mailto:$email".toUri()
        // ACTION_SENDTO with a mailto URI limits the handlers to apps that can send email.
        val mailIntent = Intent(Intent.ACTION_SENDTO, uri)
        IntentUtils.startChooser(requireActivity(), mailIntent)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentFinalScreenBinding.inflateAttached(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The arguments must be read before setupViews, because every lateinit text field is first
        // assigned there.
        readArguments()
        setupViews()
        hideActionBarTitle()
    }

    /**
     * The cast throws if the host activity is not an AppCompatActivity. If the host has no action
     * bar, nothing happens.
     */
    private fun hideActionBarTitle() {
        (activity as AppCompatActivity).supportActionBar?.setDisplayShowTitleEnabled(false)
    }

    /**
     * Back navigation is routed through leave, so the activity result is set the same way as with
     * the final button.
     */
    override fun handleBackPress(activity: SelfCareListActivity) {
        leave()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
