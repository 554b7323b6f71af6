/*
 * Models one station as a value: identity, contract, open and connection flags, optional furniture
 * id, location and shape, capacity, availabilities and two timestamps. Equality, hash and text
 * form each walk all seventeen constructor values in the same order, so two stations match only
 * when every field matches. The station-package types it holds each implement Serializable as
 * well.
 */
package com.telmerio.cyclocity.vls.core.domain.model.station

import model.Location
import java.io.Serializable
import java.util.Date
import java.util.UUID

class Station(
  val id: UUID,
  private val contractName: String,
  val number: Long,
  val isOpen: Boolean,
  val isConnected: Boolean,
  private val furnitureId: StationFurnitureId?,
  val name: String,
  private val capacity: StationCapacity,
  val hasBonus: Boolean,
  private val description: String,
  val location: Location?,
  private val hasShape: Boolean,
  private val shape: StationShape?,
  val hasOverflow: Boolean,
  val availabilities: StationAvailabilities,
  private val createdAt: Date,
  private val updatedAt: Date
) : Serializable {

  /**
   * Nullable fields are compared with Kotlin's null-aware !=, so two nulls are equal and null
   * never equals a value.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Station) return false

    if (id != other.id) return false
    if (contractName != other.contractName) return false
    if (number != other.number) return false
    if (isOpen != other.isOpen) return false
    if (isConnected != other.isConnected) return false
    if (furnitureId != other.furnitureId) return false
    if (name != other.name) return false
    if (capacity != other.capacity) return false
    if (hasBonus != other.hasBonus) return false
    if (description != other.description) return false
    if (location != other.location) return false
    if (hasShape != other.hasShape) return false
    if (shape != other.shape) return false
    if (hasOverflow != other.hasOverflow) return false
    if (availabilities != other.availabilities) return false
    // Because updatedAt is compared, two reads of the same station id with different update times
    // are not equal.
    if (createdAt != other.createdAt) return false
    if (updatedAt != other.updatedAt) return false

    return true
  }

  /**
   * Each boolean adds 1 for true and 0 for false. A null furnitureId, location or shape adds 0
   * before the next multiply by 31.
   */
  override fun hashCode(): Int {
    var result = id.hashCode()
    result = 31 * result + contractName.hashCode()
    result = 31 * result + number.hashCode()
    result = 31 * result + (if (isOpen) 1 else 0)
    result = 31 * result + (if (isConnected) 1 else 0)
    result = 31 * result + (furnitureId?.hashCode() ?: 0)
    result = 31 * result + name.hashCode()
    result = 31 * result + capacity.hashCode()
    result = 31 * result + (if (hasBonus) 1 else 0)
    result = 31 * result + description.hashCode()
    result = 31 * result + (location?.hashCode() ?: 0)
    result = 31 * result + (if (hasShape) 1 else 0)
    result = 31 * result + (shape?.hashCode() ?: 0)
    result = 31 * result + (if (hasOverflow) 1 else 0)
    result = 31 * result + availabilities.hashCode()
    result = 31 * result + createdAt.hashCode()
    result = 31 * result + updatedAt.hashCode()
    return result
  }

  /**
   * Prints every field, including description and both dates, using each nested type's own
   * toString.
   */
  override fun toString(): String {
    return "Station(" +
      "id=$id, " +
      "contractName=$contractName, " +
      "number=$number, " +
      "isOpen=$isOpen, " +
      "isConnected=$isConnected, " +
      "furnitureId=$furnitureId, " +
      "name=$name, " +
      "capacity=$capacity, " +
      "hasBonus=$hasBonus, " +
      "description=$description, " +
      "location=$location, " +
      "hasShape=$hasShape, " +
      "shape=$shape, " +
      "hasOverflow=$hasOverflow, " +
      "availabilities=$availabilities, " +
      "createdAt=$createdAt, " +
      "updatedAt=$updatedAt" +
      ")"
  }
}
