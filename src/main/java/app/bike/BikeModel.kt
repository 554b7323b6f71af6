/*
 * Holds a bike model's catalogue data: identity, contract, price, availability start, supply and
 * an optional estimate text.
 */
package app.bike

import java.util.Date

data class BikeModel(
  val id: Long,
  val contractCode: String,
  val name: String,
  val description: String?,
  val characteristics: String,
  val price: Double,
  val availabilityStart: Date,
  val supply: Int,
  val availabilityEstimation: String?,
)
