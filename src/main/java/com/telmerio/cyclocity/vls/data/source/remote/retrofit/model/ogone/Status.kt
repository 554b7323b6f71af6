/*
 * Maps integer status codes onto enum constants.
 */
package com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.ogone

enum class Status(val value: Int) {
    OK(0),
    NOK(1),
    ALIAS_UPDATED(2),
    CANCELED_BY_USER(3);

    companion object {
        /**
         * Unmatched or null input, such as 7, yields OK rather than NOK.
         */
        fun from(value: Int?): Status = values().find { it.value == value } ?: OK
    }
}
