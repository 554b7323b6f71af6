/*
 * Adds or removes a station from the signed-in account's favourites and records whether that
 * station is now selected. The add or delete command runs first. Completing it sets isSelected,
 * and then the account is fetched again. The returned Completable reports only completion or
 * error.
 */
package app.dallelio

import account4.AccountForm
import app.service.AccountService
import com.telmerio.cyclocity.vls.core.domain.model.station.Station
import com.telmerio.cyclocity.vls.domain.accounts.AccountsException
import domain.repository.FavoriteStationRepository
import io.reactivex.rxjava3.core.Completable
import javax.inject.Inject
import usecase.UseCase

interface BookmarkUseCase : UseCase<BookmarkUseCase.Input, Completable> {

    /**
     * Mutable state shared with callers. It changes only after an add or delete completes.
     */
    var isSelected: Boolean

    data class Input(val station: Station, val add: Boolean)

    class BookmarkUseCaseImpl @Inject constructor(
            private val bookmarksRepository: FavoriteStationRepository,
            private val accountsRepository: AccountService,
            private val authenticateUseCase: AccountForm
    ) : BookmarkUseCase {
        override var isSelected: Boolean = false

        override fun execute(input: Input): Completable {

            if (!authenticateUseCase.state.valid) {
                return Completable.error(AccountsException.Unauthenticated())
            }

            // Relies on a valid state always carrying an account id; otherwise !! throws.
            val accountId = authenticateUseCase.state.accountId!!

            val commandToUpdate = if (input.add) {
                bookmarksRepository.add(accountId, input.station.number)
            } else {
                bookmarksRepository.delete(accountId, input.station.number)
            }

            // The account refetch runs only after the bookmark command completes. ignoreElements
            // drops the account value.
            return commandToUpdate.doOnComplete { isSelected = input.add }
                    .andThen(accountsRepository.get(accountId))
                    .ignoreElements()
        }
    }
}
