/*
 * Contract for injecting a ContactUsFragment's dependencies in one call.
 */
package contactus;

import com.telmerio.vls.app.contactus.ContactUsFragment;

public interface ContactUsFragmentInjector {
  void injectFragment(ContactUsFragment fragment);
}
