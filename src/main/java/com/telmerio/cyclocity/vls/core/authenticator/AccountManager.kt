package com.telmerio.cyclocity.vls.core.authenticator

import android.accounts.Account
import android.app.Activity
import android.content.Context

import androidx.fragment.app.Fragment

import app.mvp.SessionView

/**
 * Token lookups for the authenticator plus sign-in navigation; signInActivityClass is declared in
 * SessionView. forResultOnly defaults to true.
 */
interface AccountManager : SessionView {

    fun getCachedAuthToken(account: Account) : String?

    fun getRefreshToken(account: Account) : String?

    fun setActivity(activity : Activity?)

    fun clearActivity(activity : Activity?)

    fun showSignInUIForFragment(fragment: Fragment, forResultOnly: Boolean = true)

    fun showSignInUIForContext(context: Context, forResultOnly: Boolean = true)

    fun showSignInUI(activity: Activity, forResultOnly: Boolean = true)

}
