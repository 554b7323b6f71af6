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
   * True only when more than one shop is loaded, so a single cached shop does not count.
   */
  override val hasCachedShops: Boolean
    get() = shops.size > 1

  override fun build() =
    repository.getShops(false)
      .doOnNext {
        shops = it
      }
}
