/*
 * Hosts the badge step of the subscription stepper and implements BadgeStepView, so the presenter
 * can push badges, logos, packages and errors into the BadgePickerView and the host activity. The
 * presenter is bound on attach. The stepper's next button is bound to this step's validate button,
 * and validation runs through validateStep, whose Completable comes straight from the presenter.
 * Missing badge logos go from the adapter, through the listener set in onViewCreated, to
 * presenter.loadBadgeLogo, and come back through showBadgeAndLogo.
 */
package com.telmerio.vls.app.subscribe.step.badge

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.stepper.StepWork
import badge.BadgeItem
import badge.BadgeStepPresenterContract
import badge.BadgeStepView
import com.telmerio.cyclocity.vls.core.domain.model.offers.Badge
import com.telmerio.cyclocity.vls.core.utils.AndroidUtils
import com.telmerio.vls.luxembourg.R.id as ViewIds
import android.widget.Button
import android.widget.TextView
import com.telmerio.vls.app.subscribe.SubscribeView
import com.telmerio.vls.luxembourg.R
import com.telmerio.vls.widget.stepper.StepLifecycle
import com.telmerio.vls.widget.stepper.StepperView
import domain.account.Document
import model.offer.PackageInfo as PackageInfo2
import io.reactivex.rxjava3.core.Completable
import javax.inject.Inject

class BadgeStepFragment : BadgeStepFragmentBase(),
    BadgeStepView {

    @Inject
    override lateinit var presenter: BadgeStepPresenterContract

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Binding happens before the view exists. View methods that reach badgePicker call
        // requireView and throw until onCreateView has returned a view.
        bindPresenter(presenter, this)
    }

    /**
     * Marked as RESUME work for the stepper. Every failure, including the validation error raised
     * when no badge is selected, reaches the caller through the returned Completable.
     */
    @StepWork(work = StepLifecycle.Work.RESUME)
    fun validateStep(): Completable {
        return presenter.validateStep()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.subscribe_badge_step, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val productName = getString(R.string.product_name)

        // The subtitle string takes the product name as its format argument.
        badgeStepSubtitle.text =
            getString(R.string.subscribe_step_3_subtitle_1, productName)

        // The stepper view belongs to the activity, not to this fragment, so it is looked up
        // through requireBaseActivity.
        requireBaseActivity().findViewById<StepperView>(ViewIds.stepper_view)
            .bindNextButtons(validateStep3Button)

        badgePicker
            .apply {
                // Every bind of a badge without a logo calls onLogoMissing, which starts a logo
                // load in the presenter.
                setOnLoadImageListener(
                    object : BadgesAdapter.OnLoadImageListener {
                        override fun onLogoMissing(badge: Badge) {
                            presenter.loadBadgeLogo(badge)
                        }
                    }
                )
            }
    }

    override fun getBadge(): Badge? {
        // Null when no badge is selected; the presenter then fails validation.
        return badgePicker.badgeSelected?.badge
    }

    override fun showBadgeItems(badges: List<BadgeItem>) {
        badgePicker.setItems(badges)
    }

    override fun showBadgeAndLogo(badge: Badge, document: Document) {
        badgePicker.showLogo(badge, document)
    }

    override fun showErrorDialog(e: Throwable) = showError(e)

    /**
     * When the host activity is not a SubscribeView, the package is dropped without notice.
     */
    override fun showPackage(pkg: PackageInfo2) {
        (activity as? SubscribeView)?.showPackage(pkg)
    }

    /**
     * The presenter calls it when no badge is selected.
     */
    override fun showValidationError() {
        // Shows the failure message under the step title.
        AndroidUtils.showDialogFromResource(requireBaseActivity(), R.string.subscribe_step_3_fail)
            .setTitle(R.string.subscribe_step_3_title)
    }
}

// The views of subscribe_badge_step, under the names the step reads them by.
private val BadgeStepFragment.badgeStepSubtitle get() = requireView().findViewById<TextView>(ViewIds.subscribeStep3Message)
/**
 * Each access runs findViewById on requireView, so these work only while the fragment's view
 * exists.
 */
private val BadgeStepFragment.validateStep3Button get() = requireView().findViewById<Button>(ViewIds.validateStep3Button)
private val BadgeStepFragment.badgePicker get() = requireView().findViewById<BadgePickerView>(ViewIds.badgePickerView)
