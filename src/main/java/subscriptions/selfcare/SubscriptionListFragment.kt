/*
 * Base screen for self-care subscription lists: it inflates the list layout, builds the adapter in
 * onViewCreated, then starts the presenter, whose results arrive in showSubscriptions. Subclasses
 * provide the presenter and may provide a selectionListener (which turns on single selection), an
 * empty-list message, and onPeriodItemClicked for the single-item case. The presenter is stopped
 * in onDestroyView.
 */
package subscriptions.selfcare

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telmerio.cyclocity.vls.core.app.adapter.recyclerview.SelectionMode
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.PeriodItem
import com.telmerio.vls.databinding.FragmentSelfCareSubscriptionListBinding
import com.telmerio.vls.luxembourg.R
import trip2.LocationTripFragment

abstract class SubscriptionListFragment : LocationTripFragment(), SelfCareView {

    protected open val emptyMessageRes = R.string.selfcare_subscription_terminate_no_valid_subscription
    protected open lateinit var binding: FragmentSelfCareSubscriptionListBinding
    private lateinit var adapter: SubscriptionAdapter

    abstract override val presenter: SelfCarePresenterContract

    protected open val selectionListener: ((View, PeriodItem, Int) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSelfCareSubscriptionListBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.onStop()
    }

    /**
     * setupRecyclerView must run before presenter.onStart, because showSubscriptions uses the
     * adapter, which is a lateinit property.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        presenter.onStart()
    }

    override fun showSubscriptions(subscriptions: List<PeriodItem>) {
        // With exactly one item, the list is not filled and onPeriodItemClicked gets that item.
        // Two or more items go into the adapter. An empty list also reaches the adapter, and then
        // emptyMessageRes is shown in place of the list and header.
        if (subscriptions.size == 1) {
            onPeriodItemClicked(subscriptions.single())
        } else {
            adapter.setItems(subscriptions)
        }

        if (subscriptions.isEmpty()) {
            binding.apply {
                subscriptionsRecyclerView.visibility = View.GONE
                headerLayout.visibility = View.GONE
                errorText.visibility = View.VISIBLE
                errorText.text = getString(emptyMessageRes)
            }
        } else {
            binding.subscriptionsRecyclerView.visibility = View.VISIBLE
            binding.headerLayout.visibility = View.VISIBLE
            binding.errorText.visibility = View.GONE
        }
    }

    private fun setupRecyclerView() {
        adapter = SubscriptionAdapter(requireContext())
        adapter.setItemClickListener(selectionListener)

        // Rows are selectable only when a subclass supplies a selectionListener.
        val selectionMode = if (selectionListener != null) {
            SelectionMode.SINGLE
        } else {
            SelectionMode.NONE
        }

        adapter.setSelectionMode(selectionMode)

        binding.subscriptionsRecyclerView.apply {
            this.adapter = this@SubscriptionListFragment.adapter
        }
    }

    open fun onPeriodItemClicked(item: PeriodItem) {
        // Override to handle it
    }
}
