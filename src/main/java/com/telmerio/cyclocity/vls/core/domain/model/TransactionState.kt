/*
 * Enumerates the eight states a transaction can report, from not connected through time-out.
 */
package com.telmerio.cyclocity.vls.core.domain.model

enum class TransactionState {
    NOT_CONNECTED, UNKNOW, UNSTARTED, RUNNING, OK, NOK, ABORT, TIME_OUT
}
