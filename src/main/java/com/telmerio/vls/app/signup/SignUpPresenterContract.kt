/*
 * Sign-up presenter contract; it adds nothing to ScreenPresenter.
 */
package com.telmerio.vls.app.signup

import app.mvp.ScreenPresenter

interface SignUpPresenterContract : ScreenPresenter
