/*
 * Emits the first shop in the repository's list that has a CRC service.
 */
package app.shop.crc

import app.shop.query.ShopFetcher
import com.telmerio.cyclocity.vls.domain.model.shops.Shop
import domain.repository.ShopRepository
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject

class CrcShopProvider @Inject constructor(
    private val repository: ShopRepository
) : ShopFetcher {
    override fun build(): Observable<Shop> = repository.getShops(false)
        .map { findCrcShop(it) }

    /**
     * When no shop has a CRC service, first throws and the stream ends with an error.
     */
    private fun findCrcShop(list: List<Shop>) = list.first { it.hasCrcService() }
}
