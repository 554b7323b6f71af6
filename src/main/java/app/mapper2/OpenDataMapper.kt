/*
 * Converts open-data stations and parks between the stored entity types and the domain model
 * types, in both directions, field by field. The station and park conversions hand each nested
 * value to a smaller helper: locations, stands, availability counts, shapes and statuses. Scalar
 * fields are copied unchanged. The object holds no state, so its functions can be called in any
 * order and from any thread.
 */
package app.mapper2

import com.telmerio.cyclocity.vls.core.domain.model.Availability
import model.Location
import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataPark
import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataStands
import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataStation
import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataStationAvailability
import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataStationShape
import com.telmerio.cyclocity.vls.data.source.local.room.entity.OpenDataPark as OpenDataParkEntity
import com.telmerio.cyclocity.vls.data.source.local.room.entity.OpenDataStation as OpenDataStationEntity

import model.Availability as AvailabilityEntity
import model.Location as LocationEntity
import model.OpenDataStands as OpenDataStandsEntity
import model.OpenDataStationAvailability as OpenDataStationAvailabilityEntity
import model.StationShapeEntity as OpenDataStationShapeEntity

object OpenDataMapper {

  /**
   * Vertices are converted one by one in their stored order, so the polygon's winding is kept, and
   * an empty vertex list gives a shape with no vertices.
   */
  fun toStationShape(entity: OpenDataStationShapeEntity): OpenDataStationShape =
    OpenDataStationShape(vertices = toLocations(entity.vertices))

  fun toStationShapeEntity(model: OpenDataStationShape): OpenDataStationShapeEntity =
    OpenDataStationShapeEntity(vertices = toLocationEntities(model.vertices))

  /**
   * The availabilities field is a single availability record, not a list, and capacity is copied
   * without any check against the counts inside it.
   */
  fun toStands(entity: OpenDataStandsEntity): OpenDataStands {
    return OpenDataStands(
      availabilities = toStationAvailability(entity.availabilities),
      capacity = entity.capacity
    )
  }

  fun toStandsEntity(model: OpenDataStands): OpenDataStandsEntity =
    OpenDataStandsEntity(
      availabilities = toStationAvailabilityEntity(model.availabilities),
      capacity = model.capacity
    )

  /**
   * The when has no else branch, so adding a constant to either enum stops compilation until a
   * branch is added here. Only non-null statuses reach this function, because the station mappers
   * unwrap null with let first.
   */
  fun toStationStatus(entity: OpenDataStationEntity.Status): OpenDataStation.Status =
    when (entity) {
      OpenDataStationEntity.Status.OPEN -> OpenDataStation.Status.OPEN
      OpenDataStationEntity.Status.CLOSED -> OpenDataStation.Status.CLOSED
    }

  fun toStationStatusEntity(model: OpenDataStation.Status): OpenDataStationEntity.Status =
    when (model) {
      OpenDataStation.Status.OPEN -> OpenDataStationEntity.Status.OPEN
      OpenDataStation.Status.CLOSED -> OpenDataStationEntity.Status.CLOSED
    }

  /**
   * All seven counts are copied unchanged. Nothing checks that bikes equals the sum of the
   * per-kind counts, or that any count is non-negative.
   */
  fun toStationAvailability(entity: OpenDataStationAvailabilityEntity): OpenDataStationAvailability =
    OpenDataStationAvailability(
      stands = entity.stands,
      bikes = entity.bikes,
      mechanicalBikes = entity.mechanicalBikes,
      electricalBikes = entity.electricalBikes,
      electricalInternalBatteryBikes = entity.electricalInternalBatteryBikes,
      electricalRemovableBatteryBikes = entity.electricalRemovableBatteryBikes,
      cargoBikes = entity.cargoBikes
    )

  fun toStationAvailabilityEntity(model: OpenDataStationAvailability): OpenDataStationAvailabilityEntity =
    OpenDataStationAvailabilityEntity(
      stands = model.stands,
      bikes = model.bikes,
      mechanicalBikes = model.mechanicalBikes,
      electricalBikes = model.electricalBikes,
      electricalInternalBatteryBikes = model.electricalInternalBatteryBikes,
      electricalRemovableBatteryBikes = model.electricalRemovableBatteryBikes,
      cargoBikes = model.cargoBikes
    )

  fun toLocation(entity: LocationEntity): Location {
    return Location(
      latitude = entity.latitude,
      longitude = entity.longitude
    )
  }

  /**
   * This helper is private and only the shape conversion uses it.
   */
  private fun toLocations(entity: List<LocationEntity>): List<Location> {
    return entity.map { toLocation(it) }
  }

  /**
   * The arguments are passed by position, so the entity constructor must take latitude first and
   * longitude second, or the coordinates would be swapped.
   */
  fun toLocationEntity(model: Location): LocationEntity {
    return LocationEntity(model.latitude, model.longitude)
  }

  private fun toLocationEntities(model: List<Location>): List<LocationEntity> {
    return model.map { toLocationEntity(it) }
  }

