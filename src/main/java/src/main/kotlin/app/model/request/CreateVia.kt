/*
 * Request model with a station id that may be null.
 */
package app.model.request

data class CreateVia(val stationId: Long?)
