/*
 * Turns a host Fragment into the station fragment by passing it through
 * VelviLorStationFragmentCast. get() fetches a Fragment from its provider on every call, and both
 * entry points throw a NullPointerException if the cast returns null.
 */
package app.velvilor;

import androidx.fragment.app.Fragment;

import com.telmerio.vls.app.selfcare.velviLor.SelfCareVelviLorStationFragment;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VelviLorStationFragmentFactory implements Provider {
  private final Provider<Fragment> fragmentProvider;

  public VelviLorStationFragmentFactory(Provider<Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public SelfCareVelviLorStationFragment get() {
    return newInstance(fragmentProvider.get());
  }

  public static SelfCareVelviLorStationFragment newInstance(Fragment fragment) {
    return Preconditions.checkNotNullFromProvides(VelviLorStationFragmentCast.INSTANCE.cast(fragment));
  }
}
