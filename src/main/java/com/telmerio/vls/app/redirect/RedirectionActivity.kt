/*
 * Android screen that receives a redirect link, hands it to the presenter and acts as the view
 * that presenter drives. Host names come from string resources. Follow-up screens are started
 * through extension helpers. Error dialogs close the screen when they are dismissed.
 */
package com.telmerio.vls.app.redirect

import android.net.Uri
import android.os.Bundle
import com.telmerio.cyclocity.vls.core.utils.AndroidUtils
import com.telmerio.vls.luxembourg.R
import device.Device as Device2
import app.extensions.startCompleteAccountActivity
import app.extensions.startNavigationActivity
import app.extensions.startResetPasswordActivity
import app.auth.model2.OpenIDPayload
import app.util.IntentUtils
import javax.inject.Inject
import timber.log.Timber

class RedirectionActivity : RedirectInjectableActivity(), RedirectionView {

    @Inject
    override lateinit var presenter: RedirectionPresenterContract;

    override fun getRedirectUriHostTmp(): String {
        return getString(R.string.redirect_uri_host_tmp)
    }

    override fun getApiUrlHost(): String {
        return getString(R.string.api_url_host)
    }

    override fun showResetPassword(payload: OpenIDPayload) {
        startResetPasswordActivity(payload.email)
    }

    /**
     * Every finish, including those the presenter requests, ends with a quick fade instead of the
     * default transition.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.fast_fade_in, R.anim.fast_fade_out)
    }

    override fun openNavigation() {
        startNavigationActivity()
    }

    /**
     * The link is taken from the launching intent's data, and a null value makes the presenter
     * finish the screen at once.
     */
    override fun onPrepare(extras: Bundle?) {
        presenter.handleUri(intent.data)
    }

    override fun showErrorDialog(error: Throwable) {
        // Dismissing the dialog finishes the activity, so any error shown here ends the redirect
        // flow.
        AndroidUtils.showErrorDialog(this, error) { finish() };
    }

    override fun showRegisterScreen() {
        startCompleteAccountActivity(false)
    }

    override fun showRegisterDeviceError(error: Throwable) {
        // Registration failures are only logged, and the presenter still goes on to the chosen
        // screen afterwards.
        Timber.tag("RegisterDevice").e(error, "Unable to register device")
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindPresenter(this.presenter, this)
    }

    override fun getRedirectUriHost(): String {
        return getString(R.string.redirect_uri_host)
    }

    override fun onDeviceRegistered(device: Device2) {

    }

    override fun openDeepLink(uri: Uri) {
        IntentUtils.openUri(this, uri)
    }

}
