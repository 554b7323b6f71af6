/*
 * Writes an app behavior and a presenter directly into a ContactUsFragment's fields; each call
 * replaces the previous value.
 */
package contactus;

import app.behavior.AppBehavior;

import com.telmerio.vls.app.contactus.ContactUsFragment;

public final class ContactUsFragmentFieldInjector {
  public static void setBehavior(ContactUsFragment fragment, AppBehavior e) {
    fragment.behavior = e;
  }

  public static void setPresenter(ContactUsFragment fragment, ContactUsPresenterContract e) {
    fragment.presenter = e;
  }
}
