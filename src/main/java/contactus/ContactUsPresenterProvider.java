/*
 * Whatever the module's providePresenter returns for the concrete presenter is what callers
 * receive.
 */
package contactus;

import com.telmerio.vls.app.contactus.ContactUsPresenter;

import javax.inject.Provider;

/**
 * Exposes the concrete ContactUsPresenter as ContactUsPresenterContract through the module. The presenter
 * provider is queried on every get.
 */
public final class ContactUsPresenterProvider implements Provider<ContactUsPresenterContract> {
  /**
   * Kept and reused; only the presenter provider is called per get.
   */
  private final ContactUsModule module;
  private final Provider<ContactUsPresenter> presenter;

  public ContactUsPresenterProvider(ContactUsModule module,
      Provider<ContactUsPresenter> presenter) {
    this.module = module;
    this.presenter = presenter;
  }

  @Override
  public ContactUsPresenterContract get() {
    return providePresenter(module, presenter.get());
  }

  public static ContactUsPresenterContract providePresenter(ContactUsModule instance,
      ContactUsPresenter presenter) {
    // A null from the module throws NullPointerException rather than reaching the caller.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.providePresenter(presenter));
  }
}
