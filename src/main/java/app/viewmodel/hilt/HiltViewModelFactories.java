package app.viewmodel.hilt;

import android.app.Application;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.savedstate.SavedStateRegistryOwner;

import dagger.hilt.EntryPoints;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

import java.util.Set;

import javax.inject.Inject;

/**
 * Static helpers that return a Hilt-aware {@link ViewModelProvider.Factory}.
 */
public final class HiltViewModelFactories {

  /**
   * Entry point from which a fragment's component yields the HiltViewModelFactoryFactory.
   */
  public interface FragmentViewModelFactoryEntryPoint {
    HiltViewModelFactoryFactory getFactory();
  }

  /**
   * Entry point from which an activity's component yields the HiltViewModelFactoryFactory.
   */
  public interface ActivityViewModelFactoryEntryPoint {
    HiltViewModelFactoryFactory getFactory();
  }

  /**
   * Returns the factory for the given activity. When {@code delegateFactory} is null, a
   * {@link SavedStateViewModelFactory} using the activity's intent extras is used as delegate.
   */
  public static ViewModelProvider.Factory activityViewModelFactory(
          ComponentActivity activity,
          ViewModelProvider.Factory delegateFactory) {
    // The activity's component must implement ActivityViewModelFactoryEntryPoint for this lookup
    // to work.
    HiltViewModelFactoryFactory factoryFactory =
        EntryPoints.get(activity, ActivityViewModelFactoryEntryPoint.class).getFactory();
    return factoryFactory.activityFactory(activity, delegateFactory);
  }

  /**
   * Returns the factory for the given fragment. When {@code delegateFactory} is null, a
   * {@link SavedStateViewModelFactory} using the fragment's arguments is used as delegate.
   */
  public static ViewModelProvider.Factory fragmentViewModelFactory(
          Fragment fragment,
          ViewModelProvider.Factory delegateFactory) {
    // The fragment's component must implement FragmentViewModelFactoryEntryPoint for this lookup
    // to work.
    HiltViewModelFactoryFactory factoryFactory =
        EntryPoints.get(fragment, FragmentViewModelFactoryEntryPoint.class).getFactory();
    return factoryFactory.fragmentFactory(fragment, delegateFactory);
  }

  /**
   * Holds what every created factory shares: the application, the names routed through the view
   * model component, and the component builder.
   */
  public static final class HiltViewModelFactoryFactory {

    /**
     * Builds a view model component for each view model created through it.
     */
    private final ViewModelComponentBuilder builders;
    private final Application application;
    private final Set<String> delegateClasses;

    /**
     * Constructor for {@link HiltViewModelFactoryFactory}.
     *
     * @param application       The application.
     * @param delegateClasses   Names of the view model classes created through the view model
     *                          component instead of the delegate factory.
     * @param builders          A {@link ViewModelComponentBuilder} for the view model component.
     */
    @Inject
    HiltViewModelFactoryFactory(Application application,
                                Set<String> delegateClasses,
                                ViewModelComponentBuilder builders) {
      this.application = application;
      this.delegateClasses = delegateClasses;
      this.builders = builders;
    }

    ViewModelProvider.Factory activityFactory(
            ComponentActivity activity,
            ViewModelProvider.Factory delegateFactory) {
      // An activity with no intent gets null default args instead of failing on getExtras.
      Bundle defaultArgs = activity.getIntent() != null ? activity.getIntent().getExtras() : null;
      return createFactory(activity, defaultArgs, delegateFactory);
    }

    ViewModelProvider.Factory fragmentFactory(
            Fragment fragment,
            ViewModelProvider.Factory delegateFactory) {
      // Fragment arguments may be null. They then supply no default args.
      return createFactory(fragment, fragment.getArguments(), delegateFactory);
    }

    private ViewModelProvider.Factory createFactory(
            SavedStateRegistryOwner owner,
            Bundle defaultArgs,
            ViewModelProvider.Factory delegateFactory) {
      // The default delegate uses the same owner and args, so classes outside delegateClasses
      // still get a SavedStateHandle.
      if (delegateFactory == null) {
        delegateFactory = new SavedStateViewModelFactory(application, owner, defaultArgs);
      }
      return new HiltSavedStateViewModelFactory(
              owner,
              defaultArgs,
              delegateClasses,
              delegateFactory,
              builders
      );
    }
  }
}
