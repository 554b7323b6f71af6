/*
 * Creates a new RxBleAdapterStateObservable from the Context supplied by its SourceProvider each
 * time get() is called. create is a static shortcut for the constructor and does not resolve the
 * Context itself.
 */
package ble;

import android.content.Context;

import com.polidea.rxandroidble2.RxBleAdapterStateObservable;

import factories.ValueProvider;
import providers.SourceProvider;

public final class RxBleClientFactory implements ValueProvider<RxBleAdapterStateObservable> {
  private final SourceProvider<Context> contextProvider;

  public RxBleClientFactory(SourceProvider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RxBleAdapterStateObservable get() {
    return new RxBleAdapterStateObservable(contextProvider.get());
  }

  public static RxBleClientFactory create(SourceProvider<Context> contextProvider) {
    return new RxBleClientFactory(contextProvider);
  }
}
