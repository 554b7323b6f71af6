/*
 * Wires the dependency graph of the self-care screen. The injected Fragment is cast to the
 * no-stand-available fragment, and that fragment then serves as the SelfCareView. The presenter
 * implementation receives this view together with a bundle of three use cases.
 */
package app.selfcare.inject

import androidx.fragment.app.Fragment
import com.telmerio.vls.app.selfcare.noStandAvailable.SelfCareNoStandAvailableFragment
import dagger.Module
import dagger.Provides
import domain.selfcare.AddViaUseCase
import domain.selfcare.ProximityStationUseCase
import domain.selfcare.SelfCareCaseUseCase

@Module
object SelfCareModule {

    @Provides
    fun providePresenter(impl: SelfCarePresenterImpl): SelfCarePresenter = impl

    @Provides
    fun provideUseCases(
        activateViaSelfCareUseCase: AddViaUseCase,
        loadNearbyStationsSelfCareUseCase: ProximityStationUseCase,
        sendSelfCareUseCase: SelfCareCaseUseCase
    ): SelfCareUseCases = SelfCareUseCasesImpl(
        activateViaSelfCareUseCase,
        loadNearbyStationsSelfCareUseCase,
        sendSelfCareUseCase
    )

    /**
     * Plain holder that satisfies SelfCareUseCases by exposing its constructor arguments.
     */
    class SelfCareUseCasesImpl(
        override val activateViaSelfCareUseCase: AddViaUseCase,
        override val loadNearbyStationsSelfCareUseCase: ProximityStationUseCase,
        override val sendSelfCareUseCase: SelfCareCaseUseCase
    ) : SelfCareUseCases

    @Provides
    fun provideActivateViaSelfCareUseCase(useCase: AddViaUseCase.AddViaUseCaseImpl): AddViaUseCase = useCase

    /**
     * The host Fragment must be a SelfCareNoStandAvailableFragment; any other type makes this cast
     * throw ClassCastException.
     */
    @Provides
    fun provideNoStandAvailableFragment(fragment: Fragment) =
        fragment as SelfCareNoStandAvailableFragment

    @Provides
    fun provideView(fragment: SelfCareNoStandAvailableFragment): SelfCareView = fragment
}
