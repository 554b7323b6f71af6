/*
 * Dagger module for the CAB screen. It binds each interface to its concrete type:
 * GoogleAddressLookup, CABPresenter, SendCABUseCaseImpl, and the fragment itself as CabScreen. It
 * wraps the two use cases in a private CabDependenciesImpl.
 */
package app.cab

import app.address.AddressLookup
import app.extensions.getComeFromSelfcare
import com.telmerio.cyclocity.vls.domain.cab.usecase.SendCABUseCase
import com.telmerio.vls.app.cab.CABFragment
import com.telmerio.vls.app.cab.CABPresenter
import dagger.Module
import dagger.Provides

@Module
class CabModule {

    @Provides
    fun hasCabArguments(fragment: CABFragment): Boolean {
        // Yields false when the fragment has no arguments bundle or the lookup yields null.
        return fragment.arguments?.getComeFromSelfcare() ?: false
    }

    @Provides
    fun provideGeocodeLocation(impl: AddressLookup.GoogleAddressLookup): AddressLookup {
        return impl
    }

    @Provides
    fun providePresenter(impl: CABPresenter): CabView {
        return impl
    }

    @Provides
    fun provideSendCab(impl: SendCABUseCase.SendCABUseCaseImpl): SendCABUseCase {
        return impl
    }

    @Provides
    fun provideCabDependencies(
        geocodeLocation: AddressLookup,
        sendCAB: SendCABUseCase
    ): CabDependencies {
        return CabDependenciesImpl(geocodeLocation, sendCAB)
    }

    @Provides
    fun provideView(fragment: CABFragment): CabScreen {
        return fragment
    }

    /**
     * Only holds the two injected instances and adds no behaviour of its own.
     */
    private class CabDependenciesImpl(
        override val geocodeLocation: AddressLookup,
        override val sendCAB: SendCABUseCase
    ) : CabDependencies
}
