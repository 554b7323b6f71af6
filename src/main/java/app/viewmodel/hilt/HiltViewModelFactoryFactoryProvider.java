/*
 * Builds a new HiltViewModelFactoryFactory on each get from its application, delegate-class set
 * and component builder providers. The static provideFactoryFactory does the construction, so
 * callers holding the three values can skip the providers; it sits in the same package because
 * that constructor is package-private.
 */
package app.viewmodel.hilt;

import android.app.Application;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

import java.util.Set;

import javax.inject.Provider;

public final class HiltViewModelFactoryFactoryProvider implements Provider<HiltViewModelFactories.HiltViewModelFactoryFactory> {
  private final Provider<Application> application;
  private final Provider<Set<String>> delegateClasses;
  private final Provider<ViewModelComponentBuilder> builders;

  public HiltViewModelFactoryFactoryProvider(Provider<Application> application,
      Provider<Set<String>> delegateClasses, Provider<ViewModelComponentBuilder> builders) {
    this.application = application;
    this.delegateClasses = delegateClasses;
    this.builders = builders;
  }

  @Override
  public HiltViewModelFactories.HiltViewModelFactoryFactory get() {
    // All three providers are queried anew on each call.
    return provideFactoryFactory(application.get(), delegateClasses.get(), builders.get());
  }

  public static HiltViewModelFactories.HiltViewModelFactoryFactory provideFactoryFactory(Application application,
      Set<String> delegateClasses, ViewModelComponentBuilder builders) {
    return new HiltViewModelFactories.HiltViewModelFactoryFactory(application, delegateClasses, builders);
  }
}
