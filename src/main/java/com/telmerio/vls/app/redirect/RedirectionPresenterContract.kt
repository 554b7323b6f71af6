/*
 * Presenter side of the redirect screen, taking the launching link, which may be null.
 */
package com.telmerio.vls.app.redirect

import android.net.Uri
import app.mvp.ScreenPresenter

/**
 * MVP Presenter contract for redirection screen
 */
interface RedirectionPresenterContract : ScreenPresenter {
    fun handleUri(uri: Uri?);
}
