/*
 * Binds BookmarkUseCase.BookmarkUseCaseImpl to BookmarkUseCase through the StationBindingModule
 * singleton, so no module instance is passed; a null result throws.
 */
package com.telmerio.vls.app.station;

import javax.inject.Provider;

import app.dallelio.BookmarkUseCase;

import dagger.internal.Preconditions;

public final class StationLocalDataSourceProvider {
  public static BookmarkUseCase provide(BookmarkUseCase.BookmarkUseCaseImpl useCaseImpl) {
    return Preconditions.checkNotNullFromProvides(StationBindingModule.INSTANCE.provideBookmark(useCaseImpl));
  }
}
