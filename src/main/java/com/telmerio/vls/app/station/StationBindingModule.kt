/*
 * Binds AccountProvider, the aliased LoadStation type and BookmarkUseCase to their nested
 * implementation classes, each under StationScope.
 */
package com.telmerio.vls.app.station

import dagger.Module
import dagger.Provides
import app.dallelio.AccountProvider
import app.dallelio.BookmarkUseCase
import app.dallelio.DalleLio as LoadStation

@Module
internal object StationBindingModule {
    @StationScope
    @Provides
    fun provideLoadData(impl: AccountProvider.AccountProviderImpl): AccountProvider = impl

    /**
     * The LoadStation alias and the fully qualified parameter type name the same class.
     */
    @StationScope
    @Provides
    fun provideLoadStation(impl: app.dallelio.DalleLio.DalleLioImpl): LoadStation = impl

    @StationScope
    @Provides
    fun provideBookmark(impl: BookmarkUseCase.BookmarkUseCaseImpl): BookmarkUseCase = impl
}
