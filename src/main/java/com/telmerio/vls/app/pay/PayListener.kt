/*
 * Callback through which the payment flow reports its final state and optional error.
 */
package com.telmerio.vls.app.pay

interface PayListener {

    enum class State {
        RESULT_PROCESSES_FAILED,
        OK,
        Cancel
    }

    fun onStateChanged(state: State, error: Throwable?)
}
