/*
 * Configures the shared sales list for the amount-disagreement flow and sends the tapped sale to
 * its detail screen. It sets the screen texts, supplies the injected presenter and the empty-list
 * message, and provides the item click handler that the base class calls.
 */
package com.telmerio.vls.app.selfcare.amountDisagree

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.telmerio.cyclocity.vls.domain.model.invoices.Sale
import app.extensions.NavigationHelper
import app.extensions.putSale
import com.telmerio.vls.luxembourg.R
import selfcare.sales.SalesPresenter
import viewbinding.applyVisibility
import javax.inject.Inject

class SelfCareAmountDisagreeFragment : SelfCareAmountDisagreeBaseFragment() {

    /**
     * The texts are written to `binding` before `super.onViewCreated` runs, so the base class must
     * have inflated `binding` before this method is called.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.apply {
            title.text = getString(R.string.selfcare_amount_disagree)
            // The description view is made visible explicitly, because this screen shows a
            // subtitle.
            description.applyVisibility(true)
            description.text = getString(R.string.selfcare_amount_disagree_subtitle)
            selectionText.text = getString(R.string.selfcare_amount_disagree_select_trip)
        }
        super.onViewCreated(view, savedInstanceState)
    }

    @Inject
    override lateinit var presenter: SalesPresenter

    /**
     * Only the sale is used: the clicked view and the position are ignored. The sale travels to
     * the detail screen inside a fresh Bundle, where the detail fragment reads it back with
     * `getSale`.
     */
    override val itemClickListener: (v: View, sale: Sale, position: Int) -> Unit =
        { _, sale, _ ->
            val bundle = Bundle()
            bundle.putSale(sale)
            NavigationHelper.navigate(findNavController(), R.id.action_selfCareAmountDisagreeFragment_to_SelfCareAmountDisagreeDetailFragment, bundle)
        }

    override val emptyTextId: Int = R.string.selfcare_no_sales_for_trip_message

    /**
     * Only delegates to the base class and adds no cleanup of its own.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }


}
