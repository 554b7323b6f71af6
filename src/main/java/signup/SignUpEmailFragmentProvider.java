/*
 * Narrows the Fragment from another provider to a SignUpEmailFragment through
 * SignUpEmailFragmentCast, fetching it anew on each get.
 */
package signup;

import androidx.fragment.app.Fragment;

import com.telmerio.vls.app.signup.step.email.SignUpEmailFragment;

import javax.inject.Provider;

public final class SignUpEmailFragmentProvider implements Provider<SignUpEmailFragment> {
  private final Provider<Fragment> fragment;

  public SignUpEmailFragmentProvider(Provider<Fragment> fragment) {
    this.fragment = fragment;
  }

  @Override
  public SignUpEmailFragment get() {
    return provideEmailFragment(fragment.get());
  }

  public static SignUpEmailFragment provideEmailFragment(Fragment fragment) {
    // A null from the cast throws NullPointerException, so get never returns null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(SignUpEmailFragmentCast.INSTANCE.asSignUpEmailFragment(fragment));
  }
}
