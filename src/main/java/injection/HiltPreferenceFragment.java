/*
 * Base preference fragment that injects its subclass from a generated component. On attach it
 * wraps the host context and injects once through LoggingSettingsComponent, and the component
 * manager is created lazily the first time it is needed. getContext and the layout inflater both
 * return contexts wrapped for this fragment. inject casts the fragment to LoggingSettingsFragment,
 * so a fragment of another type fails at attach.
 */
package injection;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceFragmentCompat;

import com.telmerio.vls.app.settings.LoggingSettingsFragment;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.flags.FragmentGetContextFix;
import viewmodels.HiltViewModelFactories;

public abstract class HiltPreferenceFragment extends PreferenceFragmentCompat implements GeneratedComponentManagerHolder {

    /** The context returned by {@link #getContext()}. */
    private ContextWrapper contextWrapper;

    /**
     * Set from FragmentGetContextFix. When true, getContext keeps returning the wrapper after the
     * fragment has lost its base context.
     */
    private boolean contextAvailable;

    /** The component manager that manages the component's lifecycle. */
    private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

    /** The lock for the component manager. */
    private final Object lock = new Object();

    /** Flag that indicates whether the component injection has occurred. */
    private boolean injected = false;

    /**
     * Builds the wrapper only once. Later attaches reuse the first wrapper, which is why
     * onAttach(Activity) checks that the activity has not changed.
     */
    private void initContext() {
        if (contextWrapper == null) {
            contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Returns the component manager that manages the component's lifecycle.
     */
    public final dagger.hilt.android.internal.managers.FragmentComponentManager getComponentManager() {
        // Double-checked locking: the volatile field lets a manager published by one thread be
        // seen by the others without taking the lock.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates the component manager. This method can be overridden to create a custom instance.
     */
    protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
    }

    /**
     * Both onAttach overloads call this method, and the flag makes sure the fragment is injected
     * only once.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            // generatedComponent creates the component manager on first use.
            LoggingSettingsComponent component = (LoggingSettingsComponent) generatedComponent();
            LoggingSettingsFragment settings = (LoggingSettingsFragment) UnsafeCasts.unsafeCast(this);
            component.injectLoggingSettings(settings);
        }
    }

    @Override
    public Context getContext() {
        // When the fragment is detached and the fix flag is off, null is returned instead of an
        // old wrapper.
        if (super.getContext() == null && !contextAvailable) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Views inflated through this inflater see the wrapped context that belongs to this
        // fragment.
        return LayoutInflater.from(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The check passes on the first attach (no wrapper yet) or when the activity is the one
        // already wrapped, and fails with the given message otherwise.
        Preconditions.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // View models made by default go through the Hilt factory wrapper, which falls back on the
        // superclass factory.
        return HiltViewModelFactories.wrap(
                this, super.getDefaultViewModelProviderFactory());
    }
}
