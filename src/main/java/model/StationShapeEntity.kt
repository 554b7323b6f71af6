package model

/**
 * The outline of a station as stored in Room: the vertices go to the OpenDataStation.vertices
 * column through Converters.fromLocations.
 */
data class StationShapeEntity(
    val vertices: List<Location>
)
