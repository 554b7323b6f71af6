package app.selfcare.deposit;

import androidx.fragment.app.Fragment;

import com.telmerio.vls.app.selfcare.stolenbike.deposit.SelfCareDepositFragment;

import javax.inject.Provider;

/**
 * Provider that turns the Fragment supplied by fragmentProvider into a SelfCareDepositFragment
 * through DepositFragmentCaster.INSTANCE.
 */
public final class SelfCareDepositFragmentFactory implements Provider<SelfCareDepositFragment> {
  private final Provider<Fragment> fragmentProvider;

  private SelfCareDepositFragmentFactory(Provider<Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public SelfCareDepositFragment get() {
    return provideFragment(fragmentProvider.get());
  }

  /**
   * Static so the conversion can be called directly; the result of asDepositFragment is passed
   * through Preconditions.checkNotNullFromProvides before returning.
   */
  public static SelfCareDepositFragment provideFragment(Fragment f) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(DepositFragmentCaster.INSTANCE.asDepositFragment(f));
  }
}
