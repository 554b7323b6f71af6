package selfcare.attachment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.i0_2;

import com.google.android.material.bottomsheet.b_2;
import com.telmerio.vls.app.selfcare.stolenbike.deposit.attachment.SelfCareDepositAttachmentFragment;

import dagger.hilt.android.internal.managers.f_2;

import sm.d_2;
import sm.e_2;

/**
 * Base class for a {@link b_2} that injects {@link SelfCareDepositAttachmentFragment} through its
 * generated component.
 */
public abstract class HiltBottomSheetFragment extends b_2
        implements sm.c_2 {
    /**
     * This lock guards only the first creation of componentManager.
     */
    private final Object componentLock = new Object();

    // Non-null if {@link #getContext()} is non-null
    private ContextWrapper componentContext;
    private boolean contextInjected;
    /**
     * The field is volatile so double-checked locking in componentManager() never hands out a
     * half-built manager.
     */
    private volatile f_2 componentManager;

    /**
     * Both onAttach overloads call inject(), so this flag lets only the first call inject.
     */
    private boolean injected = false;

    private void initializeContext() {
        if (componentContext == null) {
            // The wrapper is made once and kept. onAttach(Activity) compares later activities
            // against it.
            componentContext = f_2.b(super.getContext(), this);
            contextInjected = nm.a_2.a(super.getContext());
        }
    }

    /**
     * Returns the component manager of this fragment, creating it on first use.
     */
    public final f_2 componentManager() {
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
        if (!injected) {
            // The flag is set before injecting, so a re-entrant call cannot inject a second time.
            injected = true;
            ((SelfCareDepositAttachmentInjector) b1())
                    .injectFragment(
                            (SelfCareDepositAttachmentFragment) e_2.a(this));
        }
    }

    @Override
    public Context getContext() {
        // Before attachment this gives null unless contextInjected was set earlier.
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
        // The inflater is rebuilt over the wrapped context so inflated views see it too.
        return LayoutInflater.from(f_2.c(layoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // This fails when a wrapper already exists for a different activity, meaning the fragment
        // was attached to a new activity.
        d_2.c(
                wrapper == null || f_2.d(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initializeContext();
        inject();
    }

    /**
     * Creates a new component manager that can be accessed from {@code componentManager()}.
     */
    protected f_2 createComponentManager() {
        return new f_2(this);
    }

    @Override
    public final Object b1() {
        // Always delegates to the single manager created lazily in componentManager().
        return componentManager().b1();
    }

    @Override
    public i0_2.b_2 getDefaultViewModelProviderFactory() {
        i0_2.b_2 defaultFactory = super.getDefaultViewModelProviderFactory();
        return qm.a_2.b(this, defaultFactory);
    }
}
