/*
 * Base for sign-in screens started through the account framework. It reads the authenticator
 * response from its launch intent and, on finish, reports either the Bundle given to setResult or
 * a cancel error.
 */
package com.telmerio.cyclocity.vls.core.authenticator

import android.accounts.AccountAuthenticatorResponse
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.telmerio.vls.luxembourg.R
import io.reactivex.rxjava3.disposables.CompositeDisposable
import org.matomo.sdk.Tracker
import org.matomo.sdk.extra.MatomoApplication

abstract class BaseAuthenticatorActivity : AppCompatActivity() {

    private lateinit var result : Bundle
    private var response : AccountAuthenticatorResponse? = null
    private val disposables : CompositeDisposable = CompositeDisposable()

    override fun finish() {
        // The response is cleared after use, so the caller is answered at most once even if finish
        // runs again.
        if (::result.isInitialized) {
            response?.onResult(result)
        } else {
            response?.onError(
                android.accounts.AccountManager.ERROR_CODE_CANCELED,
                getString(R.string.authentication_canceled)
            )
        }
        response = null
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        response = intent.getParcelableExtra(android.accounts.AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE)
        response?.onRequestContinued()
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.clear()
    }

    /**
     * Must be called before finish, or the caller gets ERROR_CODE_CANCELED instead of a result.
     */
    fun setResult(result : Bundle) {
        this.result = result
    }

    fun getTracker(): Tracker {
        // Throws ClassCastException unless the application is a MatomoApplication.
        return (application as MatomoApplication).tracker
    }
}
