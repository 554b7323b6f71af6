/*
 * Bottom sheet base that builds its component lazily, wraps its context and layout inflater with
 * it, and injects the fragment once on attach. Each onAttach overload calls initializeContext
 * before inject, and inject casts the shared generatedComponent to
 * SelfCareDepositAttachmentInjector to fill the fragment.
 */
package selfcare.attachment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.telmerio.vls.app.selfcare.stolenbike.deposit.attachment.SelfCareDepositAttachmentFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class for a {@link BottomSheetDialogFragment} that injects {@link SelfCareDepositAttachmentFragment} through its
 * generated component.
 */
public abstract class HiltBottomSheetFragment extends BottomSheetDialogFragment
        implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Guards first creation of componentManager so racing callers build only one.
     */
    private final Object componentLock = new Object();

    // Non-null if {@link #getContext()} is non-null
    private ContextWrapper componentContext;
    private boolean contextInjected;
    private volatile FragmentComponentManager componentManager;

    private boolean injected = false;

    private void initializeContext() {
        // Built once; later calls keep the first wrapper, which onAttach(Activity) checks against
        // the new activity.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInjected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Returns the component manager of this fragment, creating it on first use.
     */
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the volatile field lets the unlocked read see a finished
        // manager, and the inner check stops a second thread from creating another.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Injects this fragment once.
     */
    protected void inject() {
        // Both onAttach overloads reach here, so the flag keeps injection to a single run.
        if (!injected) {
            injected = true;
            ((SelfCareDepositAttachmentInjector) generatedComponent())
                    .injectFragment(
                            (SelfCareDepositAttachmentFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // With no host context and the flag off, return null like a detached fragment; otherwise
        // hand out the component wrapper.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        initializeContext();
        return componentContext;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Wraps the inflater so views inflated for this fragment get the component-wrapped
        // context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // Fails when a fragment with an existing wrapper is attached to a different activity.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initializeContext();
        inject();
    }

    /**
     * Creates a new component manager that can be accessed from {@code componentManager()}.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
        // Routes view model creation for this fragment through Hilt's fragment factory, with the
        // default factory as its base.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, defaultFactory);
    }
}
