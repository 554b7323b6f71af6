/*
 * Wraps an account form so each session step hands back the same object. Both checks read the
 * form's validity at the moment they are called.
 */
package com.telmerio.vls.app.park

import com.telmerio.vls.app.base.BaseFragment
import com.telmerio.vls.app.base.UseCases
import account4.AccountForm

/**
 * The session the park screens read (`useCases.session.current().isActive()`,
 * `userSession.account().subscriptionOrNull().isSubscriber()`), a class the first commit lacks.
 * The signed-in state lives in the screens' account form (UseCases.authenticate, refreshed by
 * BasePresenter): a session with an e-mail and an account id is active, and its user may keep
 * favourites (the sign-in dialog says "not connected" otherwise).
 */
class ParkSession(private val form: AccountForm) {
    fun current() = this
    fun account() = this
    fun subscriptionOrNull() = this
    fun isActive() = form.state.valid
    fun isSubscriber() = form.state.valid
}

/**
 * Built afresh on every access, so nothing is cached and a later sign-in shows at once.
 */
val UseCases.session get() = ParkSession(authenticate)

val BaseFragment.userSession get() = ParkSession(useCases.authenticate)
