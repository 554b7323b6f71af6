package app.shop.query

import com.telmerio.cyclocity.vls.domain.model.shops.Shop
import fo.m_2
import usecase.UseCase

/**
 * Use case that takes no input and yields m_2 wrapping Shop.
 */
interface ShopFetcher: UseCase.WithoutInput<m_2<Shop>>
