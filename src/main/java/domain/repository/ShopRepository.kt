package domain.repository

import com.telmerio.cyclocity.vls.domain.model.shops.Shop
import io.reactivex.rxjava3.core.Observable

/**
 * Abstraction layer over the shops cache and remote sources.
 */
interface ShopRepository {

    /**
     * Return the list of saved shops.
     *
     * @param refresh get data from remote server if `true`
     */
    fun getShops(refresh: Boolean): Observable<List<Shop>>
}
