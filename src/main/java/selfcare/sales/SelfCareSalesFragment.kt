/*
 * Hosts the sales list screen as an abstract base: subclasses supply the presenter and may
 * override the empty text, the row click handler and the proof download listener. Once the view
 * exists, it builds the adapter from those overrides and then starts the presenter, whose results
 * arrive through showSales and the other view callbacks. Destroying the view stops the presenter.
 */
package selfcare.sales

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.telmerio.cyclocity.vls.core.app.adapter.recyclerview.SelectionMode
import com.telmerio.cyclocity.vls.core.utils.AndroidUtils
import com.telmerio.cyclocity.vls.domain.model.invoices.Sale
import com.telmerio.vls.databinding.FragmentSelfCareSalesBinding
import com.telmerio.vls.luxembourg.R

import trip2.LocationTripFragment

abstract class SelfCareSalesFragment : LocationTripFragment(), SalesView {
    protected open val emptyTextId: Int = R.string.empty_list
    protected open val itemClickListener: ((view: View, sale: Sale, position: Int) -> Unit)? = null
    protected open val downloadProofListener: ProofDownloadListener? = null
    private lateinit var adapter: SelfCareSalesAdapter
    protected lateinit var binding: FragmentSelfCareSalesBinding
    abstract override val presenter: SalesPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSelfCareSalesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This pairs with the onStart in onViewCreated, so each created view starts and stops the
        // presenter once.
        presenter.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter must exist before onStart, because a result reaching showSales would
        // otherwise touch the uninitialized lateinit adapter.
        setupRecyclerView()
        presenter.onStart()
    }

    private fun setupRecyclerView() {
        adapter = SelfCareSalesAdapter(requireContext(), emptyTextId, downloadProofListener)
        adapter.setItemClickListener(itemClickListener)
        // Rows are selectable, one at a time, only when a click handler is provided.
        adapter.setSelectionMode(if (itemClickListener == null) SelectionMode.NONE else SelectionMode.SINGLE)
        binding.saleRecyclerView.adapter = adapter
    }

    override fun showSales(saleList: List<Sale>) {
        adapter.setItems(saleList)
    }

    /**
     * A failed proof or case request: the error shows in a dialog and the screen stays.
     */
    override fun showErrorDialog(throwable: Throwable) {
        AndroidUtils.showErrorDialog(requireContext(), throwable)
    }
}
