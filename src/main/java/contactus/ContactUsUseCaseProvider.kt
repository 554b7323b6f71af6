/*
 * Groups the contact-us screen's use cases behind one injectable interface.
 */
package contactus

import app.shop.query.ShopFetcher

interface ContactUsUseCaseProvider {

    val loadCrcShopUseCase: ShopFetcher
}
