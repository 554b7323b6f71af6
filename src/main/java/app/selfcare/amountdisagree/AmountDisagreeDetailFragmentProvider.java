package app.selfcare.amountdisagree;

import androidx.fragment.app.Fragment;

import com.telmerio.vls.app.selfcare.amountDisagree.detail.SelfCareAmountDisagreeDetailFragment;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Builds the detail-fragment binding from a plain Fragment through the shared caster.
 */
public final class AmountDisagreeDetailFragmentProvider {


  /**
   * Result goes through Preconditions.d, so this binding comes from the caster, never from a new fragment.
   */
  public static SelfCareAmountDisagreeDetailFragment provideAmountDisagreeDetailFragment(
      Fragment obj) {
    return Preconditions.checkNotNullFromProvides(DetailFragmentCaster.INSTANCE.toDetailFragment(obj));
  }
}
