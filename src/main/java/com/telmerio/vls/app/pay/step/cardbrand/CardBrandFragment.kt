/*
 * Lets the user pick one of two card brands as a payment step, shows the order being paid, and
 * lets the user cancel the whole payment. Clicks on the two brand buttons are routed through the
 * activity's StepperView into selectedBrand. The VALIDATE callback, validateStep, hands off to the
 * presenter, which reads the choice back through getSelectedBrand and then either stores it or
 * asks this fragment to show an error. The presenter is bound in onAttach and fills the order
 * fields through showOrder.
 */
package com.telmerio.vls.app.pay.step.cardbrand

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.telmerio.cyclocity.vls.core.ui.Dialogs
import com.telmerio.cyclocity.vls.core.util.format.price.PriceFormatter
import com.telmerio.cyclocity.vls.data.model.Order
import com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.ogone.CardBrand
import com.telmerio.vls.ViewIds
import com.telmerio.vls.app.base.BaseFragment
import com.telmerio.vls.luxembourg.R
import com.telmerio.vls.widget.stepper.StepperView
import javax.inject.Inject

class CardBrandFragment : BaseFragment(), CardBrandView {

    @Inject
    lateinit var presenter: CardBrandContract

    /**
     * Stays null until one of the two brand buttons is clicked, and the presenter treats null as a
     * failed validation.
     */
    private var selectedBrand: CardBrand? = null

    /**
     * The clicked view is matched by identity against the two buttons, and any other view leaves
     * the previous choice in place.
     */
    private fun onSelectCardBrand( it: View, ) {
        when {
            it == requireView().findViewById<ImageButton>(ViewIds.visaCardButton) -> selectedBrand = CardBrand.VISA
            it == requireView().findViewById<ImageButton>(ViewIds.masterCardButton) -> selectedBrand = CardBrand.MASTER_CARD
        }
    }

    /**
     * The result is set before finish so that the launching activity receives RESULT_CANCELED.
     */
    fun cancelStep() {
        requireBaseActivity().setResult( Activity.RESULT_CANCELED )
        requireBaseActivity().finish()
    }

    override fun getSelectedBrand(): CardBrand? {
        return selectedBrand
    }

    override fun showInvalidBrandError() {
        Dialogs.showMessage(
            requireBaseActivity(),
            R.string.payment_cardbrand_invalid_message
        ).setTitle(R.string.payment_cardbrand_invalid_title)
    }

    override fun showOrder(order: Order) {
        requireView().findViewById<TextView>(ViewIds.orderTextView).text = order.reference
        requireView().findViewById<TextView>(ViewIds.amountTextView).text =
            PriceFormatter.format(order.amount)
        requireView().findViewById<TextView>(ViewIds.beneficentTextView).text = order.beneficent

        // Both branches set visibility explicitly, so the header follows the current order even if
        // an earlier order hid it.
        if (order.isHeaderHidden) {
            requireView().findViewById<CardView>(ViewIds.paymentHeader).visibility = View.GONE
        } else {
            requireView().findViewById<CardView>(ViewIds.paymentHeader).visibility = View.VISIBLE
        }
    }

    override fun onAttach( context: Context ) {
        super.onAttach( context )

        // presenter is lateinit, so it must already be injected when this line runs, or the access
        // throws.
        bindPresenter(presenter, this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.pay_cardbrand_step, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The stepper belongs to the activity's layout rather than to this fragment, so it is
        // looked up through the activity.
        val stepperView = requireBaseActivity().findViewById<StepperView>(ViewIds.stepperView)

        val visaCardButton: ImageButton = requireView().findViewById(ViewIds.visaCardButton)
        val masterCardButton: ImageButton = requireView().findViewById(ViewIds.masterCardButton)

        stepperView.setOnItemsClickListener(
            arrayOf<View>(
                visaCardButton,
                masterCardButton
            )
        ) { onSelectCardBrand(it) }

        requireView().findViewById<Button>( ViewIds.cancelButton )
            .setOnClickListener { cancelStep() }
    }

    @com.telmerio.vls.widget.stepper.StepCallback(work = com.telmerio.vls.widget.stepper.StepExecution.Work.VALIDATE )
    fun validateStep(): j.a.d0.b.b = presenter.validate()

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
