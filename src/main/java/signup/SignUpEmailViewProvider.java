/*
 * Derives the SignUpEmailView by passing the SignUpEmailFragment, fetched per get, to the
 * SignUpEmailModule's provideView.
 */
package signup;

import com.telmerio.vls.app.signup.step.email.SignUpEmailFragment;

import javax.inject.Provider;

public final class SignUpEmailViewProvider implements Provider<SignUpEmailView> {
  private final SignUpEmailModule module;
  private final Provider<SignUpEmailFragment> fragment;

  public SignUpEmailViewProvider(SignUpEmailModule module,
      Provider<SignUpEmailFragment> fragment) {
    // The module instance is kept and reused on every get.
    this.module = module;
    this.fragment = fragment;
  }

  @Override
  public SignUpEmailView get() {
    return provideViewFromFragment(module, fragment.get());
  }

  public static SignUpEmailView provideViewFromFragment(SignUpEmailModule instance,
      SignUpEmailFragment fragment) {
    // Throws NullPointerException when the module returns null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideView(fragment));
  }
}
