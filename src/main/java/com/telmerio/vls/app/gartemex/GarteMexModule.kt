/*
 * Dagger bindings for the events screen: the fragment serves as GarteMexView, GarteMexPresenter as
 * the contract, and the two use case implementations as the aliased action types. Those actions
 * are then bundled into GarteMexUseCasesImpl for the presenter.
 */
package com.telmerio.vls.app.gartemex

import com.telmerio.cyclocity.vls.domain.gartemex.usecase.impl.GetActivePageUseCaseImpl
import com.telmerio.cyclocity.vls.domain.gartemex.usecase.impl.GetEventDetailsUseCaseImpl
import dagger.Module
import dagger.Provides
import events2.PagedEventsAction as GetActivePageUseCase
import events2.EventDetailAction as GetEventDetailsUseCase

@Module
class GarteMexModule {

    @Provides
    fun bindView(fragment: GarteMexFragment): GarteMexView {
        return fragment
    }

    @Provides
    fun bindPresenter(impl: GarteMexPresenter): GarteMexPresenterContract {
        return impl
    }

    @Provides
    fun bindGetEventDetails(impl: GetEventDetailsUseCaseImpl): GetEventDetailsUseCase {
        return impl
    }

    @Provides
    fun bindGetActivePage(impl: GetActivePageUseCaseImpl): GetActivePageUseCase {
        return impl
    }

    @Provides
    fun provideUseCases(getActivePage: GetActivePageUseCase, getEventDetails: GetEventDetailsUseCase): GarteMexUseCases {
        return GarteMexUseCasesImpl(getActivePage, getEventDetails)
    }

    /**
     * Plain holder that only exposes the two injected actions through the GarteMexUseCases
     * properties.
     */
    class GarteMexUseCasesImpl(
            override val getActivePage: GetActivePageUseCase,
            override val getEventDetails: GetEventDetailsUseCase
    ) : GarteMexUseCases
}
