/*
 * Dagger module for the park screen. It binds the fragment as ParkView, ParkPresenter as
 * ParkDialogView, and the lookup and match implementations to their interfaces. It then bundles
 * those with AccountForm into one ParkUseCases holder. The OpenDataPark comes from the launching
 * ParkActivity's intent.
 */
package app.park.di

import account4.AccountForm
import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataPark
import com.telmerio.vls.app.park.ParkActivity
import com.telmerio.vls.app.park.ParkFragment
import com.telmerio.vls.app.park.ParkPresenter
import dagger.Module
import dagger.Provides
import app.extensions.getOpenDataPark
import app.park.ParkLookup
import app.park.ParkMatch

/**
 * Dependency Injection Module for the [com.telmerio.vls.app.park.ParkFragment]
 */
@Module
class ParkModule {

    /**
     * The fragment itself is returned as the view.
     */
    @Provides
    fun provideParkView(
        fragment: ParkFragment
    ): ParkView = fragment

    /**
     * Named arguments map each use case to its property, so the parameter order does not matter.
     */
    @Provides
    fun provideParkUseCases(
        authenticateUseCase: AccountForm,
        loadParkUseCase: ParkLookup,
        openParkUseCase: ParkMatch
    ): ParkUseCases =
        ParkUseCasesImpl(
            authenticateUseCase = authenticateUseCase,
            loadParkUseCase = loadParkUseCase,
            openParkUseCase = openParkUseCase
        )

    /**
     * Provide [OpenDataPark] which has been passed in Activity's [Intent]
     */
    @Provides
    fun provideOpenDataPark(
        activity: ParkActivity
    ): OpenDataPark {
        // The cast makes injection fail when the intent's park value is not an OpenDataPark.
        return activity.intent.getOpenDataPark() as OpenDataPark
    }

    /**
     * The presenter is exposed only through the ParkDialogView contract.
     */
    @Provides
    fun bindParkPresenter(
        impl: ParkPresenter
    ): ParkDialogView = impl

    @Provides
    fun bindLoadParkUseCase(
        impl: ParkLookup.ParkLookupImpl
    ): ParkLookup = impl

    @Provides
    fun bindOpenParkUseCase(
        impl: ParkMatch.ParkMatchImpl
    ): ParkMatch = impl

    /**
     * A plain holder that stores the three injected use cases unchanged.
     */
    class ParkUseCasesImpl(
        override val authenticateUseCase: AccountForm,
        override val loadParkUseCase: ParkLookup,
        override val openParkUseCase: ParkMatch
    ) : ParkUseCases

}
