/*
 * Marker presenter type for the sign-up password screen, adding nothing to ScreenPresenter.
 */
package app.signup.password

import app.mvp.ScreenPresenter

interface PasswordPresenter : ScreenPresenter
