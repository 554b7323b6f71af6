/*
 * Supplies a ContactUsUseCaseProvider by handing a ShopFetcher, taken fresh from its provider on
 * each get, to the module's provideUseCaseProvider.
 */
package contactus;

import app.shop.query.ShopFetcher;

import javax.inject.Provider;

public final class ContactUsPresenterFactory implements Provider<ContactUsUseCaseProvider> {
  private final ContactUsModule module;
  private final Provider<ShopFetcher> fetcher;

  public ContactUsPresenterFactory(ContactUsModule module, Provider<ShopFetcher> fetcher) {
    this.module = module;
    this.fetcher = fetcher;
  }

  @Override
  public ContactUsUseCaseProvider get() {
    return provideContactUsView(module, fetcher.get());
  }

  public static ContactUsUseCaseProvider provideContactUsView(ContactUsModule instance,
      ShopFetcher fetcher) {
    // A null result from the module throws NullPointerException instead of being returned.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideUseCaseProvider(fetcher));
  }
}
