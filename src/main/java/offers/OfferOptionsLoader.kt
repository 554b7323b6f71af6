package offers

import com.telmerio.cyclocity.vls.core.domain.model.offers.Offer
import com.telmerio.cyclocity.vls.core.domain.model.offers.Option
import fo.m_2
import usecases.UseCase

/**
 * Use case taking an Offer; getOptions exposes the option list synchronously, separate from the
 * wrapped result.
 */
interface OfferOptionsLoader : UseCase<Offer, m_2<List<Option>>> {

    fun getOptions(): List<Option>
}
