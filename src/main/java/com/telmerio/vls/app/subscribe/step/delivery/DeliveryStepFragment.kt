/*
 * Shows delivery options as a two-column grid that allows a single selection, within the
 * subscription stepper. Each tap passes the delivery and its selected state to the presenter,
 * which updates the shared choices and reloads the package. The fragment then enables or disables
 * its validate button from presenter.isValid(). Deliveries are requested on every onResume and
 * arrive through showDeliveries, and the priced package is forwarded to the host activity. The
 * stepper's VALIDATE work goes through validateStep to presenter.validate.
 */
package com.telmerio.vls.app.subscribe.step.delivery

import app.delivery2.DeliveryAdapter
import app.delivery2.DeliveryPresenter
import app.delivery2.DeliveryView
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.stepper.StepWork
import com.telmerio.cyclocity.vls.core.app.adapter.recyclerview.SelectionMode
import com.telmerio.cyclocity.vls.core.domain.model.offers.supplements.Delivery
import com.telmerio.cyclocity.vls.core.utils.AndroidUtils
import com.telmerio.vls.luxembourg.R.id as ViewIds
import com.telmerio.vls.app.subscribe.SubscribeView
import com.telmerio.vls.luxembourg.R
import com.telmerio.vls.widget.stepper.StepLifecycle
import com.telmerio.vls.widget.stepper.StepperView
import io.reactivex.rxjava3.core.Completable
import javax.inject.Inject
import model.offer.PackageInfo as PackageInfo2

class DeliveryStepFragment : DeliveryStepFragmentBase(), DeliveryView {

    @Inject
    override lateinit var presenter: DeliveryPresenter

    private lateinit var mAdapter: DeliveryAdapter

    override fun showError() {
        AndroidUtils.showDialogFromResource(requireBaseActivity(), R.string.subscribe_step_delivery_fail)
                .setTitle(R.string.subscribe_step_delivery_title)
    }

    /**
     * If the activity is not a SubscribeView, the package is dropped without notice.
     */
    override fun showPackage(pkg: PackageInfo2) {
        (activity as? SubscribeView)?.showPackage(pkg)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        bindPresenter(presenter, this)
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so coming back to this step reloads the list.
        presenter.loadDeliveries()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is created here, before onResume can trigger showDeliveries; calling
        // showDeliveries earlier would throw on the uninitialised lateinit.
        mAdapter = DeliveryAdapter()
        mAdapter.setSelectionMode(SelectionMode.SINGLE)
        mAdapter.setItemClickListener { _: View, item: Delivery, position: Int ->
            presenter.selectDelivery(item, mAdapter.isSelected(position))
            updateValidateButton()
        }
        requireView().findViewById<RecyclerView>(ViewIds.deliveryRecyclerView).adapter = mAdapter
        requireView().findViewById<RecyclerView>(ViewIds.deliveryRecyclerView).layoutManager = GridLayoutManager(requireBaseActivity(), 2)

        val stepper = requireBaseActivity().findViewById<StepperView>(ViewIds.stepper_view)
        val nextButton = requireView().findViewById<Button>(ViewIds.validateStepDeliveryButton)
        stepper.bindNextButtons(nextButton)
        // This sets the initial state: the button stays disabled until userChoices already holds a
        // delivery or one is tapped.
        updateValidateButton()
    }

    /**
     * Delegates to the inherited showError(Throwable) overload, not to the no-argument showError
     * above.
     */
    override fun showErrorDialog(throwable: Throwable) = showError(throwable)

    override fun showDeliveries(deliveries: List<Delivery>) {
        mAdapter.setItems(deliveries)
    }

    fun updateValidateButton() {
        requireView().findViewById<Button>(ViewIds.validateStepDeliveryButton).isEnabled = presenter.isValid()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.subscribe_step_delivery, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    @StepWork(work = StepLifecycle.Work.VALIDATE)
    fun validateStep(): Completable {
        return presenter.validate()
    }

}
