package com.telmerio.cyclocity.vls.core.domain.model.opendata

import model.Location
import java.io.Serializable

/**
 * The outline of a station, as the list of its corners.
 */
data class OpenDataStationShape(val vertices: List<Location>) : Serializable
