/*
 * Shows a contract's contact channels and turns taps on them into intents or navigation. These
 * channels are phones, chat, email, address, a deaf-text link, social networks and a nearby shop.
 * The fragment is a passive view: each click handler forwards to the presenter, which reads the
 * current contract and calls back into showContactDetails, dialNumber, composeEmail,
 * openSocialNetwork and the like. The presenter is bound in onAttach and started in onPrepare. The
 * binding lives only between onCreateView and onDestroyView, so every view method reaches widgets
 * through requireBinding and must run inside that window.
 */
package com.telmerio.vls.app.contactus

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.net.toUri
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.telmerio.vls.app.selfcare.list.SelfCareListActivity
import com.telmerio.vls.databinding.FragmentContactUsBinding
import com.telmerio.vls.luxembourg.R
import com.telmerio.cyclocity.vls.domain.model.shops.Shop
import chat.SalesforceChatHelper
import app.behavior.AppBehavior
import contactus.ContactUsPresenterContract
import contactus.ContactUsView
import ia.Contract
import ia.address
import ia.chatId
import ia.deafText
import ia.descriptions
import ia.email
import ia.facebook
import ia.getDescriptionKeys
import ia.hasCab
import ia.instagram
import ia.phone1
import ia.phone2
import ia.twitter
import app.extensions.appendJoined
import app.extensions.appendLine as appendPart
import app.extensions.navigateSafely
import app.extensions.putShop
import app.utils.Formatters
import app.solnerio.SolneRioDialogFragment
import app.util.IntentUtils
import viewbinding.applyVisibility
import javax.inject.Inject

class ContactUsFragment : HiltContactUsFragment(), ContactUsView {

    @Inject
    override lateinit var presenter: ContactUsPresenterContract

    @Inject
    lateinit var behavior: AppBehavior

    // First non-empty description of the contract whose key matches one of the behavior's keys, else the default text.
    private fun resolveDescription(contract: Contract): String {
        // Behavior keys set the priority in their own order, not the contract's order. With keys
        // [a, b] and descriptions {b: "x", a: ""}, key a matches only an empty value and is
        // skipped, so "x" is returned.
        for (key in behavior.getDescriptionKeys()) {
            for ((key1, value) in contract.features.descriptions) {
                if (key1 == key && value.isNotEmpty()) {
                    return value
                }
            }
        }
        return getString(R.string.contact_us_description)
    }

    /**
     * Nullable because the view hierarchy is dropped in onDestroyView while the fragment itself
     * may live on.
     */
    private var binding: FragmentContactUsBinding? = null

    override fun openCab() {
        // Inside the self-care list host, navigation uses the fragment's own graph action, guarded
        // by navigateSafely. In any other host the nav_cab destination is opened directly.
        if (requireActivity() is SelfCareListActivity) {
            findNavController().navigateSafely(R.id.action_contact_us_to_cab)
        } else {
            NavHostFragment.findNavController(this).navigate(R.id.nav_cab)
        }
    }

    /**
     * Runs on every onViewCreated, so a recreated view gets fresh listeners. The cab label puts
     * the product name into its title string.
     */
    private fun bindClickListeners() = requireBinding().run {
        cabButton.text = getString(
            R.string.title_activity_cab,
            getString(R.string.product_name)
        )
        cabButton.setOnClickListener { presenter.onCabClicked() }
        phone1Button.setOnClickListener { presenter.onCallClicked() }
        phone2Button.setOnClickListener { presenter.onPhone2Clicked() }
        chatButton.setOnClickListener { presenter.onChatClicked() }
        emailTextView.setOnClickListener { presenter.onEmailClicked() }
        deafTextView.setOnClickListener{ presenter.onDeafTextClicked() }
    }

