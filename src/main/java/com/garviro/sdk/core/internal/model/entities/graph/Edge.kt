/*
 * Models a graph edge between two vertices, with geometry derived from them and serializable way
 * flags. Bearing, distance, levels and the vertex pair are computed on first read and then cached;
 * equality and hashing use only the two vertices and the properties.
 */
package com.garviro.sdk.core.internal.model.entities.graph

import com.garviro.sdk.core.model.entities.Incline
import com.garviro.sdk.core.model.entities.Segment

import geo.GeoDistance
import graph.GraphElement
import levels.LevelUtils
import serializers.ExternalIdSerializer

import kotlinx.serialization.Serializable

internal data class Edge(
  val vertex1: Vertex,
  val vertex2: Vertex,
  val properties: Properties = Properties()
) : GraphElement {
  /**
   * Measured from vertex1 toward vertex2, so vertex order matters.
   */
  private val _bearing: Float by lazy { vertex1.bearingTo(vertex2) }
  /**
   * Uses only latitude and longitude, so a change of level adds no length.
   */
  private val _distance: Double by lazy {
    GeoDistance.distance(vertex1.coordinate.latLng, vertex2.coordinate.latLng)
  }
  private val _levels by lazy { LevelUtils.levelsBetween(vertex1.coordinate.levels, vertex2.coordinate.levels) }
  private val _vertices by lazy { listOf(vertex1, vertex2) }
  val bearing: Float
    get() = _bearing
  val levels
    get() = _levels
  val vertices
    get() = _vertices
  /**
   * Unlike the cached values, a new Segment is built on every read.
   */
  val segment: Segment
    get() = Segment(
      vertex1.coordinate, vertex2.coordinate
    )

  @Serializable
  data class Properties(
    val name: String? = null,
    val isOneway: Boolean = false,
    val areStairs: Boolean = false,
    val isElevator: Boolean = false,
    val areEscalators: Boolean = false,
    val isMovingWalkway: Boolean = false,
    val needTicket: Boolean = false,
    val incline: Incline? = null,
    @Serializable(with = ExternalIdSerializer::class)
    val externalId: String? = null,
  )
}
