package domain.repository

import com.telmerio.cyclocity.vls.domain.model.pay.CheckoutInfos
import java.util.UUID
import io.reactivex.rxjava3.core.Observable

/**
 * Abstraction layer over the payment checkout remote source.
 */
interface CheckoutRepository {

    /**
     * Get check out information
     *
     * @param accountId id of the account
     *
     * @return [CheckoutInfos]
     */
    fun getCheckoutInfos(accountId: UUID): Observable<CheckoutInfos>
}
