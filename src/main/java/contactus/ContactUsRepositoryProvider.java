/*
 * Supplies a ShopFetcher by passing a CrcShopProvider, fetched on each get, to the module's
 * provideLoadCrcShopUseCase; ContactUsPresenterFactory takes a provider of this same type.
 */
package contactus;

import app.shop.crc.CrcShopProvider;
import app.shop.query.ShopFetcher;

import javax.inject.Provider;

public final class ContactUsRepositoryProvider implements Provider<ShopFetcher> {
  private final ContactUsModule module;
  private final Provider<CrcShopProvider> crcShopProvider;

  public ContactUsRepositoryProvider(ContactUsModule module,
      Provider<CrcShopProvider> crcShopProvider) {
    this.module = module;
    this.crcShopProvider = crcShopProvider;
  }

  @Override
  public ShopFetcher get() {
    return provideRepository(module, crcShopProvider.get());
  }

  public static ShopFetcher provideRepository(ContactUsModule instance,
      CrcShopProvider crcShopProvider) {
    // Throws NullPointerException if the module returns null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideLoadCrcShopUseCase(crcShopProvider));
  }
}
