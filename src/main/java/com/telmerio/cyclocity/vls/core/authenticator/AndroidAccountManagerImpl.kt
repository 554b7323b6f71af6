/*
 * Keeps this app's signed-in sessions in the Android AccountManager and serves them to the app and
 * to AccountAuthenticator. Accounts of the configured type are named by email. saveSession stores
 * the id token as the auth token and the refresh token as user data, then flags the account as
 * selected, and the session getters and setters then work on the first flagged account. authToken
 * goes through the framework, which calls AccountAuthenticator.getAuthToken, while cachedAuthToken
 * and needsSignIn only peek at the stored value.
 */
package com.telmerio.cyclocity.vls.core.authenticator

import android.accounts.Account
import android.accounts.AuthenticatorException
import android.accounts.OperationCanceledException
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log

import androidx.fragment.app.Fragment

import app.auth.model2.OpenIDPayload
import com.telmerio.vls.luxembourg.R
import app.extensions2.getSourceClass
import app.extensions2.putSourceClass
import com.telmerio.cyclocity.vls.core.utils.AndroidUtils
import jwt.JwtToken

import java.io.IOException
import java.util.UUID

class AndroidAccountManagerImpl(private val context: Context) : AccountManager {

    private val accountManager: android.accounts.AccountManager
    private val accountType: String


    /**
     * Must be set through setSignInActivityClass before any sign-in Intent is built, because
     * reading it earlier throws.
     */
    lateinit var signInUIClass : Class<*>
    /**
     * Holds the latest activity passed to setActivity; showSignInUIForContext prefers it over the
     * context it is given.
     */
    private var activity: Activity? = null

    /**
     * Throws UninitializedPropertyAccessException until setSignInActivityClass has set
     * signInUIClass.
     */
    override val signInActivityClass: Class<*>
        get() = this.signInUIClass

    init {
        this.accountManager = android.accounts.AccountManager.get(context)
        this.accountType = context.getString(R.string.authenticator_account_type)
    }

    /**
     * Keeps a single selected account: every other account of this type that carries the flag
     * loses it, and then the given account gets the flag unless it already has it.
     */
    private fun selectAccount(account: Account) {
        val accounts = accountManager.getAccountsByType(accountType)

        val last = mutableListOf<Account>()
        for (account2 in accounts) {
            // unselect every other selected account, then select the given one
            if (account2 != account && isSelected(account2)) {
                last.add(account2)
            }
        }

        for (account2 in last) {
            accountManager.setUserData(account2, SELECTED_KEY, null)
        }
        if (!isSelected(account)) {
            accountManager.setUserData(account, SELECTED_KEY, "SELECTED")
        }
    }

