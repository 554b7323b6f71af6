/*
 * Dagger bindings for the sponsoring screen: each interface the presenter needs is mapped to its
 * concrete type, the fragment itself serves as SponsoringView, and the single loading use case is
 * wrapped in an anonymous SponsoringUseCases holder.
 */
package com.telmerio.vls.app.sponsoring

import dagger.Module
import dagger.Provides
import app.sponsoring.SponsoringUseCase
import sponsoring.documents.SponsoringDocumentsUseCaseImpl

@Module
class SponsoringModule {
    @Provides
    fun bindPresenter(impl: SponsoringPresenter): SponsoringPresenterContract {
        return impl
    }

    @Provides
    fun bindLoadSponsoring(impl: SponsoringDocumentsUseCaseImpl) : SponsoringUseCase {
        return impl
    }

    @Provides
    fun provideView(fragment: SponsoringFragment): SponsoringView {
        return fragment
    }

    @Provides
    fun provideUseCases(loadSponsoring: SponsoringUseCase): SponsoringUseCases {
        return object : SponsoringUseCases {
            override val loadSponsoring: SponsoringUseCase = loadSponsoring
        }
    }
}
