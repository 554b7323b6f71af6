/*
 * Dagger module for the self-care list screen. It exposes the injected Fragment as
 * SelfCareListFragment and as SelfCareListView, maps use-case implementations to their interfaces,
 * and bundles the trip, balance and transaction use cases into SelfCareListUseCases for the
 * presenter. None of the provider methods is scoped.
 */
package com.telmerio.vls.app.selfcare.list

import androidx.fragment.app.Fragment
import dagger.Module
import dagger.Provides
import app.invoices.BalanceUseCase
import app.invoices.ListUseCase
import domain.selfcare.ProximityStationUseCase
import domain.selfcare.TripItemsUseCase

@Module
object SelfCareListModule {
    @Provides
    fun provideView(fragment: SelfCareListFragment): SelfCareListView {
        return fragment
    }

    @Provides
    fun asSelfCareListFragment(fragment: Fragment): SelfCareListFragment {
        // This cast throws if the bound Fragment is not a SelfCareListFragment.
        return fragment as SelfCareListFragment
    }

    @Provides
    fun provideLoadTransactions(impl: ListUseCase.ListUseCaseBuilder): ListUseCase {
        return impl
    }

    /**
     * Binds the proximity-station implementation to its interface.
     */
    @Provides
    fun provideDefaultGardeVik(
        impl: ProximityStationUseCase.ProximityStationUseCaseImpl
    ): ProximityStationUseCase {
        return impl
    }

    @Provides
    fun provideLoadOngoingTrips(impl: TripItemsUseCase.TripItemsUseCaseImpl): TripItemsUseCase {
        return impl
    }

    @Provides
    fun provideUseCases(
        loadOngoingTripsSelfCare: TripItemsUseCase,
        loadBalance: BalanceUseCase,
        loadTransactions: ListUseCase
    ): SelfCareListUseCases {
        // The balance use case is passed in but kept private, since SelfCareListUseCases declares
        // only trips and transactions.
        return SelfCareListUseCasesImpl(loadOngoingTripsSelfCare, loadBalance, loadTransactions)
    }

    @Provides
    fun providePresenter(impl: SelfCareListPresenter): SelfCareListPresenterContract {
        return impl
    }

    /**
     * Its members are the constructor's values, so the presenter sees exactly the injected use
     * cases.
     */
    private class SelfCareListUseCasesImpl(
        override val loadOngoingTrips: TripItemsUseCase,
        private val loadBalance: BalanceUseCase,
        override val loadTransactions: ListUseCase
    ) : SelfCareListUseCases
}
