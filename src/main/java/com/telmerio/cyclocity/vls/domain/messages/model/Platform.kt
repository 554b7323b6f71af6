/*
 * Two platform values, ANDROID and IOS, with ordinals zero and one.
 */
package com.telmerio.cyclocity.vls.domain.messages.model

enum class Platform {
    ANDROID,
    IOS
}
