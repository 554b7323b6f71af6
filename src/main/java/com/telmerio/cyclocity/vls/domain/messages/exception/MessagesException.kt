/*
 * Has a single messages failure subtype, Register, with no data or cause attached.
 */
package com.telmerio.cyclocity.vls.domain.messages.exception

sealed class MessagesException : Throwable() {
    class Register : MessagesException()
}
