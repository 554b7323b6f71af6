/*
 * Errors for user-driven outcomes; Cancelled marks a dialog ended by another action.
 */
package com.telmerio.cyclocity.vls.core.widget.reactivex

sealed class UserException : Throwable() {

    class Cancelled : UserException()

}
