/*
 * Wires the EvmeLia screen for Dagger. BikeByNumberImpl is bound as BikeByNumber, and BikeWrapper
 * wraps it as the BikeProvider the presenter receives. The SelfCareEvmeLiaFragment serves as the
 * EvmeLiaView.
 */
package evmelia

import app.bikes.BikeByNumber
import com.telmerio.vls.app.selfcare.evmeLia.SelfCareEvmeLiaFragment
import dagger.Module
import dagger.Provides

@Module
class EvmeLiaModule {

    @Provides
    fun provideGetBike(impl: BikeByNumber.BikeByNumberImpl): BikeByNumber = impl

    @Provides
    fun provideEvmeLiaPresenter(impl: EvmeLiaPresenterImpl): EvmeLiaPresenter = impl

    @Provides
    fun provideBikeWrapper(getBike: BikeByNumber): BikeProvider = BikeWrapper(getBike)

    @Provides
    fun provideView(fragment: SelfCareEvmeLiaFragment): EvmeLiaView {
        return fragment
    }

    class BikeWrapper(
        private val bike: BikeByNumber
    ) : BikeProvider {
        override fun getBike(): BikeByNumber = bike
    }
}
