/*
 * Shows the FAQ list plus contact buttons for chat, mail, phone and a handicap line, and acts as
 * the view for a FaqsPresenterContract. The adapter is built in onCreate and attached to the
 * RecyclerView in onViewCreated. onPrepare then sets button visibility and asks the presenter to
 * load FAQs. Button clicks go to the presenter, which calls back into startChat, dialNumber,
 * dialHandicapNumber or showSendMail. Loading, empty and error states all appear on the same
 * loading bar.
 */
package com.telmerio.vls.app.faqs

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import app.extensions.putFaqsDetail
import app.extensions.startEmailSendActivity
import app.solnerio.SolneRioDialogFragment
import app.ui.list.DividerDecoration
import app.util.IntentUtils
import app.behavior.AppBehavior
import chat.SalesforceChatHelper
import com.telmerio.cyclocity.vls.core.domain.model.faqs.Faq
import com.telmerio.cyclocity.vls.domain.model.email.SendMailData
import com.telmerio.vls.databinding.FragmentFaqsBinding
import com.telmerio.vls.luxembourg.R
import viewbinding.applyVisibility as setVisible
import ia.details
import javax.inject.Inject

class FaqsFragment : HiltFaqsFragment(), FaqsView {

    @Inject
    override lateinit var presenter: FaqsPresenterContract

    @Inject
    lateinit var behavior: AppBehavior

    private lateinit var adapter: FaqAdapter
    private var _binding: FragmentFaqsBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    override fun requiresLogin() = true

    private fun initAdapters() {
        // Built in onCreate so it already exists when onViewCreated attaches it, and it outlives
        // view recreation.
        adapter = FaqAdapter().apply {
            setItemClickListener { _, item, _ ->
                if (item.contents.isNotEmpty()) {
                    val dialog = FaqDetailDialogFragment()
                    val args = Bundle().apply { putFaqsDetail(item) }
                    dialog.arguments = args
                    dialog.show(childFragmentManager, SolneRioDialogFragment::class.simpleName)
                }
            }
        }
    }

    private fun setupRecyclerView() {
        with(binding.faqsRecyclerView) {
            addItemDecoration(DividerDecoration(requireContext()))
            setHasFixedSize(true)
            adapter = this@FaqsFragment.adapter
        }

        binding.subscriptionProblemChat.setOnClickListener { onChatClicked() }
        binding.subscriptionProblemMail.setOnClickListener { onMailClicked() }
        binding.subscriptionProblemCall.setOnClickListener { onCallClicked() }
        binding.subscriptionProblemCallHandicap.setOnClickListener { onCallHandicapClicked() }
    }

    private fun bindSubscriptionOptions() {
        // Each button is visible only when the contract data behind it exists, matching the
        // presenter's checks. For example, a null phone hides the call button, and onCallClicked
        // would also do nothing.
        val chatId = behavior.contract.details().chatId()
        val mail = behavior.contract.details().hasMail()
        val dial = behavior.contract.details().phone()
        val dialHandicap = behavior.contract.details().handicapPhone()
        binding.subscriptionProblemChat.setVisible(chatId != null)
        binding.subscriptionProblemMail.setVisible(mail)
        binding.subscriptionProblemCall.setVisible(dial != null)
        binding.subscriptionProblemCallHandicap.setVisible(dialHandicap != null)
    }

    private fun onChatClicked() {
        presenter.onChatClicked()
    }

    private fun onMailClicked() {
        presenter.onMailClicked()
    }

    private fun onCallClicked() {
        presenter.onCallClicked()
    }

    private fun onCallHandicapClicked() {
        presenter.onCallHandicapClicked()
    }

    override fun onPrepare(extras: Bundle?) {
        super.onPrepare(extras)
        // Visibility is set before loading starts; presenter.onStart triggers the FAQ request each
        // time onPrepare runs.
        bindSubscriptionOptions()
        presenter.onStart()
    }

    override fun startChat() {
        SalesforceChatHelper.startSession(
            activity,
            behavior.contract.details().chatId(),
            useCases.authenticate.state.email,
            useCases.authenticate.state.accountId
        )
    }

    override fun dialNumber(number: String) {
        // ACTION_DIAL opens the dialer with the number filled in but places no call itself.
        val callIntent = Intent(Intent.ACTION_DIAL).apply {
            data = Uri.parse("tel:$number")
        }

        IntentUtils.startChooser(requireContext(), callIntent)
    }

    override fun dialHandicapNumber(number: String) {
        // Builds the same dial intent as dialNumber, here for the handicap number.
        val callIntent = Intent(Intent.ACTION_DIAL).apply {
            data = Uri.parse("tel:$number")
        }
        IntentUtils.startChooser(requireContext(), callIntent)
    }

    override fun showSendMail(data: SendMailData?) {
        // A null value means the presenter had no trip, transaction, park or period to describe,
        // so only a toast appears.
        if (data == null) {
            Toast.makeText(requireContext(), R.string.live_data_error_title, Toast.LENGTH_SHORT).show()
        } else {
            activity?.startEmailSendActivity(data)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The injected presenter is bound in onAttach, before onPrepare asks it to load.
        bindPresenter(presenter, this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initAdapters()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentFaqsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view tree be released; any view callback arriving after
        // this throws.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
    }

    override fun showFaqs(faqs: List<Faq>) {
        adapter.setItems(faqs)
    }

    override fun showLoading() {
        binding.loadingBar.showLoading()
    }

    override fun hideLoading() {
        // Hiding the spinner switches the loading bar to its empty state; the list content comes
        // from the adapter.
        binding.loadingBar.showEmptyState()
    }

    override fun showErrorMessage(throwable: Throwable) {
        // The throwable is not inspected; every error shows the same exception state.
        binding.loadingBar.showException()
    }
}
