package app.di;

import app.mapper3.ContentMapper;

import javax.inject.Provider;

import tm.b_2;

/**
 * Supplies the ContentMapper; it takes nothing from the graph.
 */
public final class ContentMapperProvider implements Provider {


  /**
   * The mapper comes from the module alone.
   */
  public static ContentMapper provideContentMapper(AppModule instance) {
    return b_2.d(instance.provideContentMapper());
  }
}
