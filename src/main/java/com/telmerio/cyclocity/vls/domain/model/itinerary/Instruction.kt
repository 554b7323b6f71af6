/*
 * Instruction is one step of a route. It holds the step's index, its manoeuvre, the road name and
 * road kind, a compass heading, two Int distances and the Section it belongs to. All of these are
 * read-only. Three nested enums fix the allowed values. The hand-written equals, hashCode and
 * toString cover all eight properties, giving the instance value behaviour while it stays
 * Serializable.
 */
package com.telmerio.cyclocity.vls.domain.model.itinerary

class Instruction(
    val index: Int,
    val type: Type,
    val roadName: String,
    val roadType: RoadType,
    val direction: Direction,
    val distanceFromPrevious: Int,
    val distanceToNext: Int,
    val section: Section
) : java.io.Serializable {

    enum class RoadType {
        CYCLEWAY,
        LANE,
        GREENWAY,
        OPPOSITE,
        SHAREBUSWAY,
        PEDESTRIAN,
        FOOTWAY,
        LIVINGSTREET,
        ZONE30,
        STEPS,
        FERRY,
        SERVICE,
        PRIMARY,
        SECONDARY,
        TERTIARY,
        RESIDENTIAL,
        NONE
    }

    /**
     * Enum.valueOf is case-sensitive, so these mixed-case constants match only text spelled
     * exactly as written, such as NorthEast, unlike the upper-case constants of the other two
     * enums.
     */
    enum class Direction {
        East,
        North,
        NorthEast,
        NorthWest,
        South,
        SouthEast,
        SouthWest,
        West
    }


    enum class Type {
        CROSSING,
        ELEVATOR,
        ENTER_AGAINST_ALLOWED_DIRECTION,
        LEAVE_AGAINST_ALLOWED_DIRECTION,
        GO_STRAIGHT,
        HEAD_ON,
        ENTER_ROUND_ABOUT,
        LEAVE_ROUND_ABOUT,
        STAY_ON_ROUND_ABOUT,
        /**
         * Roundabout exits have constants for one to nine only; a higher exit number has no
         * constant of its own.
         */
        ROUND_ABOUT_EXIT_1,
        ROUND_ABOUT_EXIT_2,
        ROUND_ABOUT_EXIT_3,
        ROUND_ABOUT_EXIT_4,
        ROUND_ABOUT_EXIT_5,
        ROUND_ABOUT_EXIT_6,
        ROUND_ABOUT_EXIT_7,
        ROUND_ABOUT_EXIT_8,
        ROUND_ABOUT_EXIT_9,
        START_AT_END_OF_STREET,
        TAKE_SHARED_BIKE,
        DROP_SHARED_BIKE,
        TAKE_PUBLIC_TRANSPORT,
        LEAVE_PUBLIC_TRANSPORT,
        TURN_SHARP_LEFT,
        TURN_LEFT,
        TURN_SLIGHT_LEFT,
        TURN_SLIGHT_RIGHT,
        TURN_RIGHT,
        TURN_SHARP_RIGHT,
        REACHED_THE_STATION,
        REACHED_YOUR_DESTINATION,
        REACH_VIA_LOCATION,
        U_TURN,
        UNKNOWN
    }

    /**
     * After the identity and type checks, the properties are compared one by one and the first
     * mismatch returns false; section is compared with its own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Instruction) return false

        if (index != other.index) return false
        if (type != other.type) return false
        if (roadName != other.roadName) return false
        if (roadType != other.roadType) return false
        if (direction != other.direction) return false
        if (distanceFromPrevious != other.distanceFromPrevious) return false
        if (distanceToNext != other.distanceToNext) return false
        if (section != other.section) return false

        return true
    }

    /**
     * Fields are folded in the same order as equals using the multiply-by-31 step, so equal
     * instances hash alike. Enum hash codes are identity-based, so the result differs between runs
     * and is only meaningful inside one process.
     */
    override fun hashCode(): Int {
        var result = index
        result = 31 * result + type.hashCode()
        result = 31 * result + roadName.hashCode()
        result = 31 * result + roadType.hashCode()
        result = 31 * result + direction.hashCode()
        result = 31 * result + distanceFromPrevious
        result = 31 * result + distanceToNext
        result = 31 * result + section.hashCode()
        return result
    }

    override fun toString(): String {
        return "Instruction(index=$index, type=$type, roadName=$roadName, roadType=$roadType, direction=$direction, distanceFromPrevious=$distanceFromPrevious, distanceToNext=$distanceToNext, section=$section)"
    }


}
