/*
 * Dagger module that wires the self-care station screen. It exposes the concrete presenter as
 * SelfCarePresenter and the fragment as SelfCareVelviLorView, and it wraps both use cases in one
 * SelfCareUseCases holder. The graph must supply the presenter, the fragment and both use cases.
 */
package app.velvilor

import app.usecase.OpenDataUseCase
import com.telmerio.vls.app.selfcare.velviLor.SelfCareVelviLorStationFragment
import com.telmerio.vls.app.selfcare.velviLor.SelfCareVelviLorStationPresenter
import dagger.Module
import dagger.Provides
import domain.selfcare.SelfCareCaseUseCase

@Module
class VelviLorStationModule {

    /**
     * Returns the injected instance unchanged, so anything asking for SelfCarePresenter receives
     * this concrete presenter.
     */
    @Provides
    fun providePresenter(impl: SelfCareVelviLorStationPresenter): SelfCarePresenter = impl

    @Provides
    fun provideDependencies(
        loadOpenDataUseCase: OpenDataUseCase,
        sendSelfCareUseCase: SelfCareCaseUseCase
    ): SelfCareUseCases {
        // The method has no scope annotation, so Dagger creates a new holder for each request.
        return VelviLorStationDependenciesImpl(
            loadOpenDataUseCase,
            sendSelfCareUseCase
        )
    }

    /**
     * The fragment itself serves as the view, so it must implement SelfCareVelviLorView.
     */
    @Provides
    fun provideView(fragment: SelfCareVelviLorStationFragment): SelfCareVelviLorView = fragment

    /**
     * This class is private, so only this module creates it, and its constructor properties
     * implement both of the interface's vals directly.
     */
    private class VelviLorStationDependenciesImpl(
        override val loadOpenDataUseCase: OpenDataUseCase,
        override val sendSelfCareUseCase: SelfCareCaseUseCase
    ) :
        SelfCareUseCases
}
