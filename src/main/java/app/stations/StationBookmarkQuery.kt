package app.stations

import domain.repository.FavoriteStationRepository
import fo.a_2
import java.util.UUID
import javax.inject.Inject
import sa.UseCase

interface StationBookmarkQuery : UseCase<StationBookmarkQuery.Input, a_2> {
    data class Input(val accountId: UUID, val stationId: Long)

    class StationBookmarkQueryImpl @Inject constructor(private val stationBookmarksRepository: FavoriteStationRepository) : StationBookmarkQuery {
        override fun execute(input: Input): a_2 {
            // Despite the query name, this deletes the bookmark for the given account and station,
            // returning the repository's a_2 result unchanged.
            return stationBookmarksRepository.deleteStation(input.accountId, input.stationId)
        }
    }
}
