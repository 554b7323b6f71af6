/*
 * Shows the authorization step of the payment flow: a header with the order id, formatted amount
 * and beneficiary taken from the parent PayFragment's order, plus a checkbox the user must tick
 * before moving on. Views come from one inflated layout, and the header binding is read from that
 * same root. Cancel reports a Cancel state to the parent's listener, and Next advances the
 * parent's stepper.
 */
package com.telmerio.vls.app.pay.step.authorization

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.utils.Formatters
import com.telmerio.vls.app.pay.PayFragment
import com.telmerio.vls.app.pay.PayListener
import com.telmerio.vls.databinding.PayAuthorizationStepBinding
import com.telmerio.vls.databinding.PaymentHeaderBinding
import com.telmerio.vls.luxembourg.R

class AuthorizationFragment : AuthorizationFragmentBase() {

    /**
     * Set in onViewCreated only when the parent fragment is a PayFragment. Every order read,
     * cancel and step advance goes through it, so the step must be hosted by one before
     * bindOrderInfo runs.
     */
    private lateinit var payFragment: PayFragment

    /**
     * Nullable so onDestroyView can drop the view tree; getBinding throws if it is called outside
     * the view's lifetime.
     */
    private var binding: PayAuthorizationStepBinding? = null
    private lateinit var headerBinding: PaymentHeaderBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PayAuthorizationStepBinding.inflate(inflater, container, false)
        // The header views live inside the step layout, so the header binding is taken from the
        // same root instead of being inflated separately.
        headerBinding = PaymentHeaderBinding.bind(binding!!.root)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        parentFragment?.let {
            if (it is PayFragment) {
                payFragment = it
            }
        }

        val binding = getBinding()

        // Must run after payFragment is assigned above, because it reads the parent's order.
        bindOrderInfo()

        val productName = "${getString(R.string.product_name)}"

        binding.authorizeCheckBox.text = getString(R.string.payment_step_2_authorize, productName)
        // Ticking the box enables Next and clears the highlight. Unticking disables Next and marks
        // the box with the error background, so the step cannot be left without consent.
        binding.authorizeCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                buttonView.background = null
                binding.nextButton.isEnabled = true
            } else {
                buttonView.setBackgroundResource(R.drawable.error_background)
                binding.nextButton.isEnabled = false
            }
        }

        binding.cancelButton.setOnClickListener {
            cancelPayment()
        }

        binding.nextButton.setOnClickListener {
            collapseStepper()
        }
    }

    /**
     * Bind order infos to layout.
     */
    private fun bindOrderInfo() {
        val binding = headerBinding

        val order = payFragment.order

        //display infos
        binding.orderTextView.text = order.id
        binding.amountTextView.text = Formatters.DisplayFormatters.formatCurrency(order.amount)
        binding.beneficentTextView.text = order.beneficent

        // The warning sits in the step layout, not the header, so it uses the fragment's own
        // binding; the fixed amount goes through the same currency formatter as the order amount.
        this@AuthorizationFragment.getBinding().warningTextView.text = this@AuthorizationFragment
                .getString(R.string.payment_step_2_warning, Formatters.DisplayFormatters.formatCurrency(2.00))

        // For a card edit order, the whole header card is hidden and no order summary is shown.
        binding.headerCard.visibility = if (order.isEditCB) View.GONE else View.VISIBLE
    }

    /**
     * Cancel the payment process.
     */
    fun cancelPayment() {
        // The null error argument marks a user cancel rather than a failure; if the parent has no
        // listener, nothing happens.
        payFragment.listener?.onStateChanged(PayListener.State.Cancel, null)
    }

    /**
     * Show next step.
     */
    fun collapseStepper() {
        // Moves the parent's stepper to the following step; the checkbox gating on Next is the
        // only check made here.
        payFragment.binding.stepper.showNext()
    }

    fun getBinding(): PayAuthorizationStepBinding {
        return binding!!
    }
}
