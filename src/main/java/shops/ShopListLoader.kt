/*
 * Loads shops from the repository and keeps the latest emitted list in memory, so hasCachedShops
 * reports whether a non-empty list has arrived.
 */
package shops

import app.shops.ShopsLoader
import com.telmerio.cyclocity.vls.domain.model.shops.Shop
import domain.repository.ShopRepository
import javax.inject.Inject

class ShopListLoader @Inject constructor(
  private val repository: ShopRepository
) : ShopsLoader {
  var shops = emptyList<Shop>()

  /**
   * True once at least one shop is loaded.
   */
  override val hasCachedShops: Boolean
    get() = shops.isNotEmpty()

  /**
   * shops is updated as a side effect only while a subscriber runs the returned stream.
   */
  override fun build() =
    repository.getShops(false)
      .doOnNext {
        shops = it
      }
}
