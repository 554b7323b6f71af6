package com.telmerio.cyclocity.vls.domain.processes

import app.process.result.ProcessResult

/**
 * Failures of the back-office processes, beside [com.telmerio.cyclocity.vls.domain.accounts.AccountsException].
 */
sealed class ProcessesException : Throwable() {
    /** The card registration process ended in error; [result] is what the server answered. */
    class RegisterCB(val result: ProcessResult) : ProcessesException()
}
