/*
 * Collects a stolen-bike self-care report: a spinner picks the resolution and a text field holds
 * the description, and the next button stays disabled until both are filled. Every spinner and
 * text change feeds one check that re-evaluates the button. On submit, the fields plus the trip's
 * id and subscription id become a stolen-bike case, which is placed in a Bundle and passed along
 * the navigation action to the deposit screen. A case already present in the arguments is read
 * first and used to prefill the spinner and description.
 */
package com.telmerio.vls.app.selfcare.stolenbike

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.navigation.fragment.findNavController
import com.telmerio.cyclocity.vls.core.domain.model.selfcare.SelfCareCreateCase
import com.telmerio.cyclocity.vls.core.domain.model.selfcare.SelfCareCreateCaseStolenBike
import app.extensions.navigate
import app.extensions.putSelfCareCreateCase
import app.extensions.getSelfCareCreateCase
import spinner.ResolutionSpinnerAdapter
import com.telmerio.vls.databinding.FragmentSelfcareStolenBikeBinding
import com.telmerio.vls.luxembourg.R

class SelfCareStolenBikeFragment : StolenBikeHiltFragment() {
    /**
     * Assigned in onCreateView; because it is lateinit, any access before that throws.
     */
    private lateinit var binding: FragmentSelfcareStolenBikeBinding

    /**
     * Created in setupSpinner, which must run before setupListeners and before any callback
     * reaches updateSubmitEnabled.
     */
    private lateinit var adapter: ResolutionSpinnerAdapter

    /**
     * Non-null only when the arguments carried a saved case; both setup methods use it to prefill
     * the form.
     */
    private var pendingCase: SelfCareCreateCaseStolenBike? = null

    /**
     * Both conditions are required. A chosen resolution with a description of only spaces keeps
     * the button disabled, and so does an EMPTY resolution with any text.
     */
    private fun updateSubmitEnabled() {
        binding.nextButton.isEnabled =
            adapter.resolution != SelfCareCreateCase.Resolution.EMPTY &&
            binding.descriptionInput.getText().isNotBlank()
    }

    private fun setupSpinner() {
        adapter = ResolutionSpinnerAdapter(requireContext())
        binding.theftTypeSpinner.adapter = adapter
        binding.theftTypeSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Copies the spinner's choice into the adapter before the button is re-evaluated,
                // because the check reads adapter.resolution.
                adapter.selectedPosition = position
                updateSubmitEnabled()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                // Clearing to INVALID_POSITION stops the adapter from keeping a stale choice when
                // the spinner has none.
                adapter.selectedPosition = AdapterView.INVALID_POSITION
                updateSubmitEnabled()
            }
        }
        // Restores the spinner from a case handed back in the arguments; positionOf is looked up
        // from the saved resolution.
        pendingCase?.apply {
            adapter.positionOf(resolution)
                .let {
                    adapter.selectedPosition = it
                    // Both the adapter and the spinner widget get the position, so the restored
                    // choice is visible and also counts in the enable check.
                    binding.theftTypeSpinner.setSelection(it)
                }
        }
    }

    private fun setupListeners() {
        // Starts disabled; only the spinner and text callbacks can turn it on.
        binding.nextButton.isEnabled = false
        binding.nextButton.setOnClickListener {
            // Qualification and subtype are fixed for this screen; tripId and subscriptionId stay
            // null when there is no trip.
            SelfCareCreateCaseStolenBike(
                qualification = SelfCareCreateCase.Qualification.TRIP,
                type = SelfCareCreateCase.SubType.STOLEN_BIKE,
                resolution = adapter.resolution,
                comment = binding.descriptionInput.getText(),
                tripId = trip?.id,
                subscriptionId = trip?.subscriptionId
            )
                .let {
                    Bundle().apply {
                        putSelfCareCreateCase(it)
                    }
                }
                .let {
                    // The built case reaches the deposit screen only through this Bundle.
                    navigate(findNavController(), R.id.action_selfcare_stolen_bike_to_deposit, it)
                }
        }

        pendingCase?.apply {
            // Restores the saved description. This runs before the text watcher is attached below.
            binding.descriptionInput.setTextInternal(comment)
        }

        binding.cancelButton.setOnClickListener {
            // Finishes the whole hosting activity rather than stepping back one screen.
            requireActivity().finish()
        }

        binding.descriptionInput.getEditText().addTextChangedListener(createTextWatcher())
    }

    override fun readIntentExtras() {
        super.readIntentExtras()
        if (arguments?.containsKey("SELFCARE_CREATE_CASE") == true) {
            // The stored case must be a stolen-bike case, because this cast fails for any other
            // kind.
            pendingCase = arguments?.getSelfCareCreateCase() as SelfCareCreateCaseStolenBike
        }
    }

    private fun createTextWatcher(): TextWatcher {
        return object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                updateSubmitEnabled()
            }

            override fun afterTextChanged(s: Editable?) {}
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSelfcareStolenBikeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: pendingCase must be read before the two setup steps consult it, and
        // setupSpinner creates the adapter that the enable check reads.
        readIntentExtras()
        setupSpinner()
        setupListeners()
    }

    companion object
}
