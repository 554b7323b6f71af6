/*
 * Resolves an account's stations into open-data station records: execute loads the account by id,
 * then flatMaps each emitted account into an open-data lookup of that account's station ids.
 */
package app.stations

import com.telmerio.cyclocity.vls.core.domain.model.account.Account
import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataStation
import app.service.AccountService
import app.service.OpenDataService
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import java.util.UUID
import javax.inject.Inject
import usecase.UseCase

interface OpenDataStationsQuery : UseCase<OpenDataStationsQuery.Input, Observable<List<OpenDataStation>>> {
    data class Input(val accountId: UUID)

    class OpenDataStationsQueryImpl @Inject constructor(
        private val accountsRepository: AccountService,
        private val openDataRepository: OpenDataService
    ) : OpenDataStationsQuery {
        /**
         * Because flatMap merges inner sources, each account emission starts its own station
         * lookup and their lists are emitted as they arrive; an error from either call ends the
         * stream.
         */
        override fun execute(input: Input): Observable<List<OpenDataStation>> {
            return accountsRepository.get(input.accountId)
                .flatMap { toOpenDataStations(it) }
        }

        private fun toOpenDataStations(account: Account): ObservableSource<List<OpenDataStation>> {
            return openDataRepository.getStationsByIds(account.stations)
        }
    }
}
