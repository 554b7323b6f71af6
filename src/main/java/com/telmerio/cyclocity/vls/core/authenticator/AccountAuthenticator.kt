/*
 * Lets the Android account framework add accounts of this app's type and get tokens for them.
 * addAccount and getAuthToken answer either with a token or with an Intent for the sign-in
 * activity that AccountManager names, and they pass the authenticator response along so that
 * activity can report back. getAuthToken first uses the token stored on the account, then trades
 * the stored refresh token through UserService, and falls back to the sign-in Intent when both
 * fail.
 */
package com.telmerio.cyclocity.vls.core.authenticator

import android.accounts.AbstractAccountAuthenticator
import android.accounts.Account
import android.accounts.AccountAuthenticatorResponse
import android.accounts.NetworkErrorException
import android.content.Context
import android.content.Intent
import android.os.Bundle

import app.service.UserService

/**
 * signInActivityClass must be set on accountManager before addAccount or a failed getAuthToken
 * builds its Intent.
 */
class AccountAuthenticator(
        private val context: Context,
        private val accountManager: AccountManager,
        private val identitiesRepository: UserService
) : AbstractAccountAuthenticator(context) {

    @Throws(NetworkErrorException::class)
    override fun hasFeatures(response: AccountAuthenticatorResponse, account: Account, requiredFeatures: Array<out String>): Bundle {
        // Reports no features, so a feature check returns false for any list of features.
        return Bundle().apply { putBoolean(android.accounts.AccountManager.KEY_BOOLEAN_RESULT, false) }
    }

    override fun addAccount(
            response: AccountAuthenticatorResponse,
            accountType: String,
            authTokenType: String?,
            requiredFeatures: Array<out String>?,
            options: Bundle?
    ): Bundle {

        // The response extra lets the sign-in screen report back to whoever called addAccount, and
        // returning KEY_INTENT makes the framework start that screen.
        val i = Intent(context, accountManager.signInActivityClass).apply {
            putExtra(android.accounts.AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, response)
            putExtra(android.accounts.AccountManager.KEY_ACCOUNT_TYPE, accountType)
            putExtra("AUTH_TOKEN_TYPE_KEY", authTokenType)
        }

        return Bundle().apply {
            putParcelable(android.accounts.AccountManager.KEY_INTENT, i)
        }
    }

    override fun confirmCredentials(response: AccountAuthenticatorResponse, account: Account, options: Bundle): Bundle? {
        return null
    }

    override fun updateCredentials(response: AccountAuthenticatorResponse, account: Account, authTokenType: String, options: Bundle): Bundle? {
        return null
    }

    override fun getAuthToken(response: AccountAuthenticatorResponse, account: Account, authTokenType: String, options: Bundle): Bundle {

        return Bundle().apply {
            // Any other token type gets only KEY_ERROR_MESSAGE and no token.
            if (authTokenType != "vls.taknv1") {
                putString(android.accounts.AccountManager.KEY_ERROR_MESSAGE, "invalid authTokenType")
                return@apply
            }

            var token = accountManager.getCachedAuthToken(account)
            if (token == null) {
                // onErrorComplete turns a failed exchange into an empty result, so blockingGet
                // yields null instead of throwing. The call blocks the calling thread until
                // UserService answers, and the idToken it gets is returned without being stored
                // here.
                token = accountManager.getRefreshToken(account)?.let {
                    identitiesRepository.getIdentityToken(it).onErrorComplete().blockingGet()
                }?.idToken
            }

            when {
                token == null -> {
                    // start interactive flow to reload token
                    val i = Intent(context, accountManager.signInActivityClass).apply {
                        putExtra(android.accounts.AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, response)
                        putExtra(android.accounts.AccountManager.KEY_ACCOUNT_TYPE, account.type)
                        putExtra("AUTH_TOKEN_TYPE_KEY", authTokenType)
                        putExtra(android.accounts.AccountManager.KEY_ACCOUNT_NAME, account.name)
                    }
                    putParcelable(android.accounts.AccountManager.KEY_INTENT, i)
                }
                else -> {
                    putString(android.accounts.AccountManager.KEY_ACCOUNT_NAME, account.name)
                    putString(android.accounts.AccountManager.KEY_ACCOUNT_TYPE, account.type)
                    putString(android.accounts.AccountManager.KEY_AUTHTOKEN, token)
                }
            }
        }
    }

    override fun editProperties(response: AccountAuthenticatorResponse, accountType: String): Bundle? {
        return null
    }

    override fun getAuthTokenLabel(authTokenType: String): String {
        // For example, "abc" gives "abc (Label)".
        return if (authTokenType == "vls.taknv1") "VLS Takn V1" else "$authTokenType (Label)"
    }

}
