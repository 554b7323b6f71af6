/*
 * Carries back-office process failures as a sealed hierarchy, so a when over ProcessesException
 * can cover every subclass exhaustively.
 */
package com.telmerio.cyclocity.vls.domain.processes

import app.process.result.ProcessResult

/**
 * Failures of the back-office processes, beside [com.telmerio.cyclocity.vls.domain.accounts.AccountsException].
 */
sealed class ProcessesException : Throwable() {
    /**
     * The card registration process ended in error; [result] is what the server answered. Its
     * message is the result's error code, which the payment step hands on as its Error's code.
     */
    class RegisterCB(val result: ProcessResult) : ProcessesException() {
        /**
         * Read from result on each access, so a null errorCode gives a null message.
         */
        override val message: String? get() = result.errorCode
    }
}
