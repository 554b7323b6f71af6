/*
 * Filters a station list against a search query, and emits a new list for each emission of the
 * favourite ids. Favourites are kept only when the account state is valid, and non-favourites only
 * when the query is not empty. Both groups must also match the query, so an invalid state with an
 * empty query yields an empty list.
 */
package app.booking

import account4.AccountForm
import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataStation
import io.reactivex.rxjava3.core.Observable
import app.usecase.IdsUseCase
import app.usecase.StationSearchUseCase
import javax.inject.Inject

internal class FavoriteStationsUseCase @Inject constructor(
    private val authenticateUseCase: AccountForm,
    private val loadFavoriteStationsUseCase: IdsUseCase,
) : StationSearchUseCase {

    override fun execute(input: StationSearchUseCase.StationSearchInput): Observable<List<OpenDataStation>> {
        // Read once per execute call, so a change of account state after subscription does not
        // change later emissions.
        val unlocked = authenticateUseCase.state.valid

        return loadFavoriteStationsUseCase.execute()
            .flatMap { favoriteIds ->
                // A new list for each emission of the favourite ids, so results don't pile up.
                val stations = mutableListOf<OpenDataStation>()
                // Matching favourites come first, other matches follow only for a non-empty query
                if (unlocked) {
                    stations.addAll(
                        input.stationList.filter { station -> station.id in favoriteIds }
                            .filter { station -> station.matchesQuery(input.query) }
                    )
                }

                // A station in favoriteIds never reaches this branch, so no station is listed
                // twice.
                if (input.query.isNotEmpty()) {
                    stations.addAll(
                        input.stationList.filter { station -> station.id !in favoriteIds }
                            .filter { station -> station.matchesQuery(input.query) }
                    )
                }
                Observable.just(stations)
            }
    }
}
