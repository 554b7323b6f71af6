/*
 * Turns a list of remote shop records into domain shops. Only toShopList is public, and every
 * other converter serves it. Missing collections become empty lists, the address also supplies the
 * location, services keep only activated ones with a recognised key, and business hours become a
 * fixed weekly grid.
 */
package app.mapper3

import model.Location
import com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.shops.Address as AddressDto
import com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.shops.BusinessHour as BusinessHourDto
import com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.shops.Content as ContentDto
import com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.shops.Shop as ShopDto
import com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.shops.ShopService as ShopServiceDto
import com.telmerio.cyclocity.vls.domain.model.shops.Address
import com.telmerio.cyclocity.vls.domain.model.shops.BusinessHour
import com.telmerio.cyclocity.vls.domain.model.shops.Content
import com.telmerio.cyclocity.vls.domain.model.shops.Service
import com.telmerio.cyclocity.vls.domain.model.shops.Shop
import org.threeten.bp.DayOfWeek

object ShopMapper {

  private fun toAddress(dto: AddressDto) =
    Address(
      street = dto.street,
      complement = dto.complement,
      zipCode = dto.zipCode,
      city = dto.city,
      country = dto.country
    )

  private fun toContent(dto: ContentDto) =
    Content(
      comment = dto.comment,
      language = dto.language
    )

  /**
   * Recognises the service by its name string. Any key other than the three listed yields null,
   * which toServices then drops.
   */
  private fun toService(dto: ShopServiceDto) =
    dto.service.name.let {
      when (it) {
        "shop.crc" -> Service.CRC
        "shop.vld" -> Service.VLD
        "shop.batteries" -> Service.BATTERIES
        else -> null
      }
    }

  private fun toShopStatus(dto: ShopDto.ShopStatus) =
    when (dto) {
      ShopDto.ShopStatus.OPEN -> Shop.Status.OPEN
      ShopDto.ShopStatus.CLOSED -> Shop.Status.CLOSED
      ShopDto.ShopStatus.TEMPORARILY_CLOSED -> Shop.Status.TEMPORARILY_CLOSED
      ShopDto.ShopStatus.UNKNOWN -> Shop.Status.UNKNOWN
    }

  /**
   * Location is read from the same address DTO. A shop with no address, or whose address lacks
   * either coordinate, gets a null location.
   */
  private fun toShop(dto: ShopDto) =
    Shop(
      id = dto.id,
      contractName = dto.contractName,
      name = dto.name,
      createdAt = dto.createdAt,
      updatedAt = dto.updatedAt,
      address = dto.address?.let { toAddress(it) },
      businessHours = dto.businessHours?.let { toBusinessHours(it) } ?: emptyList(),
      services = dto.services?.let { toServices(it) } ?: emptyList(),
      status = dto.status?.let { toShopStatus(it) },
      contents = dto.content?.let { toContents(it) } ?: emptyList(),
      location = dto.address?.let { toLocation(it) }
    )

  // One entry per day of the week; each day keeps its first two time ranges, ordered by start time.
  private fun toBusinessHours(dto: List<BusinessHourDto>): List<BusinessHour> {
    // Seeding every DayOfWeek with an empty list keeps closed days in the result as
    // BusinessHour(day, null, null).
    val allDays = DayOfWeek.values().associateWith { emptyList<BusinessHourDto>() }

    // Map plus lets the grouped entries replace the empty seeds while keeping the seed's key
    // order, with MONDAY first. For example, Monday ranges 14:00–18:00 and 09:00–12:00 sort to
    // 09:00–12:00 then 14:00–18:00.
    return (allDays + dto.groupBy { it.dayOfWeek }).mapValues { (_, dtoList) ->
      dtoList
        .map { it.startTime to it.endTime }
        .sortedBy { it.first }
    }.map {
      // getOrNull fills a missing slot with null, so a day with a single range gets a null second
      // range.
      BusinessHour(it.key, it.value.getOrNull(0), it.value.getOrNull(1))
    }
  }

  private fun toContents(dto: List<ContentDto>) =
    dto.map { toContent(it) }

  private fun toLocation(dto: AddressDto) =
    dto.latitude?.let { lat -> dto.longitude?.let { lon -> Location(lat, lon) } }

  /**
   * Deactivated services are removed before the key lookup, so they never appear even when their
   * key is recognised.
   */
  private fun toServices(dto: List<ShopServiceDto>) =
    dto
      .filter { it.activated }
      .mapNotNull { toService(it) }

  fun toShopList(dto: List<ShopDto>) =
    dto.map { toShop(it) }
}
