/*
 * Shows the sign-in form and acts as the view side of an injected presenter: button clicks go to
 * the presenter, and the overridden view methods turn its outcomes into a progress dialog, error
 * dialogs or a finish with a result. A flag in the companion object is shared by every instance;
 * it is set in onCreate and cleared in onDestroy. On a successful sign-in, the account name,
 * account type and id token are put in a result bundle and the email is saved to default
 * preferences. The activity then finishes with RESULT_OK. The email field is prefilled from the
 * launching intent or, failing that, from the saved email.
 */
package com.telmerio.vls.app.signin

import app.utils2.MatomoTracker as EventTracker
import android.accounts.AccountManager
import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import androidx.preference.PreferenceManager
import app.auth.model2.OpenIDPayload
import com.telmerio.cyclocity.vls.core.app.VLSDialog
import com.telmerio.cyclocity.vls.core.utils.AndroidUtils
import com.telmerio.vls.luxembourg.R
import app.extensions.getEmail
import app.extensions.startSignUpActivity
import app.extensions.startSupportActivity
import android.view.View
import com.telmerio.cyclocity.vls.core.widget.InputText
import app.util.AppPreferences
import app.util.InputValidator
import app.util.IntentUtils
import javax.inject.Inject

class SignInActivity : SignInActivityBase(), SignInView {
    companion object {
        // Keeps a second sign-in screen from opening while one is already shown
        private var isShown = false
    }

    @Inject
    override lateinit var presenter: SignInPresenterContract

    /**
     * Created in onCreate before the duplicate check, so it exists even in an instance that
     * finishes at once.
     */
    private lateinit var mProgressDialog: ProgressDialog

    // The views of activity_signin
    private val emailInput: InputText get() = findViewById(R.id.emailInput)
    /**
     * Each getter calls findViewById on every access, so these are usable only after
     * setContentView.
     */
    private val passwordInput: InputText get() = findViewById(R.id.passwordInput)
    private val buttonConnect: View get() = findViewById(R.id.signInButton)
    private val buttonSupport: View get() = findViewById(R.id.buttonSupport)
    private val buttonOldAccount: View get() = findViewById(R.id.buttonOldAccount)
    private val textSignUp: View get() = findViewById(R.id.signUpButton)

    override fun finish() {
        super.finish()
        // The same enter/exit transition pair is applied on opening and on finishing.
        overridePendingTransition(R.transition.signin_activity_enter, R.transition.signin_activity_exit)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        overridePendingTransition(R.transition.signin_activity_enter, R.transition.signin_activity_exit)
        super.onCreate(savedInstanceState)
        mProgressDialog = AndroidUtils.createProgressDialogFromId(this, R.string.loading)

        // A duplicate finishes before setContentView, so it never inflates the layout or wires
        // listeners.
        if (isShown) {
            finish()
            return
        }
        isShown = true
        setContentView(R.layout.activity_signin)
        setupListeners()
    }

    override fun onDestroy() {
        super.onDestroy()

        isShown = false
    }

    private fun setupListeners() {
        // A tap on the input's action calls onPinDeleted, and a long press calls onPinCleared and
        // returns true.
        passwordInput.setActionClickListener({
            passwordInput.onPinDeleted()
        }, false)
        passwordInput.setActionLongClickListener({
            passwordInput.onPinCleared()
            true
        }, false)

        buttonConnect.setOnClickListener {
            presenter.onSignInClicked()
        }

        buttonSupport.setOnClickListener {
            openSupport()
        }

        buttonOldAccount.setOnClickListener {
            presenter.onMigrationClicked()
        }

        textSignUp.setOnClickListener {
            navigateToSignUp()
        }
    }

    override fun navigateToSignUp() {
        startSignUpActivity(emailInput.getText().trim().toString())
    }

    override fun onSignedIn(payload: OpenIDPayload) {
        // The event is tracked before the result is built.
        EventTracker.trackEvent(getTracker(), "Visite","Action", "Login")
        val res = Bundle()
        res.putString(AccountManager.KEY_ACCOUNT_NAME, payload.email)
        res.putString(
            AccountManager.KEY_ACCOUNT_TYPE,
            getString(R.string.authenticator_account_type)
        )
        res.putString(AccountManager.KEY_AUTHTOKEN, payload.idToken)
        // The bundle holds the email as account name, the authenticator account type and the id
        // token as auth token; onDeviceRegistered then sets RESULT_OK and finishes.
        setResult(res)

        saveEmail(payload.email)
        onDeviceRegistered()
    }

