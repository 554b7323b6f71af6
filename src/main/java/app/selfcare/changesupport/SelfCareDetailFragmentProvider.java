/*
 * Casts the Fragment from fragmentProvider to SelfCareChangeSupportDetailFragment using
 * SelfCareDetailCast.INSTANCE.asSelfCareDetail, and get() simply delegates to the static
 * provideFragment.
 */
package app.selfcare.changesupport;

import androidx.fragment.app.Fragment;

import com.telmerio.vls.app.selfcare.changeSupport.detail.SelfCareChangeSupportDetailFragment;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class SelfCareDetailFragmentProvider implements Provider<com.telmerio.vls.app.selfcare.changeSupport.detail.SelfCareChangeSupportDetailFragment> {
  private final Provider<Fragment> fragmentProvider;

  public SelfCareDetailFragmentProvider(Provider<Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public SelfCareChangeSupportDetailFragment get() {
    return provideFragment(fragmentProvider.get());
  }

  /**
   * Proxies {@link SelfCareDetailCast#fragment(Fragment)}.
   */
  public static com.telmerio.vls.app.selfcare.changeSupport.detail.SelfCareChangeSupportDetailFragment provideFragment(
      Fragment fragment) {
    // If asSelfCareDetail returns null, checkNotNullFromProvides throws NullPointerException
    // rather than returning null to the caller, so this provider never yields null.
    return Preconditions.checkNotNullFromProvides(
        SelfCareDetailCast.INSTANCE.asSelfCareDetail(fragment));
  }
}
