/*
 * Calls the redirect presenter makes on its screen: supplying the three hosts that decide routing,
 * opening the next screen or a deep link, reporting errors, and finishing.
 */
package com.telmerio.vls.app.redirect

import android.net.Uri
import device.Device as Device2
import app.auth.model2.OpenIDPayload
import app.mvp.PresenterOwner

interface RedirectionView : PresenterOwner<RedirectionPresenterContract> {

    fun getRedirectUriHostTmp(): String

    fun getApiUrlHost(): String

    fun openNavigation()

    fun showResetPassword(openIdPayload: OpenIDPayload)

    fun showErrorDialog(error: Throwable)

    fun showRegisterScreen()

    fun showRegisterDeviceError(error: Throwable)

    fun getRedirectUriHost(): String

    fun onDeviceRegistered(device: Device2)

    fun finish()

    fun openDeepLink(uri: Uri);
}
