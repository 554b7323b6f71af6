/*
 * Dagger bindings for the contact-us screen. The presenter and view interfaces resolve to the
 * injected ContactUsPresenter and ContactUsFragment. CrcShopProvider is bound as ShopFetcher, and
 * that fetcher is then wrapped into the use-case provider.
 */
package contactus

import app.shop.crc.CrcShopProvider
import app.shop.query.ShopFetcher
import com.telmerio.vls.app.contactus.ContactUsFragment
import com.telmerio.vls.app.contactus.ContactUsPresenter
import dagger.Module
import dagger.Provides

@Module
class ContactUsModule {

    @Provides
    fun providePresenter(impl: ContactUsPresenter): ContactUsPresenterContract {
        return impl
    }

    @Provides
    fun provideView(fragment: ContactUsFragment): ContactUsView {
        return fragment
    }

    @Provides
    fun provideUseCaseProvider(loadCrcShop: ShopFetcher): ContactUsUseCaseProvider {
        return ContactUsUseCaseProviderImpl(loadCrcShop)
    }

    @Provides
    fun provideLoadCrcShopUseCase(impl: CrcShopProvider): ShopFetcher {
        return impl
    }

    /**
     * Plain holder that exposes the injected ShopFetcher through ContactUsUseCaseProvider.
     */
    private class ContactUsUseCaseProviderImpl(
            override val loadCrcShopUseCase: ShopFetcher) : ContactUsUseCaseProvider
}