    /**
     * Before API 22 only the callback-based removeAccount exists, and here it is started with no
     * callback and no handler, so its result is not awaited.
     */
    private fun removeAccount(account: Account) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            accountManager.removeAccountExplicitly(account)
        } else {
            accountManager.removeAccount(account, null, null)
        }
    }

    private fun findAccountByEmail(email: String): Account? {
        val accounts = accountManager.getAccountsByType(accountType)
        var accountByEmail: Account? = null
        for (account in accounts) {
            if (account.name == email) {
                accountByEmail = account
                break
            }
        }
        return accountByEmail
    }

    fun getSelectedAccount(): Account? {
        var selectedAccount: Account? = null
        val accounts = accountManager.getAccountsByType(accountType)
        for (account in accounts) {
            if (isSelected(account)) {
                selectedAccount = account
                break
            }
        }
        return selectedAccount
    }

    /**
     * A string that JwtToken.fromToken cannot parse (null) counts as expired, the same as a JWT
     * past its expiry.
     */
    fun isTokenExpired(token: String): Boolean {
        val jwt = JwtToken.fromToken(token)
        return jwt == null || jwt.isExpired()
    }

    /** interface impl. */

    override var subtitle: String?
    set(email) {
        // A null email, or an email with no matching account, leaves everything unchanged;
        // otherwise that account is removed.
        val account = findAccountByEmail(email ?: return) ?: return
        removeAccount(account)
    }

    get() {
        val account = getSelectedAccount() ?: return null
        return account.name
    }

    override fun showSignIn() {
        // Does nothing without a network. With one, the service context goes to
        // showSignInUIForContext, which uses the stored activity if there is one.
        if (AndroidUtils.isNetworkAvailable(context)) {
            showSignInUIForContext(context)
        }
    }

    override var sessionId: UUID?
    get() {
        val account = getSelectedAccount() ?: return null
        // The value is stored as the UUID's string form on the selected account, and
        // UUID.fromString throws IllegalArgumentException if the stored text is not a UUID.
        val value = accountManager.getUserData(account, UUID_KEY) ?: return null
        return UUID.fromString(value)
    }

    set(uuid) {
        // With no selected account the value is dropped, and a null uuid clears the stored one.
        val account = getSelectedAccount()
        if (account != null) {
            accountManager.setUserData(account, UUID_KEY, uuid?.toString())
        }
    }

    override val needsSignIn: Boolean
    get() {
        val token = cachedAuthToken
        // Only looks at the stored token and makes no network call; it is true when there is no
        // token or the token has expired.
        return token == null || isTokenExpired(token)
    }

    override val cachedAuthToken: String?
    get() {
        val account = getSelectedAccount() ?: return null
        return getCachedAuthToken(account)
    }

    override val authToken: String?
    get() {
        // The first fetch may return a stale token from the framework cache. A missing or expired
        // token is invalidated, so the second fetch makes the framework ask AccountAuthenticator
        // again, which then uses the refresh token. The whole getter blocks and must run off the
        // main thread.
        val account = findSelectedAccount()
        var authToken: String? = null
        if (account != null) {
            authToken = fetchAuthToken(account)
        }
        if (account != null && (authToken == null || isTokenExpired(authToken))) {
            invalidateToken(authToken)
            authToken = fetchAuthToken(account)
        }
        return authToken
    }

    override fun saveSession(payload: OpenIDPayload) {
        // An account with the same email is reused, so signing in again only replaces its tokens;
        // a new account is added with no password.
        var account = findAccountByEmail(payload.email)
        if (account == null) {
            account = Account(payload.email, accountType)
            accountManager.addAccountExplicitly(account, null, null)
        }
        accountManager.setAuthToken(account, "vls.taknv1", payload.idToken)
        accountManager.setUserData(account, REFRESH_TOKEN_KEY, payload.refreshToken)
        selectAccount(account)
    }

    override fun setEnabled(enabled: Boolean) {
        val account = getSelectedAccount() ?: return
        accountManager.setUserData(account, AUTO_ENABLE_BLUETOOTH_KEY, if (enabled) "TRUE" else null)
    }

    override var isVisible: Boolean
    get() {
        val account = getSelectedAccount() ?: return false
        return "TRUE" == accountManager.getUserData(account, AUTO_ENABLE_BLUETOOTH_KEY)
    }

    set(visible) {
        var value: String? = null
        val account = getSelectedAccount()
        if (account != null) {
            if (visible) {
                value = "TRUE"
            }
            accountManager.setUserData(account, DO_NOT_ASK_ENABLE_BLUETOOTH_KEY, value)
        }
    }

    override fun setActivity(activity: Activity?) {
        this.activity = activity
    }

    override fun clearActivity(activity: Activity?) {
        // Clears only when the same instance is passed, so a late call from an older activity does
        // not drop a newer one set in between.
        if (this.activity == activity) {
            this.activity = null
        }
    }

    /** Action */

    override fun showSignInUIForFragment(fragment: Fragment, forResultOnly: Boolean) {
        val intent = Intent(fragment.context, signInActivityClass)
        // The source class passed on is the one the host activity was itself started with, or else
        // the host's own class; with no host activity, none is added.
        val activityInstance = fragment.activity
        if (activityInstance != null) {
            val caller = activityInstance.intent.getSourceClass()
            if (caller != null) { intent.putSourceClass(caller) }
            else { intent.putSourceClass(activityInstance.javaClass) }
        }
        // Request code 5000 comes back in the fragment's onActivityResult; otherwise the screen
        // starts in a new task and returns no result.
        if (forResultOnly) {
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            fragment.startActivityForResult(intent, 5000)
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            fragment.startActivity(intent)
        }
    }

    override fun showSignInUIForContext(context: Context, forResultOnly: Boolean) {
        // The stored activity wins over the given context. If neither is an Activity,
        // FLAG_ACTIVITY_NEW_TASK is needed to start from a non-activity context, and forResultOnly
        // is ignored.
        val providerContext = activity ?: context
        if (providerContext is Activity) {
            showSignInUI(providerContext, forResultOnly)
        } else {
            val intent = Intent(context, signInActivityClass)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    override fun showSignInUI(activity: Activity, forResultOnly: Boolean) {
        val intent = Intent(activity, signInActivityClass)

        // Keeps the original caller across chained screens: a source class found in this
        // activity's own intent is forwarded, and otherwise the activity's class is.
        val caller = activity.intent.getSourceClass()

        if (caller != null) { intent.putSourceClass(caller) }
        else { intent.putSourceClass(activity.javaClass) }

        if (forResultOnly) {
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            activity.startActivityForResult(intent, 5000)
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            activity.startActivity(intent)
        }
    }

    fun fetchAuthToken(account: Account): String? {
        return try {
            // With notifyAuthFailure true, a sign-in Intent from AccountAuthenticator makes the
            // framework post a notification and return null instead of starting the screen.
            // Cancel, I/O and authenticator failures are logged and also give null.
            accountManager.blockingGetAuthToken(account, "vls.taknv1", true)
        } catch (e: OperationCanceledException) {
            Log.w("VLSAccountManager", "Cannot get token", e)
            null
        } catch (e: IOException) {
            Log.w("VLSAccountManager", "Cannot get token", e)
            null
        } catch (e: AuthenticatorException) {
            Log.w("VLSAccountManager", "Cannot get token", e)
            null
        }
    }

    fun findSelectedAccount(): Account? {
        var selectedAccount: Account? = null
        val accounts = accountManager.getAccountsByType(accountType)
        for (account in accounts) {
            if (isSelected(account)) {
                selectedAccount = account
                break
            }
        }
        return selectedAccount
    }

    private fun isSelected(account: Account): Boolean {
        return SELECTED == accountManager.getUserData(account, SELECTED_KEY)
    }

    fun invalidateToken(authToken: String?) {
        // Drops the token from the framework cache for this account type, so the next token
        // request reaches AccountAuthenticator.
        accountManager.invalidateAuthToken(accountType, authToken)
    }

    fun getAccountType(): String {
        return accountType
    }

    companion object {

        private const val SELECTED_KEY = "SELECTED_KEY"
        private const val AUTO_ENABLE_BLUETOOTH_KEY = "AUTO_ENABLE_BLUETOOTH_KEY"
        private const val DO_NOT_ASK_ENABLE_BLUETOOTH_KEY = "DO_NOT_ASK_ENABLE_BLUETOOTH_KEY"
        private const val REFRESH_TOKEN_KEY = "REFRESH_TOKEN_KEY"
        private const val SELECTED = "SELECTED"
        private const val UUID_KEY = "UUID_KEY"
    }

    override fun getCachedAuthToken(account: Account): String? {
        // Reads only the stored token of the single token type and never calls the authenticator.
        return accountManager.peekAuthToken(account, "vls.taknv1")
    }

    override fun getRefreshToken(account: Account): String? {
        return accountManager.getUserData(account, REFRESH_TOKEN_KEY)
    }

    override fun setSignInActivityClass(signInUIClass: Class<*>) {
        this.signInUIClass = signInUIClass
    }
}
