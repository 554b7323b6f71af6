/*
 * Fragment view for choosing a shop in the subscribe stepper. It binds its injected presenter on
 * attach, fills a single-selection list with shops the presenter loads, and hands the validate
 * button to the stepper as its next button. Clicking an item re-evaluates whether the button is
 * enabled from presenter.isValid, while selecting one asks the presenter to open the shop's detail
 * dialog. The presenter reads the selection back through getSelectedShop and hasSelection, which
 * need mAdapter, so they must not run before onViewCreated.
 */
package com.telmerio.vls.app.subscribe.step.shops

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telmerio.cyclocity.vls.core.app.adapter.recyclerview.SelectionMode
import com.telmerio.cyclocity.vls.core.utils.AndroidUtils
import com.telmerio.cyclocity.vls.domain.model.shops.Shop
import com.telmerio.vls.luxembourg.R
import com.telmerio.vls.widget.stepper.StepLifecycle
import com.telmerio.vls.widget.stepper.StepperView
import app.extensions.putShop
import io.reactivex.rxjava3.core.Completable
import javax.inject.Inject
import android.widget.Button
import app.solnerio.SolneRioDialogFragment
import app.dorteto.ShopAdapter as ShopsStepAdapter
import app.dorteto.DorteToContract as ShopsStepPresenterApi
import app.dorteto.DorteToView as ShopsStepViewApi
import app.stepper.StepWork

class ShopsStepFragment : ShopsStepFragmentBase(), ShopsStepViewApi {

    @Inject
    override lateinit var presenter: ShopsStepPresenterApi

    private lateinit var mAdapter: ShopsStepAdapter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Binding happens in onAttach, after injection has set presenter.
        bindPresenter(presenter, this)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        mAdapter = ShopsStepAdapter().apply {
            setSelectionMode(SelectionMode.SINGLE)
            // Item clicks refresh the button, so enabling tracks the adapter's current selection.
            setItemClickListener { _: View, _: Shop, _: Int ->
                updateValidateButton()
            }
            setOnItemSelectionListener { shop, _: Int ->
                presenter.onShopSelected(shop)
            }
        }

        view.findViewById<RecyclerView>(R.id.chooseShopRecyclerView).adapter = mAdapter
        // The stepper's next action is tied to this fragment's validate button.
        requireBaseActivity().findViewById<StepperView>(R.id.stepper_view)
            .bindNextButtons(validateShopButton)

        // Sets the button's initial state; with nothing selected yet it starts disabled.
        updateValidateButton()

    }

    /**
     * Run by the stepper as this step's validation work; the returned Completable fails when no
     * shop is chosen.
     */
    @StepWork(work = StepLifecycle.Work.VALIDATE)
    fun validateStep(): Completable {
        return presenter.validate()
    }

    override fun getSelectedShop(): Shop? {
        return mAdapter.getSelectedItemOrNull()
    }

    override fun hasSelection(): Boolean {
        return mAdapter.hasSelection()
    }

    override fun showSubscribeError() {
        AndroidUtils.showDialogFromResource(
            requireBaseActivity(),
            R.string.subscribe_step_1_fail
        ).setTitle(R.string.subscribe_step_1_title)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.subscribe_step_shops, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun showShops(shops: List<Shop>) {
        mAdapter.setItems(shops)
    }

    override fun openShopDialog(shop: Shop) {
        // The shop goes to the dialog as fragment arguments via the putShop extension.
        val bundle = Bundle()
        bundle.putShop(shop)

        val dialog = SolneRioDialogFragment().apply {
            arguments = bundle
        }

        // Shown on the child fragment manager, tagged with the dialog class's simple name.
        dialog.show(childFragmentManager, SolneRioDialogFragment::class.simpleName)
    }

    fun updateValidateButton() {
        // validateShopButton calls requireView(), so this throws if run while the fragment has no
        // view.
        validateShopButton.isEnabled = presenter.isValid
    }

}

// The validate button of subscribe_step_shops, under the name the step reads it by.
private val ShopsStepFragment.validateShopButton get() = requireView().findViewById<Button>(R.id.validateShopButton)
