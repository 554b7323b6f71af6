/*
 * Asks the user for a bike number, hands the raw text to the presenter, and reacts to the
 * presenter's callbacks. The submit button is enabled only while the field has text. Every edit
 * hides any earlier error. When the presenter finds a bike, showBike opens the report screen with
 * that bike's number; when it finds none, showNoBike shows the error text.
 */
package com.telmerio.vls.app.selfcare.evmeLia

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import app.behavior.AppBehavior
import com.telmerio.cyclocity.vls.core.domain.model.bike.Bike
import com.telmerio.vls.databinding.FragmentSelfCareEvmeLiaBinding
import com.telmerio.vls.luxembourg.R
import evmelia.EvmeLiaPresenter
import evmelia.EvmeLiaView
import app.extensions.NavigationHelper
import app.extensions.putBikeNumber
import javax.inject.Inject

class SelfCareEvmeLiaFragment : SelfCareEvmeLiaBaseFragment(), EvmeLiaView {

  @Inject
  override lateinit var presenter: EvmeLiaPresenter

  @Inject
  lateinit var appBehavior: AppBehavior

  /**
   * This is assigned in onCreateView, so reading it before then throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var binding: FragmentSelfCareEvmeLiaBinding

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View {

    binding = FragmentSelfCareEvmeLiaBinding.inflate(inflater, container, false)

    return binding.root
  }

  override fun onViewCreated(
      view: View,
      savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)

    initViews()
  }

  private fun initViews() {
    // Starting from an empty string disables the button until the user types.
    updateSubmitButton("")

    binding.evmeLiaEditText.run {
      addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
          // Do nothing
        }

        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {
          // Do nothing
        }

        override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) {
          // Each change hides the no-bike error, so it stays visible only until the user edits the
          // input.
          hideWarning()
          updateSubmitButton(s.toString())
        }

      })
    }

    binding.validateButton.setOnClickListener {
      onSubmitClick()
    }
  }

  private fun onSubmitClick() {
    hideWarning()

    // The text goes to the presenter untrimmed. Any parsing or validation, and the choice between
    // showBike and showNoBike, happen there.
    presenter.loadBike(binding.evmeLiaEditText.text.toString())
  }

  override fun showBike(bike: Bike) {
    val args = Bundle().apply {
      // The bike number is widened to Long before being stored in the Bundle.
      putBikeNumber(bike.number.toLong())
    }

    NavigationHelper.navigate(
        findNavController(),
        R.id.action_SelfCareEvmeLiaFragment_to_report,
        args
    )
  }

  private fun updateSubmitButton(text: String) {
    // Only emptiness is checked, so input of just spaces still enables the button.
    binding.validateButton.isEnabled = text.isNotEmpty()
  }

  private fun hideWarning() {
    binding.evmeLiaErrorText.visibility = View.GONE
  }

  override fun showNoBike() {
    binding.evmeLiaErrorText.visibility = View.VISIBLE
  }
}
