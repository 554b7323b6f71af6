/*
 * One instance exists per activity, holding the singleton component, the retained component and
 * the activity. It answers the activity-scope inject calls by forwarding each screen to a static
 * binding method. Account, self-care and content bindings receive only app, while map, guidance,
 * subscribe and payments bindings receive this component, which also exposes the activity and
 * retained component. It also gives Hilt a view-model factory and a fragment component builder,
 * and every fragment component it builds keeps a reference back to this component.
 */
package com.telmerio.vls.di;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;

import com.telmerio.vls.ActivityComponentBase;

import java.util.Collections;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

/**
 * Hilt's ActivityC, written by hand: one per activity instance. It implements the activity
 * injectors that ActivityComponentBase lists (each part in its group below) and builds the fragment
 * components (FragmentComponentImpl).
 */
public final class ActivityComponentImpl extends ActivityComponentBase {

    /**
     * These fields are set once in the constructor and are public so that binding methods given
     * this component can read them.
     */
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
        // This delegates to the static helper, so the same factory can be built from the singleton
        // component alone.
        return internalFactoryFactory(app);
    }

    /** No @HiltViewModel classes: every view model comes from the default factory. */
    static DefaultViewModelFactories.InternalFactoryFactory internalFactoryFactory(SingletonComponentImpl app) {
        // The helper wraps the application and an empty key set together with a builder for
        // view-model components. Each build creates a new ViewModelComponentImpl from the
        // singleton component.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(app.application,
                Collections.<String>emptySet(), new ViewModelComponentBuilder() {
                    // The builder keeps the SavedStateHandle until build; if savedStateHandle was
                    // never called, the handle passed on is null.
                    private SavedStateHandle handle;

                    @Override
                    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
                        // Returning this allows the chained savedStateHandle(...).build() call.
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
        // Each call returns a new builder, so two fragments being injected never share the stored
        // fragment field.
        return new FragmentComponentBuilder() {
            private Fragment fragment;

            @Override
            public FragmentComponentBuilder fragment(Fragment fragment) {
                this.fragment = fragment;
                return this;
            }

            @Override
            public dagger.hilt.android.components.FragmentComponent build() {
                // ActivityComponentImpl.this is the outer instance, not the anonymous builder, and
                // it links the fragment component to this activity's component. Calling build
                // before fragment(...) passes a null fragment.
                return new FragmentComponentImpl(app, ActivityComponentImpl.this, fragment);
            }
        };
    }

    // --- start ---

    @Override
    public void inject(com.telmerio.vls.app.base.BaseActivity baseActivity) {
        // Base activity injection needs only the singleton component.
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
        // The checker is set directly from the singleton's permission checker, without going
        // through a binding class.
        com.telmerio.vls.app.permissions.PermissionCheckerInjector.setChecker(activity, app.permissionChecker());
    }

    @Override
    public void inject(com.telmerio.vls.app.map.search.SearchMapActivity activity) {
        // Map-part bindings take this whole component rather than app.
        MapPartBindings.injectSearchMapActivity(this, activity);
    }

    @Override
    public void injectActivity(com.telmerio.vls.app.station.StationActivity activity) {
        MapScreenBindings.injectStationActivity(this, activity);
    }

    // part: guidance (map): the GPS developer list (di/GuidanceBindings)

    @Override
    public void injectDeveloperActivity(com.telmerio.vls.app.location.developer.GPSLocationDeveloperActivity activity) {
        GuidanceBindings.injectGpsLocationDeveloperActivity(this, activity);
    }

    // --- part: account ---

    // sign-in, sign-up, e-mail links, forgotten password, the profile's completion (di/AccountBindings)

    @Override
    public void injectSignInActivity(com.telmerio.vls.app.signin.SignInActivity activity) {
        // Account screens are bound with app only, and the binding narrows the SignInActivity
        // again from a plain Activity.
        AccountBindings.injectSignInActivity(app, activity);
    }

    @Override
    public void injectSignUpActivity(com.telmerio.vls.app.signup.SignUpActivity activity) {
        AccountBindings.injectSignUpActivity(app, activity);
    }

    @Override
    public void injectRedirectionActivity(com.telmerio.vls.app.redirect.RedirectionActivity activity) {
        AccountBindings.injectRedirectionActivity(app, activity);
    }

    @Override
    public void inject(com.telmerio.vls.app.ResetPasswordActivity activity) {
        AccountBindings.injectResetPasswordActivity(app, activity);
    }

    @Override
    public void injectCompleteAccountActivity(com.telmerio.vls.app.account.complete.CompleteAccountActivity activity) {
        AccountBindings.injectCompleteAccountActivity(app, activity);
    }

    /** The sponsor welcome screen has no injected fields of its own (its fragment has). */
    @Override
    public void injectActivity(com.telmerio.vls.app.sponsoring.SponsoringActivity activity) {
    }

    // the account home's screens (di/AccountHomeBindings)

    @Override
    public void injectChangeMailActivity(com.telmerio.vls.app.account.changeMail.ChangeMailActivity activity) {
        // The account home's screens are likewise bound with the singleton component alone.
        AccountHomeBindings.injectChangeMailActivity(app, activity);
    }

    @Override
    public void inject(com.telmerio.vls.app.account.delete.DeleteAccountActivity activity) {
        AccountHomeBindings.injectDeleteAccountActivity(app, activity);
    }

    @Override
    public void inject(com.telmerio.vls.app.account.edit.AccountEditActivity activity) {
        AccountHomeBindings.injectAccountEditActivity(app, activity);
    }

    @Override
    public void inject(com.telmerio.vls.app.account.favorite.FavoritesStationsActivity activity) {
        AccountHomeBindings.injectFavoritesStationsActivity(app, activity);
    }

    // --- part: subscribe ---

    @Override
    public void injectSubscribeActivity(com.telmerio.vls.app.subscribe.SubscribeActivity activity) {
        // Subscribe-part bindings take this component, so they can reach the activity and retained
        // component.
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

    @Override
    public void injectTransactionDetailActivity(com.telmerio.vls.app.payments.transaction.TransactionDetailActivity activity) {
        // Payments bindings also take this component rather than app.
        PaymentsBindings.injectTransactionDetailActivity(this, activity);
    }

    @Override
    public void injectShopActivity(com.telmerio.vls.app.shop.detail.ShopActivity activity) {
        PaymentsBindings.injectShopActivity(this, activity);
    }

    @Override
    public void injectActivity(com.telmerio.vls.app.gartemex.GarteMexActivity activity) {
        PaymentsBindings.injectGarteMexActivity(this, activity);
    }

    @Override
    public void injectTripActivity(com.telmerio.vls.app.trips.details.TripActivity activity) {
        PaymentsBindings.injectTripActivity(this, activity);
    }

    @Override
    public void injectRegularizeActivity(com.telmerio.vls.app.payments.regularize.RegularizeActivity activity) {
        PaymentsBindings.injectRegularizeActivity(this, activity);
    }

    // --- part: self-care ---

    @Override
    public void injectActivity(com.telmerio.vls.app.selfcare.list.SelfCareListActivity activity) {
        // Self-care bindings use the singleton component only.
        SelfCareBindings.injectSelfCareListActivity(app, activity);
    }

    // --- part: content ---

    @Override
    public void injectActivity(com.telmerio.vls.app.faqs.FaqsActivity activity) {
        // Content bindings also use the singleton component only.
        ContentBindings.injectFaqsActivity(app, activity);
    }
}
