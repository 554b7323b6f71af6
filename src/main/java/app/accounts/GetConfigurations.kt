/*
 * Fetches the rewards configurations from the rewards repository and passes the refresh flag
 * straight through, with no filtering or error handling added here.
 */
package app.accounts

import com.telmerio.cyclocity.vls.domain.model.rewards.Configuration
import domain.repository.RewardsRepository
import io.reactivex.rxjava3.core.Observable
import usecase.UseCase
import javax.inject.Inject

interface GetConfigurations : UseCase<GetConfigurations.Input, Observable<List<Configuration>>> {

    data class Input(val refresh: Boolean)

    class Impl @Inject constructor(
        private val repository: RewardsRepository
    ) : GetConfigurations {
        override fun execute(input: Input): Observable<List<Configuration>> {
            return repository.getConfigurations(input.refresh)
        }
    }
}
