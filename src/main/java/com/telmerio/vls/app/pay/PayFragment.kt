/*
 * Shows the payment stepper and exposes the order, the editing flag and the listener to its host.
 * The view binding exists only between onCreateView and onDestroyView. setupView disables strict
 * mode, enables web debugging, reapplies the current locales on API 24+ and registers this
 * fragment as the stepper's step listener. Each step change then redraws the stepper.
 */
package com.telmerio.vls.app.pay

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.LocaleListCompat
import com.telmerio.cyclocity.vls.core.utils.AndroidUtils
import com.telmerio.cyclocity.vls.domain.model.Order
import com.telmerio.vls.app.base.BaseFragment
import com.telmerio.vls.databinding.PayFragmentBinding
import com.telmerio.vls.luxembourg.R
import app.extensions.getComeFromSelfcare
import app.extensions.getOrder
import app.stepper.Step
import app.stepper.StepEvent
import app.util.FixUtils

class PayFragment : BaseFragment(), StepEvent.StepListener {

    var listener: PayListener? = null
        private set
    /**
     * Throws when read outside the view's lifetime, because _binding is null then.
     */
    val binding: PayFragmentBinding
        get() = _binding!!
    private var _binding: PayFragmentBinding? = null
    private var locales: LocaleListCompat? = null

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        _binding = PayFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so that the fragment does not keep the destroyed view hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
    }

    private fun setupView() {
        AndroidUtils.disableStrictMode()
        AndroidUtils.enableWebDebugging(requireBaseActivity())
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locales = LocaleListCompat.wrap(
                    resources.configuration.locales
            ).also {
                FixUtils.applyLocaleList(requireBaseActivity(), it)
            }
        }
        binding.stepper.setOnStepChangedListener(this)
    }

    override fun onStepChanged(step: Step) {
        super.onStepChanged(step)
        // Redraws the stepper so that it reflects the new step.
        binding.stepper.invalidate()
    }

    override fun onStepShown() {
        super.onStepShown()
    }

    /**
     * Returns false when no arguments were set, for example before PayActivity fills them.
     */
    fun isEditing(): Boolean {
        val arguments = this.arguments
        return if (arguments != null) {
            arguments.getComeFromSelfcare()
        } else {
            false
        }
    }

    /**
     * Reads the order from the arguments. With no arguments it falls back to Order(null, 0.0,
     * "Contract Name", false).
     */
    val order: Order get() {
        return this.arguments?.let {
            it.getOrder()
        } ?: Order(null, 0.0, "Contract Name", false)
    }

    fun setPayListener(listener: PayListener) {
        this.listener = listener
    }

    /**
     * Touches the binding, so it may only be called once the view exists; PayActivity calls it
     * from onResume.
     */
    fun showPaymentAuthorization() {
        binding.stepper.startStepping(R.id.paymentAuthorization)
    }
}
