/*
 * Derives the ContactUsView from the ContactUsFragment via the module's provideView, pulling the
 * fragment from its provider on each get.
 */
package contactus;

import com.telmerio.vls.app.contactus.ContactUsFragment;

import javax.inject.Provider;

public final class ContactUsViewProvider implements Provider<ContactUsView> {
  private final ContactUsModule module;
  private final Provider<ContactUsFragment> fragment;

  public ContactUsViewProvider(ContactUsModule module, Provider<ContactUsFragment> fragment) {
    // The module instance is shared by every get.
    this.module = module;
    this.fragment = fragment;
  }

  @Override
  public ContactUsView get() {
    return provideViewFromFragment(module, fragment.get());
  }

  public static ContactUsView provideViewFromFragment(ContactUsModule instance,
      ContactUsFragment fragment) {
    // A null view from the module throws NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideView(fragment));
  }
}
