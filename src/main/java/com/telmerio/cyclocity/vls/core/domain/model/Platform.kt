/*
 * Enumerates the four platforms: mobile, web, terminal and private.
 */
package com.telmerio.cyclocity.vls.core.domain.model

enum class Platform {
    MOBILE, WEB, TERMINAL, PRIVATE
}
