/*
 * Holds an ordered pair of coordinates with a lazily computed distance and combined levels.
 * Projection is delegated to Coordinate.projectOnto, so level compatibility and the on-segment
 * check happen there.
 */
package com.garviro.sdk.core.model.entities

import geo.distanceBetween
import level.LevelUtils

class Segment(
    p1: Coordinate,
    p2: Coordinate
) {
    val start: Coordinate = p1
    val end: Coordinate = p2

    val distance by lazy { distanceBetween(start.point, end.point) }

    val levels by lazy { LevelUtils.combine(start.levels, end.levels) }

    fun projectOnto(coordinate: Coordinate): Coordinate? {
        return coordinate.projectOnto(this)
    }

    /**
     * Ends are compared in order using Coordinate's tolerant equality, so a segment and its
     * reverse are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Segment) return false

        if (start != other.start) return false
        if (end != other.end) return false

        return true
    }

    /**
     * Coordinate.hashCode is 0, so this is 31 * 0 + 0 = 0 for every segment, which stays
     * consistent with the tolerant equals.
     */
    override fun hashCode(): Int {
        var result = start.hashCode()
        result = 31 * result + end.hashCode()
        return result
    }

    override fun toString(): String {
        return "Segment(p1=$start, p2=$end)"
    }
}
