package app.cab;

import androidx.fragment.app.Fragment;

import com.telmerio.vls.app.cab.CABFragment;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Builds the CABFragment binding from the host Fragment by casting through the shared caster.
 */
public final class CABFragmentProvider {


  /**
   * The cast result goes through Preconditions.d before it is returned.
   */
  public static CABFragment provideCABFragment(Fragment obj) {
    return Preconditions.checkNotNullFromProvides(CabFragmentCaster.INSTANCE.asCabFragment(obj));
  }
}
