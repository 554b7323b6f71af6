package com.telmerio.vls.di;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;

import com.telmerio.vls.BaseActivity2;

import java.util.Collections;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

/**
 * Hilt's ActivityC, written by hand: one per activity instance. It implements the activity
 * injectors that BaseActivity2 lists (each part in its group below) and builds the fragment
 * components (FragmentComponentImpl).
 */
public final class ActivityComponentImpl extends BaseActivity2 {

    public final SingletonComponentImpl app;
    public final ActivityRetainedComponentImpl retained;
    public final Activity activity;

    public ActivityComponentImpl(SingletonComponentImpl app, ActivityRetainedComponentImpl retained,
            Activity activity) {
        this.app = app;
        this.retained = retained;
        this.activity = activity;
    }

    // Hilt plumbing

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return internalFactoryFactory(app);
    }

    /** No @HiltViewModel classes: every view model comes from the default factory. */
    static DefaultViewModelFactories.InternalFactoryFactory internalFactoryFactory(SingletonComponentImpl app) {
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(app.application,
                Collections.<String>emptySet(), new ViewModelComponentBuilder() {
                    private SavedStateHandle handle;

                    @Override
                    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
                        this.handle = handle;
                        return this;
                    }

                    @Override
                    public dagger.hilt.android.components.ViewModelComponent build() {
                        return new ViewModelComponentImpl(app, handle);
                    }
                });
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        return new FragmentComponentBuilder() {
            private Fragment fragment;

            @Override
            public FragmentComponentBuilder fragment(Fragment fragment) {
                this.fragment = fragment;
                return this;
            }

            @Override
            public dagger.hilt.android.components.FragmentComponent build() {
                return new FragmentComponentImpl(app, ActivityComponentImpl.this, fragment);
            }
        };
    }

    // --- start ---

    @Override
    public void inject(com.telmerio.vls.app.base.BaseActivity baseActivity) {
        StartInjections.injectBaseActivity(app, baseActivity);
    }

    /** NavigationActivity has no injected fields of its own. */
    @Override
    public void inject(com.telmerio.vls.app.navigation.NavigationActivity navigationActivity) {
    }

    // --- data layer ---

    // --- part: map ---

    @Override
    public void injectPermissionActivity(com.telmerio.vls.app.permissions.PermissionActivity activity) {
        com.telmerio.vls.app.permissions.PermissionCheckerInjector.setChecker(activity, app.permissionChecker());
    }

    // --- part: account ---

    // --- part: subscribe ---

    @Override
    public void injectSubscribeActivity(com.telmerio.vls.app.subscribe.SubscribeActivity activity) {
        SubscribeBindings.injectSubscribeActivity(this, activity);
    }

    @Override
    public void injectActivity(com.telmerio.vls.app.subscribe.changeBadge.ChangeBadgeActivity activity) {
        SubscribeBindings.injectChangeBadgeActivity(this, activity);
    }

    @Override
    public void injectRenewalOffersActivity(com.telmerio.vls.app.subscribe.RenewalOffersActivity activity) {
        SubscribeBindings.injectRenewalOffersActivity(this, activity);
    }

    @Override
    public void inject(com.telmerio.vls.app.subscriptions.details.SubscriptionActivity activity) {
        SubscribeBindings.injectSubscriptionActivity(this, activity);
    }

    // --- part: payments ---

    // --- part: self-care ---

    @Override
    public void injectActivity(com.telmerio.vls.app.selfcare.list.SelfCareListActivity activity) {
        SelfCareBindings.injectSelfCareListActivity(app, activity);
    }

    // --- part: content ---
}
