/*
 * Device platforms; Jackson maps each by its constant name by default.
 */
package com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.messages

enum class Platform {
    ANDROID,
    IOS
}
