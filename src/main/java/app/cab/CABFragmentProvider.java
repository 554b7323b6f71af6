package app.cab;

import androidx.fragment.app.Fragment;

import com.telmerio.vls.app.cab.CABFragment;

import javax.inject.Provider;

import tm.b_2;

/**
 * Builds the CABFragment binding from the host Fragment by casting through the shared caster.
 */
public final class CABFragmentProvider implements Provider {


  /**
   * The cast result goes through b_2.d before it is returned.
   */
  public static CABFragment provideCABFragment(Fragment obj) {
    return b_2.d(CabFragmentCaster.INSTANCE.asCabFragment(obj));
  }
}
