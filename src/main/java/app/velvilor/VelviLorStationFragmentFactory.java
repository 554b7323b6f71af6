package app.velvilor;

import androidx.fragment.app.Fragment;

import com.telmerio.vls.app.selfcare.velviLor.SelfCareVelviLorStationFragment;

import inject.ProvisionChecks;

import javax.inject.Provider;

public final class VelviLorStationFragmentFactory implements Provider {
  /**
   * Narrows a generic Fragment to the returned-bike station fragment through the shared cast
   * helper.
   */
  public static SelfCareVelviLorStationFragment newInstance(Fragment fragment) {
    return ProvisionChecks.checkNotNull(VelviLorStationFragmentCast.INSTANCE.cast(fragment));
  }
}
