package app.di;

import app.mapper3.DefectTypeMapper;

import javax.inject.Provider;

import tm.b_2;

/**
 * Supplies the DefectTypeMapper; it takes nothing from the graph.
 */
public final class DefectTypeMapperProvider implements Provider {


  /**
   * The mapper comes from the module alone.
   */
  public static DefectTypeMapper provideDefectTypeMapper(AppModule instance) {
    return b_2.d(instance.provideDefectTypeMapper());
  }
}
