package app.stations

import domain.repository.FavoriteStationRepository
import io.reactivex.rxjava3.core.Completable
import java.util.UUID
import javax.inject.Inject
import usecase.UseCase

interface StationBookmarkQuery : UseCase<StationBookmarkQuery.Input, Completable> {
    data class Input(val accountId: UUID, val stationId: Long)

    class StationBookmarkQueryImpl @Inject constructor(private val stationBookmarksRepository: FavoriteStationRepository) : StationBookmarkQuery {
        override fun execute(input: Input): Completable {
            // Despite the query name, this deletes the bookmark for the given account and station,
            // returning the repository's Completable result unchanged.
            return stationBookmarksRepository.delete(input.accountId, input.stationId)
        }
    }
}
