/*
 * A Hilt-injected bound service that gives the system the binder of AccountAuthenticator, so this
 * app's account requests reach it.
 */
package com.telmerio.cyclocity.vls.core.authenticator

import android.app.Service
import android.content.Intent
import android.os.IBinder

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class AccountAuthenticatorService : HiltAccountAuthenticatorService() {

    @Inject
    lateinit var accountAuthenticator : AccountAuthenticator

    override fun onBind(intent: Intent): IBinder {
        return accountAuthenticator.iBinder
    }

}
