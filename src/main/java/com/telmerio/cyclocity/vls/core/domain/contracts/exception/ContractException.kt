/*
 * Sealed hierarchy of contract errors; NotInitialized is its only case and carries no cause.
 */
package com.telmerio.cyclocity.vls.core.domain.contracts.exception

sealed class ContractException(
    cause: Throwable? = null
) : Throwable(cause) {

    // initialization exceptions

    class NotInitialized : ContractException()
}
