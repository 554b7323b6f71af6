/*
 * Backs one view-model scope by keeping the singleton component and that scope's SavedStateHandle.
 * Because the provider map is always empty, no view model can be obtained through it.
 */
package com.telmerio.vls.di;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.telmerio.vls.ServiceComponent;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * Hilt's ViewModelC (the shell is named ServiceComponent), written by hand. The app has no
 * @HiltViewModel classes, so its map of view-model providers is empty.
 */
public final class ViewModelComponentImpl extends ServiceComponent {

    public final SingletonComponentImpl app;
    public final SavedStateHandle savedStateHandle;

    public ViewModelComponentImpl(SingletonComponentImpl app, SavedStateHandle savedStateHandle) {
        this.app = app;
        this.savedStateHandle = savedStateHandle;
    }

    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
        // A new view model class added here would need its own entry, since an empty map yields no
        // provider for any key.
        return Collections.emptyMap();
    }
}