    override fun onPrepare(extras: Bundle?) {
        super.onPrepare(extras)
        // Loading the contract starts here, after state is restored, so showContactDetails runs only
        // once the view exists.
        presenter.onStart()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Binding here comes before onPrepare calls presenter.onStart, so the presenter already
        // has its view when it first reports contract details.
        bindPresenter(presenter, this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentContactUsBinding.inflate(
            inflater,
            container,
            false
        )

        // Read from the binding just assigned, so requireBinding cannot fail here.
        return requireBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // From here until the next onCreateView, requireBinding throws, so no view callback may
        // arrive in this window.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindClickListeners()
    }

    override fun showError(error: Throwable) {
        requireBinding().loadingBar.showException(error)
    }
    private fun requireBinding(): FragmentContactUsBinding {
        // Throws NullPointerException when called outside the onCreateView to onDestroyView
        // window.
        return binding!!
    }

    override fun startChat(contract: Contract) {
        // Opens a chat session for the contract's chat id, identified by the email and account id
        // held in the authentication state.
        SalesforceChatHelper.startSession(
            activity,
            contract.features.chatId,
            useCases.authenticate.state.email,
            useCases.authenticate.state.accountId
        )
    }

    override fun composeEmail(email: String) {
        // A mailto URI with ACTION_SENDTO limits the chooser to apps that handle email.
        val uri = Uri.parse("mailto:$email")
        val emailIntent = Intent(Intent.ACTION_SENDTO, uri)
        IntentUtils.startChooser(requireBaseActivity(), emailIntent)
    }

    override fun showContactDetails(contract: Contract) {
        requireBinding().run {
            val phone1 = contract.features.phone1
            // A phone that is null or blank hides its button, so an absent number leaves no empty
            // control.
            phone1Button.applyVisibility(!phone1.isNullOrBlank())
            // phone1 is formatted with NATIONAL, while phone2 below is formatted with
            // INTERNATIONAL.
            phone1Button.text = Formatters.DisplayFormatters.formatPhoneNational(phone1, PhoneNumberUtil.PhoneNumberFormat.NATIONAL)
            val phone2 = contract.features.phone2
            phone2TextView.applyVisibility(!phone2.isNullOrBlank())
            phone2Button.applyVisibility(!phone2.isNullOrBlank())
            phone2Button.text = Formatters.DisplayFormatters.formatPhoneNational(phone2, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL)
            // The call icon and the description stay visible while at least one phone exists. With
            // both phones blank, the whole phone section disappears.
            callUsImageView.applyVisibility(!phone1.isNullOrBlank() || !phone2.isNullOrBlank())
            crcPhoneInfoTextView.applyVisibility(!phone1.isNullOrBlank() || !phone2.isNullOrBlank())
            crcPhoneInfoTextView.text = resolveDescription(contract)

            // The chat controls depend only on chatId being non-null, so an empty id still shows
            // them.
            contract.features.chatId?.let {
                chatButton.applyVisibility(true)
                chatImageView.applyVisibility(true)
            } ?: run {
                chatButton.applyVisibility(false)
                chatImageView.applyVisibility(false)
            }

            contract.features.email.let { email ->
                emailTextView.applyVisibility(!email.isNullOrBlank())
                emailTextView.text = email
            }

            contract.features.address.let { address ->
                addressTextView.applyVisibility(!address.isNullOrBlank())
                addressTextView.text = address
            }

            // This check uses isNullOrEmpty, so a whitespace-only value still shows the link.
            // Email and address use isNullOrBlank and would be hidden.
            deafTextView.applyVisibility(!contract.features.deafText.isNullOrEmpty())

            separatorImageView.applyVisibility(contract.features.hasClientService)
            contactUsClientServiceLayout.applyVisibility(contract.features.hasClientService)
            cabButton.applyVisibility(contract.features.hasCab)

            val facebook = contract.features.facebook
            socialNetworksFacebook.applyVisibility(facebook != null)
            // Each listener passes the value captured when details were bound, which is null when
            // the button is hidden.
            socialNetworksFacebook.setOnClickListener {
                (presenter::onSocialNetworkClicked) (
                    facebook
                )
            }

            val twitter = contract.features.twitter
            socialNetworksTwitter.applyVisibility(twitter != null)
            socialNetworksTwitter.setOnClickListener {
                (presenter::onSocialNetworkClicked) (
                    twitter
                )
            }

            val instagram = contract.features.instagram
            socialNetworksInstagram.applyVisibility(instagram != null)
            socialNetworksInstagram.setOnClickListener {
                (presenter::onSocialNetworkClicked) (
                    instagram
                )
            }

            // The social networks section is shown when any of the three links is present.
            subscriptionProblemLayout.applyVisibility(
                facebook != null ||
                    twitter != null ||
                    instagram != null
            )

            loadingBar.showEmptyState()
        }
    }

    override fun showCrcShop(shop: Shop) {
        requireBinding().apply {
            crcShopLayout.applyVisibility(true)

            crcShopTitleTextView.text = getString(R.string.contact_us_crc_at, shop.name)
            // The whole text is null when the shop has no address, leaving the field empty. Zip
            // code and city are joined with a space.
            crcShopAdressTextView.text = shop.address?.run {
                StringBuilder()
                    .appendPart(street)
                    .appendPart(complement)
                    .appendJoined(*arrayOf(zipCode, city), delimiter = " ", allRequired = true)
                    .appendPart(country)
            }

            // The presenter answers by calling showShop, which opens the shop dialog.
            crcSolneRioButton.setOnClickListener { presenter.onShopSelected(shop) }
        }
    }

    override fun showShop(shop: Shop) {
        // The shop travels in the dialog's arguments, which the fragment manager keeps if the
        // dialog is recreated.
        val arguments = Bundle().apply { putShop(shop) }
        val solneRioDialog = SolneRioDialogFragment().apply { this.arguments = arguments }
        // The dialog's simple class name serves as its fragment tag.
        solneRioDialog.show(childFragmentManager, SolneRioDialogFragment::class.simpleName)
    }

    override fun showLoadCrcShopError(error: Throwable) {
        requireBinding().apply {
            // A failed shop load only hides the shop section; the error itself is not shown.
            crcShopLayout.applyVisibility(false)
        }
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in, without placing the call.
     */
    override fun dialNumber(phoneNumber: String) {
        "tel:$phoneNumber"
            .toUri()
            .let { uri -> Intent(Intent.ACTION_DIAL, uri) }
            .let { intent -> IntentUtils.startChooser(requireBaseActivity(), intent) }
    }

    override fun openSocialNetwork(url: String?) {
        // url is the social link passed in from onSocialNetworkClicked and is opened as a URI.
        Uri.parse(url)
            .let { uri -> IntentUtils.openUri(requireBaseActivity(), uri) }
    }

    override fun openDeafText(webUrl: String) {
        // The deaf-text value is treated as a web address and opened through the same helper as
        // social links.
        webUrl
            .toUri()
            .let { uri -> IntentUtils.openUri(requireBaseActivity(), uri) }
    }

}