    override fun openMigrationLogin(migrationUrl: String) {
        // OK opens migrationUrl, CANCEL starts sign-up with the trimmed email, and any other
        // action does nothing.
        VLSDialog.Builder(this)
            .setMessage(getString(R.string.dialog_do_you_have_a_subscription, getString(R.string.product_name)))
            .setPositiveButton(R.string.permission_dialog_no)
            .setNegativeButton(R.string.permission_dialog_yes)
            .setResultListener { i, _ ->
                when (i) {
                    VLSDialog.Action.OK -> IntentUtils.openUri(this, Uri.parse(migrationUrl))
                    VLSDialog.Action.CANCEL -> startSignUpActivity(emailInput.getText().trim().toString())
                    else -> Unit
                }
            }.show()
    }

    /**
     * Adds one line per failing field; an empty value gives the "required" text, otherwise the
     * validator decides. Example: an empty email and an invalid password give two lines and also
     * clear the password input.
     */
    override fun showValidationError(email: String, password: String) {
        val builder = StringBuilder()
        if (email.isEmpty()) {
            builder.append(getString(R.string.mail_check_required))
                .append('\n')
        } else if (!InputValidator.isValidEmail(email)) {
            builder.append(getString(R.string.mail_check_invalid))
                .append('\n')
        }

        if (password.isEmpty()) {
            builder.append(getString(R.string.password_check_required))
                .append('\n')
        } else if (!InputValidator.isValidPassword(password)) {
            builder.append(getString(R.string.password_check_invalid))
                .append('\n')
            passwordInput.onPinCleared()
        }

        AndroidUtils.showSimpleDialog(this, builder).setTitle(R.string.connect_account_fail_title)
    }

    override fun onDeviceRegistered() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun showRegisterError(error: Throwable) {
        // The dialog's callback calls onDeviceRegistered, so this error path also ends with
        // RESULT_OK.
        AndroidUtils.showErrorDialog(this, error) {
            this.onDeviceRegistered()
        }
    }

    override fun navigateToHome() {
        // Finishes with RESULT_CANCELED instead of RESULT_OK.
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    /**
     * apply updates the preferences in memory at once and writes to disk in the background;
     * onViewStarted reads this key back.
     */
    fun saveEmail(email: String) {
        val prefs = PreferenceManager.getDefaultSharedPreferences(this)
        val edit = prefs.edit()
        edit.putString(AppPreferences.AccountPreferences.emailKey, email)
        edit.apply()
    }

    fun openSupport() {
        startSupportActivity(emailInput.getText().trim().toString())
    }

    /**
     * Every touch hides the keyboard for the focused view, then the event is still dispatched as
     * usual.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        currentFocus?.let {
            val imManager =
                getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imManager.hideSoftInputFromWindow(it.windowToken, 0)
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun showError(error: Throwable) {
        AndroidUtils.showErrorDialog(this, error)
            .setTitle(R.string.connect_account_fail_title)
    }

    /**
     * Returned as entered, without the trim applied to email.
     */
    override val password: String
        get() = passwordInput.getText()

    override val email: String
        get() = emailInput.getText().trim().toString()

    override fun showLoading() {
        mProgressDialog.setMessage(getString(R.string.connect_account_signing_in))
        mProgressDialog.show()
    }

    override fun hideLoading() {
        mProgressDialog.dismiss()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 10004 is handled. RESULT_OK registers and fills the email but keeps
        // the screen open; 6 fills the email and finishes with 6; 7 registers, fills the email and
        // also finishes with 6. Any other code or result is ignored.
        when (requestCode) {
            10004 ->
                when (resultCode) {
                    Activity.RESULT_OK -> registerDeviceAndFillEmail(data)
                    6 -> {
                        fillEmailFromIntent(data)
                        setResult(6)
                        finish()
                    }
                    7 -> {
                        registerDeviceAndFillEmail(data)
                        setResult(6)
                        finish()
                    }
                }
        }
    }

    private fun registerDeviceAndFillEmail(intent: Intent?) {
        presenter.registerDevice()
        fillEmailFromIntent(intent)
    }

    private fun fillEmailFromIntent(intent: Intent?) {
        // A null intent leaves the field unchanged.
        if (intent != null) {
            emailInput.setTextInternal(intent.getEmail())
        }
    }

    override fun onViewStarted() {
        val prefs = PreferenceManager.getDefaultSharedPreferences(this)
        // An email in the launching intent wins over the saved one; if neither exists, null is
        // passed.
        emailInput.setTextInternal(intent.getEmail() ?: prefs.getString(AppPreferences.AccountPreferences.emailKey, null))
    }
}
