/*
 * Handles the password step for an email already used on several contracts. The typed password
 * goes to presenter.signUp, and the SignUpActivity moves to another step depending on which view
 * callback the presenter invokes. The validate button shows the activity loader and sends the
 * email, password and activity class from SignUpViewModel. On each resume after a pause, the title
 * and input are reset and the contract's commercial name is requested, which fills the title.
 * Success stores the email in default shared preferences and jumps to step 6. Login failure leads
 * to step 8, and registration errors lead to step 7.
 */
package com.telmerio.vls.app.signup.step.password.sameEmailOnSeveralContracts

import android.accounts.AccountManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.preference.PreferenceManager
import com.telmerio.cyclocity.vls.core.utils.AndroidUtils
import com.telmerio.vls.app.signup.SignUpActivity
import com.telmerio.vls.app.signup.SignUpModule.SignUpViewModel
import com.telmerio.vls.databinding.SignUpPasswordSameEmailOnSeveralContractsStepBinding
import com.telmerio.vls.luxembourg.R
import app.extensions.startResetPasswordActivity
import javax.inject.Inject
import app.auth.model2.OpenIDPayload
import app.signup.password2.SignUpPasswordPresenterContract
import app.signup.password2.SignUpPasswordView
import app.util.AppPreferences
import app.util.InputValidator

class SignUpPasswordSameEmailOnSeveralContractsFragment : SameEmailSignUpPasswordBaseFragment(), SignUpPasswordView {

    @Inject
    override lateinit var presenter: SignUpPasswordPresenterContract

    @Inject
    lateinit var data: SignUpViewModel

    private lateinit var binding: SignUpPasswordSameEmailOnSeveralContractsStepBinding

    // Set once the screen has been reset after resuming, cleared on pause
    private var resumed = false

    /**
     * The input gets the same delete and clear handling as the stepper password step, but here the
     * validate button calls the presenter directly instead of being bound to a stepper.
     */
    private fun setupButtons() {
        binding.passwordInput.setActionClickListener({ binding.passwordInput.onPinDeleted() }, false)
        binding.passwordInput.setActionLongClickListener({
            binding.passwordInput.onPinCleared()
            true
        }, false)

        // The cast uses as?, so outside a SignUpActivity no loader appears but signUp is still
        // called. showEmptyPassword hides the loader again before its dialog.
        binding.validateButtonStep2.setOnClickListener {
            (requireBaseActivity() as? SignUpActivity)?.showLoader()

            presenter.signUp(
                "${data.email.value}",
                binding.passwordInput.getText(),
                "${data.activityClass.value}"
            )
        }
        // Opens the reset-password screen for the current email and contract.
        binding.resetPasswordButton.setOnClickListener { showEmailHelp() }
    }

    private fun saveAccountName(login: String) {
        // The email is stored under the account email key in the default shared preferences. apply
        // writes it in the background instead of blocking the caller.
        val preferences = PreferenceManager.getDefaultSharedPreferences(requireBaseActivity()).edit()
        preferences.putString(AppPreferences.AccountPreferences.emailKey, login)
        preferences.apply()
    }

    private fun showEmailHelp() = requireActivity().startResetPasswordActivity(
        "${data.email.value}",
        "${data.contract.value}"
    )

    override fun showSignedIn(payload: OpenIDPayload) {
        val result = Bundle()
        result.putString(AccountManager.KEY_ACCOUNT_NAME, payload.email)
        result.putString(AccountManager.KEY_ACCOUNT_TYPE, getString(R.string.authenticator_account_type))
        result.putString(AccountManager.KEY_AUTHTOKEN, payload.idToken)
        // Only the payload email is persisted here before the activity switches to step 6.
        saveAccountName(payload.email)
        goToStep(6)
    }

    override fun showSignUpError() {
        AndroidUtils.showDialog(
            requireBaseActivity(),
            getString(R.string.connect_account_fail_title),
            getString(R.string.same_email_on_several_contracts_login_failure)
        ) {
            // Step 8 is shown from the dialog's callback rather than immediately.
            goToStep(8)
        }
    }

    override fun showErrorAndStay(error: Throwable) {
        AndroidUtils.showErrorDialog(requireBaseActivity(), error)
            .setTitle(R.string.error_title)
    }

    override fun showEmptyPassword() {
        // The loader started by the validate button is hidden first, so it does not stay above the
        // dialog.
        hideActivityLoader()
        AndroidUtils.showDialogFromResource(requireBaseActivity(), R.string.password_check_invalid)
            .setTitle(R.string.password_invalid_title)
        binding.passwordInput.onPinCleared()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SignUpPasswordSameEmailOnSeveralContractsStepBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        resumed = false
    }

    override fun onResume() {
        super.onResume()
        // onPause always clears the flag, so every return to the screen empties the title and
        // password and requests the contract name again. A second onResume without a pause changes
        // nothing.
        if (!resumed) {
            binding.pinTitle.text = ""
            binding.passwordInput.onPinCleared()
            binding.passwordInput.setTextInternal("")
            presenter.loadContractCommercialName("${data.contract.value}")
            resumed = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupButtons()
    }

    override fun showContractNameError(error: Throwable) {
        // Clears the input and shows a fixed message instead of the error's own text.
        binding.passwordInput.onPinCleared()
        AndroidUtils.showSimpleDialog(
            requireBaseActivity(),
            getString(R.string.same_email_on_several_contracts_account_blocked)
        ).setTitle(R.string.error_title)
    }

    override fun showSameEmailError(error: Throwable) {
        // Same handling as showContractNameError, with a message about authentication on the
        // shared email.
        binding.passwordInput.onPinCleared()
        AndroidUtils.showSimpleDialog(
            requireBaseActivity(),
            getString(R.string.same_email_on_several_contracts_authent_failure)
        ).setTitle(R.string.error_title)
    }

    /**
     * With as?, a host that is not a SignUpActivity gets no step change and nothing throws.
     */
    private fun goToStep(step: Int) {
        (requireBaseActivity() as? SignUpActivity)?.showStep(step)
    }

    override fun hideCreatingUser() {
        binding.passwordInput.updateActionButton()
    }

    override fun showCreatingUser() {
        binding.passwordInput.showLoading()
    }

    override fun showContractName(contractCommercialName: String) {
        // Fills the title resource with the commercial name and the contract value, each
        // capitalized through InputValidator's extension.
        binding.pinTitle.text = getString(
            R.string.same_email_on_several_contracts,
            with(InputValidator) { contractCommercialName.capitalize() },
            with(InputValidator) { "${data.contract.value}".capitalize() }
        )
    }

    override fun hideActivityLoader() {
        (requireBaseActivity() as? SignUpActivity)?.hideLoader()
    }

    override fun showRegisterError(error: Throwable) {
        // The dialog's callback moves the activity to step 7, while showErrorAndStay leaves the
        // user on this step.
        AndroidUtils.showErrorDialog(requireBaseActivity(), error) {
            goToStep(7)
        }
    }

    companion object
}
