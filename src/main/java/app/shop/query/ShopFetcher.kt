package app.shop.query

import com.telmerio.cyclocity.vls.domain.model.shops.Shop
import io.reactivex.rxjava3.core.Observable
import usecase.UseCase

/**
 * Use case that takes no input and yields Observable wrapping Shop.
 */
interface ShopFetcher: UseCase.WithoutInput<Observable<Shop>>
