/*
 * Shows a dialog that cannot be cancelled when a user action needs an account, with a message
 * chosen by userEvent. Sign-in dismisses it and asks accountManager to show the sign-in UI,
 * passing withResult through. Sign-up dismisses it and, when the behavior contract enables
 * migration, asks whether the user has a subscription; otherwise it opens sign-up directly.
 */
package com.telmerio.vls.app.signin

import android.content.Context
import android.net.Uri
import android.view.ContextThemeWrapper
import app.behavior.AppBehavior
import com.telmerio.cyclocity.vls.core.app.VLSDialog
import com.telmerio.cyclocity.vls.core.authenticator.AccountManager
import com.telmerio.vls.app.dialogs.UserEvent
import com.telmerio.vls.luxembourg.R
import app.extensions.startSignUpActivity
import android.view.View
import app.util.IntentUtils

class SignInDialog(
    context: Context,
    private val withResult: Boolean,
    private val userEvent: UserEvent,
    private val accountManager: AccountManager,
    private val behavior: AppBehavior
) : VLSDialog(context) {

    // The views of dialog_signin
    private val buttonSignIn: View get() = findViewById(R.id.connect)
    private val buttonSignUp: View get() = findViewById(R.id.register)

    init {
        setContentView(R.layout.dialog_signin)
        // The back key and touches outside do not close it, leaving the two buttons.
        setCancelable(false)
        setupDialog()
    }

    private fun setupDialog() {

        val productName = context.getString(R.string.product_name)
        // Covers every UserEvent, as a when expression without else must; only FREE_BIKE and
        // BOOK_BIKE insert the product name.
        val text = when (userEvent) {
            UserEvent.FREE_BIKE -> context.getString(R.string.you_are_not_connected_to_free_bike, productName)
            UserEvent.OPEN_PARK -> context.getString(R.string.you_are_not_connected_to_open_park)
            UserEvent.ADD_STATION_TO_FAVORITE -> context.getString(R.string.you_are_not_connected_to_add_station)
            UserEvent.ADD_PARK_TO_FAVORITE -> context.getString(R.string.you_are_not_connected_to_add_park)
            UserEvent.BOOK_BIKE -> context.getString(R.string.you_are_not_connected_to_book_bike, productName)
        }

        setMessage(text)

        buttonSignIn.setOnClickListener {
            dismiss()
            // Unwraps one level of ContextThemeWrapper and passes its baseContext instead.
            if (context is ContextThemeWrapper) {
                accountManager.showSignInUIForContext((context as ContextThemeWrapper).baseContext, withResult)
            } else {
                accountManager.showSignInUIForContext(context, withResult)
            }
        }

        buttonSignUp.setOnClickListener {
            dismiss()
            if (behavior.contract.features.isDisplayMigration) {
                // The path is appended with no separator added, so redirectUri must already end
                // with "/".
                showMigrationDialog(behavior.redirectUri + "account/migration/login")
            } else {
                openSignUp()
            }
        }
    }

    private fun showMigrationDialog(url: String) {
        val productName = context.getString(R.string.product_name)
        val message = context.getString(R.string.dialog_do_you_have_a_subscription, productName)
        VLSDialog.Builder(context)
            .setMessage(message)
            .setPositiveButton(R.string.permission_dialog_no)
            .setNegativeButton(R.string.permission_dialog_yes)
            .setResultListener { item, _ ->
                when (item) {
                    // OK opens the migration URL, CANCEL falls back to sign-up, and any other
                    // action does nothing.
                    VLSDialog.Action.OK -> IntentUtils.openUri(context, Uri.parse(url))
                    VLSDialog.Action.CANCEL -> openSignUp()
                    else -> Unit
                }
            }.show()
    }

    private fun openSignUp() {
        // Unlike the activity, no email is passed to sign-up.
        context.startSignUpActivity()
    }
}
