/*
 * Obtains the ContentMapper from the argument-free AppModule.provideContentMapper, turning a null
 * result into NullPointerException; the Provider get throws instead of supplying a value.
 */
package app.di;

import app.mapper3.ContentMapper;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ContentMapperProvider implements Provider {


  public static ContentMapper provideContentMapper(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideContentMapper());
  }

  // Only the static method above is used.
  @Override
  public Object get() {
    throw new UnsupportedOperationException();
  }
}
