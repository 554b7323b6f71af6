/*
 * Runs the supplement step of a subscription flow: it shows the supplement's title and description
 * and lists its items in a two-column grid. Selections and logo requests go to the presenter, and
 * logo taps open a details dialog. The presenter calls back through the SupplementStepView
 * methods, and most of them go through mItemsAdapter, so they rely on onViewCreated having built
 * it. The validate button is enabled from presenter.isValid after creation and after each
 * selection. The stepper's VALIDATE work calls validateStep for the presenter's verdict.
 */
package com.telmerio.vls.app.subscribe.step.supplement

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telmerio.cyclocity.vls.core.app.adapter.recyclerview.SelectionMode
import com.telmerio.cyclocity.vls.core.domain.model.offers.supplements.Supplement
import com.telmerio.cyclocity.vls.core.utils.AndroidUtils
import com.telmerio.vls.luxembourg.R
import com.telmerio.vls.app.subscribe.SubscribeView
import com.telmerio.vls.widget.stepper.StepLifecycle
import com.telmerio.vls.widget.stepper.StepperView
import domain.account.Document
import io.reactivex.rxjava3.core.Completable
import app.supplement.ui.SupplementItem
import javax.inject.Inject
import model.offer.PackageInfo as PackageInfo2
import app.stepper.StepWork
import app.supplement.ItemDetailsDialog
import app.supplement.SupplementStepPresenterContract
import app.supplement.SupplementStepView

class SupplementStepFragment : SupplementStepFragmentBase(), SupplementStepView {

    @Inject
    override lateinit var presenter: SupplementStepPresenterContract

    private lateinit var mItemsAdapter: SupplementItemsAdapter

    override fun showSupplement(supplement: Supplement) {
        requireView().findViewById<TextView>(R.id.supplementStepTitle).apply {
            text = supplement.label
        }

        requireView().findViewById<TextView>(R.id.supplementStepDescription).apply {
            text = supplement.description
        }

        // The supplement count sets how many rows can be picked: MANDATORY and ONE allow a single
        // row, MANY allows several, and a null count turns selection off.
        mItemsAdapter.setSelectionMode(when (supplement.count) {
            Supplement.Count.MANDATORY -> SelectionMode.SINGLE
            Supplement.Count.ONE -> SelectionMode.SINGLE
            Supplement.Count.MANY -> SelectionMode.MULTIPLE
            null -> SelectionMode.NONE
        })
    }

    override fun showValidationError(supplement: Supplement) {
        // The message comes from a string resource and the title from the supplement label.
        AndroidUtils.showDialogFromResource(
            requireBaseActivity(),
            com.telmerio.vls.luxembourg.R.string.subscribe_step_supplement_fail
        ).setTitle(supplement.label)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        bindPresenter(
            presenter,
            this
        )
    }

    /**
     * Package info reaches the host activity only when it is a SubscribeView; otherwise it is
     * dropped.
     */
    override fun showPackage(pkg: PackageInfo2) {
        (activity as? SubscribeView)?.showPackage(pkg)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mItemsAdapter = SupplementItemsAdapter().apply {
            setItemClickListener { _, item, position ->
                presenter.setSelected(item, isSelected(position))
                updateValidateButton()
            }
            setLogoRequestListener(object : SupplementItemsAdapter.LogoRequestListener {
                override fun onLogoRequest(item: SupplementItem) {
                    presenter.loadItemLogo(item)
                }
            })
            setLogoClickListener(object : SupplementItemsAdapter.LogoClickListener {
                override fun onLogoClick(item: SupplementItem) {
                    ItemDetailsDialog(requireBaseActivity(), item.origin).show()
                }
            })
        }

        view.findViewById<RecyclerView>(R.id.itemsRecyclerView).apply {
            adapter = mItemsAdapter
            // Two columns, so items fill the grid in pairs.
            layoutManager = GridLayoutManager(requireBaseActivity(), 2)
        }

        requireBaseActivity().findViewById<StepperView>(R.id.stepper_view)
            .bindNextButtons(view.findViewById<Button>(R.id.validateSupplementStepButton))

        // This runs before any item is loaded, so a MANDATORY supplement starts with the button
        // disabled, and a null count keeps it disabled.
        updateValidateButton()
    }

    override val hasSelection: Boolean
        get() = mItemsAdapter.hasSelection()

    override fun showSupplements(items: List<SupplementItem>) {
        mItemsAdapter.setItems(items)
    }

    fun updateValidateButton() {
        // Example: a MANY count makes isValid true, so the button is enabled even with nothing
        // selected.
        requireView().findViewById<Button>(R.id.validateSupplementStepButton).isEnabled = presenter.isValid
    }

    override fun showItemLogo(item: SupplementItem, document: Document) {
        mItemsAdapter.showLogo(item, document)
    }

    override fun showErrorDialog(err: Throwable) = showError(err)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(com.telmerio.vls.luxembourg.R.layout.subscribe_step_supplement, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    @StepWork(work = StepLifecycle.Work.VALIDATE)
    fun validateStep(): Completable = presenter.validation
}
