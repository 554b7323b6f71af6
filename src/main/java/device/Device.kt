/*
 * Pairs a device token string with the messaging Platform it belongs to.
 */
package device

import com.telmerio.cyclocity.vls.domain.messages.model.Platform

data class Device(
        val token: String,
        val platform: Platform
)
