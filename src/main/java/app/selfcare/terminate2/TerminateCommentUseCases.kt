/*
 * Groups the case sender and the shop fetcher so they can be injected as one dependency.
 */
package app.selfcare.terminate2

import domain.selfcare.SelfCareCaseUseCase
import app.shop.query.ShopFetcher

interface TerminateCommentUseCases {
    val sendSelfCareUseCase: SelfCareCaseUseCase
    val loadCrcShopUseCase: ShopFetcher
}
