/*
 * A GeoJSON document: type tag plus its list of features, Java-serializable.
 */
package com.telmerio.cyclocity.vls.core.domain.model.geojson

import java.io.Serializable

data class GeoJson(
  val type: String,
  val featureCollection: List<Feature>
) :
  Serializable
