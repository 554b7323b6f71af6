/*
 * Narrows the Fragment from another provider to a ContactUsFragment through
 * ContactUsFragmentMapper, fetching it anew on each get.
 */
package contactus;

import androidx.fragment.app.Fragment;

import com.telmerio.vls.app.contactus.ContactUsFragment;

import javax.inject.Provider;

public final class ContactUsFragmentProvider implements Provider<ContactUsFragment> {
  private final Provider<Fragment> fragment;

  public ContactUsFragmentProvider(Provider<Fragment> fragment) {
    this.fragment = fragment;
  }

  @Override
  public ContactUsFragment get() {
    return provideContactUsFragment(fragment.get());
  }

  public static ContactUsFragment provideContactUsFragment(Fragment fragment) {
    // Throws NullPointerException when the mapper returns null, so callers never see null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(ContactUsFragmentMapper.INSTANCE.asContactUsFragment(fragment));
  }
}
