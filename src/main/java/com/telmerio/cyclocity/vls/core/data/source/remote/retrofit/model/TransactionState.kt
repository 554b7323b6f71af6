/*
 * Eight transaction states as constants; by default Jackson reads and writes each by its exact
 * name.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model

enum class TransactionState {
    NOT_CONNECTED,
    UNKNOW,
    UNSTARTED,
    RUNNING,
    OK,
    NOK,
    ABORT,
    TIME_OUT
}
