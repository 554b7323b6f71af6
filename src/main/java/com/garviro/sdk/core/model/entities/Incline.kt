/*
 * Serializes as lowercase "up" or "down" through SerialName, not as the constant names.
 */
package com.garviro.sdk.core.model.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A level incline direction
 */
@Serializable
enum class Incline {
    @SerialName("up")
    UP,

    @SerialName("down")
    DOWN
}
