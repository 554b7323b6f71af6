/*
 * Builds the station screen's dependency graph and pulls in StationBindingModule. The activity
 * serves as the view, the station data is read from the activity's intent, and seven use cases are
 * gathered into a single StationUseCases object. Scoped providers give one instance per component
 * that carries StationScope. The unscoped station provider runs again on each injection.
 */
package com.telmerio.vls.app.station

import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataStation
import account4.AccountForm
import offer.OfferQuery
import app.extensions.getStationDetail
import dagger.Module
import dagger.Provides
import app.dallelio.AccountProvider
import app.dallelio.BookingUseCase
import app.dallelio.BookmarkUseCase
import app.dallelio.DalleLio as LoadStation
import app.dallelio.ReleaseBike

@Module(includes = [StationBindingModule::class])
internal class StationModule {

    @StationScope
    @Provides
    fun provideView(activity: StationActivity): StationView = activity

    /**
     * This provider has no scope, so the intent is read and cast each time the station is
     * injected. The cast throws if getStationDetail returns anything other than an
     * OpenDataStation.
     */
    @Provides
    fun provideOpenDataStation(activity: StationActivity): OpenDataStation =
        activity.intent.getStationDetail() as OpenDataStation

    @StationScope
    @Provides
    fun providePresenter(impl: StationPresenter): StationContract = impl

    @StationScope
    @Provides
    fun provideBookBike(impl: BookingUseCase.BookingUseCaseImpl): BookingUseCase = impl

    @StationScope
    @Provides
    fun provideReleaseBike(impl: ReleaseBike.ReleaseBikeImpl): ReleaseBike = impl

    /**
     * Because this provider is scoped, every consumer within one component receives the same
     * holder and therefore the same use case references.
     */
    @StationScope
    @Provides
    fun provideDependencies(
        authenticate: AccountForm,
        loadData: AccountProvider,
        loadStation: LoadStation,
        bookmark: BookmarkUseCase,
        releaseBike: ReleaseBike,
        bookBike: BookingUseCase,
        getOffer: OfferQuery
    ): StationUseCases = StationDependencies(
        authenticate,
        loadData,
        loadStation,
        bookmark,
        releaseBike,
        bookBike,
        getOffer
    )

    /**
     * Being private, this class can only be created by provideDependencies. Each getter returns
     * its constructor argument unchanged under an interface name, for example loadData as
     * accountUseCase and authenticate as sessionUseCase.
     */
    private class StationDependencies(
        private val authenticate: AccountForm,
        private val loadData: AccountProvider,
        private val loadStation: LoadStation,
        private val bookmark: BookmarkUseCase,
        private val releaseBike: ReleaseBike,
        private val bookBike: BookingUseCase,
        private val getOffer: OfferQuery
    ) : StationUseCases {
        override val accountUseCase: AccountProvider get() = loadData
        override val sessionUseCase: AccountForm get() = authenticate
        override val offerUseCase: OfferQuery get() = getOffer
        override val releaseBikeUseCase: ReleaseBike get() = releaseBike
        override val bookBikeUseCase: BookingUseCase get() = bookBike
        override val loadStationUseCase: LoadStation get() = loadStation
        override val bookmarkUseCase: BookmarkUseCase get() = bookmark
    }
}
