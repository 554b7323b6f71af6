package com.telmerio.vls.app.pay

/**
 * Reports how the payment flow ended. The error may be null for any state.
 */
interface PayListener {

    enum class State {
        RESULT_PROCESSES_FAILED,
        OK,
        Cancel
    }

    fun onResult(state: State, error: Throwable?)
}
