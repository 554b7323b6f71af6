package app.viewmodel.hilt;

import android.os.Bundle;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.savedstate.SavedStateRegistryOwner;

import dagger.hilt.EntryPoints;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * A {@link ViewModelProvider.Factory} that creates the listed view models through a view model
 * component and leaves all others to the delegate factory.
 */
public final class HiltSavedStateViewModelFactory implements ViewModelProvider.Factory {

	/**
	 * Used only for names in delegateClasses. It supplies the SavedStateHandle that the view model
	 * component is built with.
	 */
	private final AbstractSavedStateViewModelFactory savedStateFactory;
	private final Set<String> delegateClasses;
	private final ViewModelProvider.Factory delegate;

	public HiltSavedStateViewModelFactory(
			SavedStateRegistryOwner owner,
			Bundle defaultArgs,
			Set<String> delegateClasses,
			ViewModelProvider.Factory delegate,
			final ViewModelComponentBuilder builders) {
		this.delegateClasses = delegateClasses;
		this.delegate = delegate;
		savedStateFactory = new AbstractSavedStateViewModelFactory(owner, defaultArgs) {
			@Override
			protected <T extends ViewModel> T create(
					String key, Class<T> modelClass, SavedStateHandle handle) {
				// A new view model component is built for every handle, then asked for the class's provider.
				ViewModelComponentBuilder componentBuilders = builders.savedStateHandle(handle);
        // A new component is built per view model, so bindings scoped to it are not shared between
        // two view models.
        Object viewModelComponent = componentBuilders.build();
        Map<String, Provider<ViewModel>> hiltViewModelFactoryMap = EntryPoints.get(viewModelComponent, HiltViewModelMapEntryPoint.class).getViewModelMap();
        // The map is keyed by fully qualified class name, the same form delegateClasses uses.
        Provider<ViewModel> creator = hiltViewModelFactoryMap.get(modelClass.getName());
				// A class listed in delegateClasses but missing from the map binding ends here.
				if (creator == null) {
					throw new IllegalStateException(
							"Expected the @HiltViewModel-annotated class '"
									+ modelClass.getName()
									+ "' to be available in the multi-binding of "
									+ "@HiltViewModelMap but none was found.");
				}

				// Unchecked cast. It holds only if the map's provider for this name creates an
				// instance of modelClass.
				return (T) creator.get();
			}
		};
	}

	@Override
	public <T extends ViewModel> T create(Class<T> modelClass) {
		// Listed names are built through the component, and every other class goes to the
		// delegate. Nested classes match only in their getName() form with '$'.
		if (delegateClasses.contains(modelClass.getName())) {
			return savedStateFactory.create(modelClass);
		}
		return delegate.create(modelClass);
	}

	/**
	 * Entry point that fetches the view model provider map from a view model component.
	 */
	public interface HiltViewModelMapEntryPoint {
		Map<String, Provider<ViewModel>> getViewModelMap();
	}
}
