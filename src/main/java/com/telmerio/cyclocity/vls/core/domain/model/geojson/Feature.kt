/*
 * One GeoJSON feature pairing a geometry with its properties, Java-serializable.
 */
package com.telmerio.cyclocity.vls.core.domain.model.geojson

import java.io.Serializable

data class Feature(
  val type: String,
  val geometry: Geometry,
  val properties: Properties
) :
  Serializable