  /**
   * This helper is private and only the park conversion uses it. Nothing checks that free is at
   * most total.
   */
  private fun toAvailability(entity: AvailabilityEntity): Availability {
    return Availability(
      total = entity.total,
      free = entity.free
    )
  }

  private fun toAvailabilityEntity(model: Availability): AvailabilityEntity {
    return AvailabilityEntity(
      total = model.total,
      free = model.free
    )
  }

  /**
   * Unlike the station status mapper, this one accepts null itself and returns null for it, so the
   * park mappers can pass the status straight through.
   */
  fun toParkStatus(statusEntity: OpenDataParkEntity.Status?): OpenDataPark.Status? {
    return when (statusEntity) {
      null -> null
      OpenDataParkEntity.Status.OPEN -> OpenDataPark.Status.OPEN
      OpenDataParkEntity.Status.CLOSED -> OpenDataPark.Status.CLOSED
      OpenDataParkEntity.Status.INACTIVE -> OpenDataPark.Status.INACTIVE
    }
  }

  fun toParkStatusEntity(statusModel: OpenDataPark.Status?): OpenDataParkEntity.Status? {
    return when (statusModel) {
      null -> null
      OpenDataPark.Status.OPEN -> OpenDataParkEntity.Status.OPEN
      OpenDataPark.Status.CLOSED -> OpenDataParkEntity.Status.CLOSED
      OpenDataPark.Status.INACTIVE -> OpenDataParkEntity.Status.INACTIVE
    }
  }

  /**
   * The status may come out null, but location and availability are always converted and must be
   * present on the entity.
   */
  fun toParkModel(entity: OpenDataParkEntity): OpenDataPark {
    return OpenDataPark(
      number = entity.number,
      contractName = entity.contractName,
      name = entity.name,
      status = toParkStatus(entity.status),
      location = toLocation(entity.location),
      hasSurveillance = entity.hasSurveillance,
      isFree = entity.isFree,
      availability = toAvailability(entity.availability)
    )
  }

  fun toParkEntity(model: OpenDataPark): OpenDataParkEntity {
    return OpenDataParkEntity(
      number = model.number,
      contractName = model.contractName,
      name = model.name,
      status = toParkStatusEntity(model.status),
      location = toLocationEntity(model.location),
      hasSurveillance = model.hasSurveillance,
      isFree = model.isFree,
      availability = toAvailabilityEntity(model.availability)
    )
  }

  /**
   * The entity's contractName becomes contract, and shapeOpenData becomes shape. Status, shape and
   * overflowStands stay null when null on the entity, while total and main stands are always
   * converted. hasOverflow is copied on its own, so it is not checked against whether
   * overflowStands is present.
   */
  fun toStationModel(entity: OpenDataStationEntity): OpenDataStation {
    return OpenDataStation(
      id = entity.id,
      contract = entity.contractName,
      name = entity.name,
      address = entity.address,
      location = toLocation(entity.location),
      isBanking = entity.isBanking,
      isBonus = entity.isBonus,
      status = entity.status?.let { toStationStatus(it) },
      lastUpdate = entity.lastUpdate,
      isConnected = entity.isConnected,
      hasOverflow = entity.hasOverflow,
      shape = entity.shapeOpenData?.let { toStationShape(it) },
      totalStands = toStands(entity.totalStands),
      mainStands = toStands(entity.mainStands),
      overflowStands = entity.overflowStands?.let { toStands(it) }
    )
  }

  /**
   * This mirrors toStationModel field for field, renaming contract back to contractName and shape
   * back to shapeOpenData, with the same null handling.
   */
  fun toStationEntity(model: OpenDataStation): OpenDataStationEntity {
    return OpenDataStationEntity(
      id = model.id,
      contractName = model.contract,
      name = model.name,
      address = model.address,
      location = toLocationEntity(model.location),
      isBanking = model.isBanking,
      isBonus = model.isBonus,
      status = model.status?.let { toStationStatusEntity(it) },
      lastUpdate = model.lastUpdate,
      isConnected = model.isConnected,
      hasOverflow = model.hasOverflow,
      shapeOpenData = model.shape?.let { toStationShapeEntity(it) },
      totalStands = toStandsEntity(model.totalStands),
      mainStands = toStandsEntity(model.mainStands),
      overflowStands = model.overflowStands?.let { toStandsEntity(it) }
    )
  }

  /**
   * Each of these list mappers keeps the order and size of its input, and an empty list gives an
   * empty list.
   */
  fun toParkModels(entity: List<OpenDataParkEntity>): List<OpenDataPark> {
    return entity.map { toParkModel(it) }
  }

  fun toParkEntities(model: List<OpenDataPark>): List<OpenDataParkEntity> {
    return model.map { toParkEntity(it) }
  }

  fun toStationModels(entity: List<OpenDataStationEntity>): List<OpenDataStation> {
    return entity.map { toStationModel(it) }
  }

  fun toStationEntities(model: List<OpenDataStation>): List<OpenDataStationEntity> {
    return model.map { toStationEntity(it) }
  }
}
