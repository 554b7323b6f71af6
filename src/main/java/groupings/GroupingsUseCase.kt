/*
 * Returns the offer groupings for a platform by delegating straight to OfferService.getGroups,
 * with no extra filtering or mapping.
 */
package groupings

import app.service.OfferService
import com.telmerio.cyclocity.vls.core.domain.model.Platform
import com.telmerio.cyclocity.vls.core.domain.model.offers.Grouping
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import usecase.UseCase

interface GroupingsUseCase : UseCase<GroupingsUseCase.Input, Observable<List<Grouping>>> {

    /**
     * Defaults to MOBILE when no platform is given.
     */
    data class Input(val platform: Platform = Platform.MOBILE)

    class GroupingsUseCaseImpl @Inject constructor(
            private val repository: OfferService
    ) : GroupingsUseCase {

        override fun execute(input: Input) = repository.getGroups(input.platform)
    }
}
