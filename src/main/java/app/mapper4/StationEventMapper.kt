/*
 * Maps the remote station-event models (events, their stations and content, sort data and paged
 * results) to their app counterparts. A page mapping fans out to each event, and each event fans
 * out to its type, nature, stations and content, all through the overloads here. Nothing is stored
 * or shared between calls.
 */
package app.mapper4

import app.gartemex.Content2
import app.gartemex.DisplayableEvent2
import app.gartemex.Page2
import app.gartemex.Sort2
import app.gartemex.Station2
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.gartemex.Content
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.gartemex.DisplayableEvent
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.gartemex.Nature as RemoteNature
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.gartemex.Page
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.gartemex.Sort
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.gartemex.Station
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.gartemex.Type as RemoteType
import com.telmerio.cyclocity.vls.core.domain.model.gartemex.Nature
import com.telmerio.cyclocity.vls.core.domain.model.gartemex.Type

object StationEventMapper {

  // region Lists

  // Distinct JVM names: the three list mappers share the same erased signature
  @JvmName("displayableEventsToDomain")
  private fun List<DisplayableEvent>.toDomain(): List<DisplayableEvent2> = map { it.toDomain() }
  @JvmName("stationsToDomain")
  private fun List<Station>.toDomain(): List<Station2> = map { it.toDomain() }
  @JvmName("sortsToDomain")
  private fun List<Sort>.toDomain(): List<Sort2> = map { it.toDomain() }

  // endregion

  // region Enum

  fun RemoteNature.toDomain(): Nature {
    // This when is exhaustive without an else branch, so a new remote nature constant stops
    // compilation until it is mapped here; the Type mapping below follows the same rule.
    return when (this) {
      RemoteNature.BROKEN -> Nature.BROKEN
      RemoteNature.CONSTRUCTION -> Nature.CONSTRUCTION
      RemoteNature.DETERIORATION -> Nature.DETERIORATION
      RemoteNature.EVENT -> Nature.EVENT
      RemoteNature.WORKS -> Nature.WORKS
      RemoteNature.OTHER -> Nature.OTHER
    }
  }

  fun RemoteType.toDomain(): Type {
    return when (this) {
      RemoteType.OPENING -> Type.OPENING
      RemoteType.CLOSING -> Type.CLOSING
    }
  }

  // endregion

  // region DTO to Domain

  fun Content.toDomain(): Content2 {
    // Language, title and description are copied unchanged; no translation or filtering by
    // language happens here.
    return Content2(
      language = language,
      title = title,
      description = description
    )
  }

  fun DisplayableEvent.toDomain(): DisplayableEvent2 {
    return DisplayableEvent2(
      id = id,
      type = type.toDomain(),
      nature = nature.toDomain(),
      startDate = startDate,
      endDate = endDate,
      highPriority = highPriority,
      stations = stations.toDomain(),
      content = content.toDomain()
    )
  }

  /**
   * Defined only for pages of DisplayableEvent. The paging counters and the first and last flags
   * are copied as received, and only sort and content are converted.
   */
  fun Page<DisplayableEvent>.toDomain(): Page2<DisplayableEvent2> {
    return Page2(
      totalPages = this.totalPages,
      totalElements = this.totalElements,
      sort = this.sort.toDomain(),
      last = this.last,
      numberOfElements = this.numberOfElements,
      first = this.first,
      size = this.size,
      number = this.number,
      content = this.content.toDomain()
    )
  }

  fun Sort.toDomain(): Sort2 {
    return Sort2(
      direction = this.direction,
      property = this.property,
      ignoreCase = this.ignoreCase,
      nullHandling = this.nullHandling,
      ascending = this.ascending
    )
  }

  fun Station.toDomain(): Station2 {
    return Station2(
      code = code,
      label = label
    )
  }

  // endregion

}
