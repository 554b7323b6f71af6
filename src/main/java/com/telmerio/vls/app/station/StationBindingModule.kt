package com.telmerio.vls.app.station

import dagger.Module
import dagger.Provides
import app.dallelio.AccountProvider
import app.dallelio.BookmarkUseCase
import usecase.LoadStation

/**
 * These bindings carry StationScope, so each implementation is created once per station component.
 */
@Module
internal object StationBindingModule {
    @StationScope
    @Provides
    internal fun provideLoadData(impl: AccountProvider.AccountProviderImpl): AccountProvider = impl

    @StationScope
    @Provides
    internal fun provideLoadStation(impl: LoadStation.LoadStationImpl): LoadStation = impl

    @StationScope
    @Provides
    internal fun provideBookmark(impl: BookmarkUseCase.BookmarkUseCaseImpl): BookmarkUseCase = impl
}
