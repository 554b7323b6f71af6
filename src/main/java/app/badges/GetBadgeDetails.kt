package app.badges

import app.service.OfferService
import com.telmerio.cyclocity.vls.core.domain.model.offers.Badge
import domain.account.Document2
import fo.m_2
import javax.inject.Inject
import usecase.UseCase

/**
 * Loads the document for one badge, keyed only by its badgeId.
 */
interface GetBadgeDetails : UseCase<Badge, m_2<Document2>> {

    class GetBadgeDetailsImpl @Inject constructor(
        private val repository: OfferService
    ) : GetBadgeDetails {

        override fun execute(input: Badge): m_2<Document2> {
            // The second argument is always false on this path.
            return repository.getBadgeDocument(input.badgeId, false)
        }
    }
}
