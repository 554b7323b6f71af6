/*
 * Describes a manoeuvre as straight, a turn or a bend, the last two with an angle, and maps each
 * to an icon resource from DirectionIcons.
 */
package com.garviro.sdk.core.navigation.instructions

import icons.DirectionIcons

sealed class Direction() {
    data object Straight : Direction()
    class Turn(val angle: Angle) : Direction()
    class Bend(val angle: Angle) : Direction()

    enum class Angle() {
        NORMAL, SLIGHT, SHARP;

        val angleIcon: Int
            get() = if (this == SLIGHT) {
                DirectionIcons.ANGLE_SLIGHT
            } else {
                DirectionIcons.ANGLE_NORMAL
            }
    }

    val icon: Int
        get() = when (this) {
            is Straight -> DirectionIcons.STRAIGHT
            is Turn -> DirectionIcons.TURN
            is Bend -> DirectionIcons.BEND
        }

}
