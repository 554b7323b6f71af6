/*
 * Shows the park step of the subscription stepper: a spinner of parks, an e-bike switch that
 * narrows the list, and a text showing the option total. The injected ParkStepController is bound
 * in onAttach. It fills the spinner through showParks and reads the choice back through
 * hasSelectedPark and getSelectedPark. The stepper reaches the presenter through the
 * StepWork-tagged initializeStep and validateStep.
 */
package com.telmerio.vls.app.subscribe.step.park

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CompoundButton
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat

import com.telmerio.cyclocity.vls.core.utils.AndroidUtils
import com.telmerio.cyclocity.vls.domain.model.park.Park
import com.telmerio.vls.luxembourg.R.id as ViewIds
import com.telmerio.vls.app.subscribe.SubscribeView
import com.telmerio.vls.luxembourg.R
import com.telmerio.vls.widget.stepper.StepLifecycle
import com.telmerio.vls.widget.stepper.StepperView

import app.utils.Formatters

import subscribe.park.ParkAdapter
import subscribe.park.ParkStepController
import subscribe.park.ParkStepView

import app.stepper.StepWork

import model.offer.PackageInfo


import javax.inject.Inject

@Suppress("NestedLambdaShadowedImplicitParameter")
class ParkStepFragment : ParkStepFragmentBase(), ParkStepView {

    private lateinit var parkAdapter: ParkAdapter

    @Inject
    override lateinit var presenter: ParkStepController

    override fun onAttach(context: Context) {
        super.onAttach(context)
        bindPresenter(presenter, this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        parkAdapter = ParkAdapter(requireBaseActivity()).apply {
            // The filter reads the switch whenever it runs instead of capturing its state: with
            // the switch off every park passes, with it on only parks with electric support
            // remain.
            setFilter { requireView().findViewById<SwitchCompat>(ViewIds.parkEBikeAutoSwitch).isChecked.not() || it.hasElectricSupport }
        }
        requireView().findViewById<Spinner>(ViewIds.parkSpinner).apply {
            adapter = parkAdapter
        }
        requireView().findViewById<SwitchCompat>(ViewIds.parkEBikeAutoSwitch).setOnCheckedChangeListener { switch, isChecked ->
            onParkOptInChanged(switch, isChecked)
        }
        // Makes the stepper treat this step's validate button as its next button.
        requireBaseActivity().findViewById<StepperView>(ViewIds.stepper_view).bindNextButtons(requireView().findViewById<Button>(ViewIds.validateStepParkButton))
    }

    private fun onParkOptInChanged(button: CompoundButton, isChecked: Boolean) {
        // Refiltering keeps the spinner in line with the switch. The presenter then selects or
        // clears every park option to match isChecked and reloads the package.
        parkAdapter.applyFilter()
        presenter.setNextButtonEnabled(isChecked)
    }

    override fun showEmpty() {
        AndroidUtils.showDialogFromResource(requireBaseActivity(), R.string.subscribe_step_2_park_fail).setTitle(R.string.subscribe_step_1_title)
    }

    override fun showErrorDialog(cause: Throwable) = showError(cause)

    override fun showParks(parks: List<Park>) {
        parkAdapter.setParks(parks)
    }

    /**
     * The cast fails when nothing is selected, so callers check hasSelectedPark first, as the
     * presenter's getParkList does through isFormValid.
     */
    override fun getSelectedPark(): Park {
        return requireView().findViewById<Spinner>(ViewIds.parkSpinner).selectedItem as Park
    }

    override fun hasSelectedPark(): Boolean {
        return requireView().findViewById<Spinner>(ViewIds.parkSpinner).selectedItem != null
    }

    override fun showLocation(packageInfo: PackageInfo) {
        // When the fragment is detached or the activity is not a SubscribeView, the package is
        // dropped without notice.
        getActivity()?.let {
            if (it is SubscribeView) {
                it.showPackage(packageInfo)
            }
        }
    }

    /**
     * Fails with a validation error when no park is chosen, which holds the stepper on this step.
     */
    @StepWork(work = StepLifecycle.Work.VALIDATE)
    fun validateStep() = presenter.getParkList()

    @StepWork(work = StepLifecycle.Work.INITIALIZE)
    fun initializeStep() = presenter.getParkSelection()

    /**
     * The value passed in is the sum of park option amounts from the presenter's getParkSelection,
     * formatted and placed into the opt-in text.
     */
    override fun showDistance(distance: Double) {
        val distanceStr = Formatters.DisplayFormatters.formatCurrencyNoZeroes(distance)
        requireView().findViewById<TextView>(ViewIds.park_ebike_text).text =
            getString(R.string.subscribe_step_2_park_optin_ebike, distanceStr)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.subscribe_park_step, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
