package app.di;

import app.remote.api.DefectTypeApi;

import javax.inject.Provider;

import or.t_2;

import tm.b_2;

/**
 * Builds DefectTypeApi from the shared t_2 client.
 */
public final class DefectTypeApiProvider implements Provider {


  /**
   * tripsRepository is only a name; its type is t_2.
   */
  public static DefectTypeApi provideDefectTypeApi(AppModule instance,
      t_2 tripsRepository) {
    return b_2.d(instance.provideDefectsApi(tripsRepository));
  }
}
