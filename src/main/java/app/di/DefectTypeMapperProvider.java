/*
 * Returns the DefectTypeMapper built by AppModule.provideDefectTypeMapper with no inputs; a null
 * from it throws NullPointerException, and get cannot be used.
 */
package app.di;

import app.mapper3.DefectTypeMapper;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class DefectTypeMapperProvider implements Provider {


  public static DefectTypeMapper provideDefectTypeMapper(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDefectTypeMapper());
  }

  // Only the static method above is used.
  @Override
  public Object get() {
    throw new UnsupportedOperationException();
  }
}
