/*
 * Collects the password for the sign-up stepper. When the stepper validates this step, it passes
 * the typed text, plus the email and source from the shared SignUpViewModel, to
 * SignUpPasswordPresenter.createUser. The presenter is bound in onAttach, before any view exists.
 * The binding is inflated in onCreateView, so setupButtons in onViewCreated can reach the input
 * and the activity's StepperView. A rejected password makes the returned Completable fail and
 * clears the field; otherwise the presenter calls showProgress, hideProgress and showError around
 * account creation.
 */
package com.telmerio.vls.app.signup.step.password

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telmerio.cyclocity.vls.core.utils.AndroidUtils
import com.telmerio.vls.luxembourg.R.id as ViewIds
import com.telmerio.vls.app.signup.SignUpModule.SignUpViewModel
import com.telmerio.vls.databinding.SignUpPasswordStepBinding
import com.telmerio.vls.luxembourg.R
import com.telmerio.vls.widget.stepper.StepLifecycle
import com.telmerio.vls.widget.stepper.StepperView
import io.reactivex.rxjava3.core.Completable
import javax.inject.Inject
import app.signup.password.PasswordView
import app.stepper.StepWork

class SignUpPasswordFragment : SignUpPasswordBaseFragment(), PasswordView {

    @Inject
    override lateinit var presenter: SignUpPasswordPresenter

    @Inject
    lateinit var data: SignUpViewModel

    private lateinit var binding: SignUpPasswordStepBinding

    /**
     * The input's action button deletes one character on a click and empties the whole input on a
     * long click.
     */
    private fun setupButtons() {
        binding.passwordInput.setActionClickListener({ binding.passwordInput.onPinDeleted() }, false)
        binding.passwordInput.setActionLongClickListener({
            binding.passwordInput.onPinCleared()
            true
        }, false)

        // The stepper is looked up by id in the host activity, so this only works once the
        // fragment's view is created inside an activity whose layout has stepper_view.
        requireBaseActivity().findViewById<StepperView>(ViewIds.stepper_view).bindNextButtons(
            binding.validateButtonStep2
        )
    }

    override fun showError(error: Throwable) {
        AndroidUtils.showErrorDialog(requireBaseActivity(), error)
            .setTitle(R.string.error_title)
    }

    override fun showInvalidPassword() {
        AndroidUtils.showDialogFromResource(requireBaseActivity(), R.string.password_check_invalid)
            .setTitle(R.string.password_invalid_title)
        // The rejected text is wiped, so the user starts a fresh password instead of editing the
        // invalid one.
        binding.passwordInput.onPinCleared()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        bindPresenter(presenter, this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SignUpPasswordStepBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupButtons()
    }

    /**
     * Run as the stepper's VALIDATE work. An invalid password returns an error at once without
     * reaching the use case, and only completion of this Completable lets the step pass.
     */
    @StepWork(work = StepLifecycle.Work.VALIDATE)
    fun validatePasswordStep(): Completable {
        return presenter.createUser(
            email = "${data.email.value}",
            password = binding.passwordInput.getText(),
            source = "${data.activityClass.value}"
        )
    }

    override fun hideProgress() {
        // The presenter calls hideProgress when creation ends, so the field goes back to idle
        // here.
        binding.passwordInput.updateActionButton()
    }

    override fun showProgress() {
        // The presenter calls showProgress on subscribe, so the field shows busy while the account
        // is created.
        binding.passwordInput.showLoading()
    }
}
