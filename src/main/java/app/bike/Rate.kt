/*
 * Ties a bike id to a contract, with a recommended flag and an optional cdrCode.
 */
package app.bike

data class Rate(
  val bikeId: Int,
  val recommended: Boolean,
  val contract: String,
  val cdrCode: String?,
)
