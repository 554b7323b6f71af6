/*
 * Holds the app's singletons and builds the child components: the Hilt runtime asks it for the
 * retained-activity and service builders, the application injector runs the start chain, and
 * public accessors give the bindings classes their shared instances. Every app-wide accessor
 * funnels through singleton(), so one lock and one map back all of them and each instance lives as
 * long as this component. Suppliers may call other accessors, because the lock is re-entrant for
 * the same thread.
 */
package com.telmerio.vls.di;

import android.app.Application;
import android.app.Service;

import com.telmerio.vls.ApplicationComponent;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;

/**
 * The application-wide component (Hilt's SingletonC), written by hand: no annotation processor runs
 * here. It implements the injector interfaces that ApplicationComponent lists and keeps the
 * singletons. BaseApplication creates it through Hilt's ApplicationComponentManager; the activity,
 * fragment, service and view-model components hang below it.
 *
 * Each part adds its bindings and injectors in its own group below ("// --- part: X ---").
 * A binding is a method that builds the instance from the @Inject constructor or module method and
 * its dependencies; app-wide instances go through {@link #singleton(String, Supplier)}.
 */
public final class SingletonComponentImpl extends ApplicationComponent {

    /**
     * Used as the context for app-wide objects such as the fused location client and the account
     * manager, so none of them is tied to an activity.
     */
    public final Application application;

    /**
     * Keyed by one string per binding; every read and write happens inside the synchronized
     * singleton(), so this plain HashMap is never touched by two threads at once. Two bindings
     * sharing a key would get the same object, and a caller expecting another type would fail with
     * a ClassCastException.
     */
    private final Map<String, Object> singletons = new HashMap<>();

    public SingletonComponentImpl(Application application) {
        this.application = application;
    }

    /** Returns the one instance kept under key, creating it on first use (Dagger's DoubleCheck). */
    @SuppressWarnings("unchecked")
    public synchronized <T> T singleton(String key, Supplier<T> create) {
        // The check and the creation happen under the same lock, so two threads asking for a new
        // key run the supplier once. A supplier that calls singleton() for its dependencies
        // re-enters the lock on the same thread; for example, shopRepository first stores
        // AppBehavior, then builds the Retrofit API, then stores SchedulerProvider, and only then
        // stores itself.
        Object value = singletons.get(key);
        if (value == null) {
            // A supplier that returns null stores null, and get() then reports null again, so that
            // binding is rebuilt on every call.
            value = create.get();
            singletons.put(key, value);
        }
        // Unchecked: the type comes from the caller, so a mismatch only surfaces where the result
        // is assigned.
        return (T) value;
    }

    // Hilt plumbing: the entry points the Hilt runtime managers look up.

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
        // No binding contributes to this flag, so Hilt reads an empty set and applies its own
        // default.
        return Collections.emptySet();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // Each build() yields a new ActivityRetainedComponentImpl linked to this component;
        // keeping it for the retained scope is left to Hilt's manager.
        return () -> new ActivityRetainedComponentImpl(this);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
        // A fresh builder per call, so service creations running at the same time never share the
        // service field. Hilt calls service() before build(); if build() ran first, the component
        // would hold null.
        return new ServiceComponentBuilder() {
            private Service service;

            @Override
            public ServiceComponentBuilder service(Service service) {
                this.service = service;
                return this;
            }

            @Override
            public dagger.hilt.android.components.ServiceComponent build() {
                // SingletonComponentImpl.this hands the service component this app component, not
                // the anonymous builder.
                return new ServiceComponentImpl(SingletonComponentImpl.this, service);
            }
        };
    }

    // --- start ---

    @Override
    public void inject(com.telmerio.vls.VLSApplication application) {
        // Runs once when the application is injected; besides setting fields, it eagerly creates
        // the consent tracker.
        StartInjections.injectApplication(this, application);
    }

    // --- data layer ---
    // The start chain calls these (public, app-wide): ObjectMapper objectMapper(),
    // app.service.ContractService contractService(), app.service.AccountService accountService(),
    // domain.repository.RewardsRepository rewardsRepository() (what GetConfigurations.Impl takes),
    // app.account2.AccountRegistry accountRegistry(). The start group (di/StartBindings) binds
    // AccountManager / SessionView, AppBehavior, SchedulerProvider and the base screens' fields:
    // use StartBindings.accountManager(this) etc. rather than binding them twice.

    public com.fasterxml.jackson.databind.ObjectMapper objectMapper() {
        // The data-layer accessors only delegate to DataBindings, which decides whether an
        // instance is shared, so bindings classes may call either form.
        return DataBindings.objectMapper(this);
    }

    public app.service.ContractService contractService() {
        return DataBindings.contractService(this);
    }

    public app.service.AccountService accountService() {
        return DataBindings.accountService(this);
    }

    public com.telmerio.cyclocity.vls.data.source.local.room.VLSDatabase database() {
        return DataBindings.database(this);
    }

    public app.service.OpenDataService openDataService() {
        return DataBindings.openDataService(this);
    }

    public app.service.TripService tripService() {
        return DataBindings.tripService(this);
    }

    public app.service.SubscriptionService subscriptionService() {
        return DataBindings.subscriptionService(this);
    }

    public domain.repository.SponsoringRepository sponsoringRepository() {
        return DataBindings.sponsoringRepository(this);
    }

    public domain.repository.AttachmentRepository attachmentRepository() {
        return DataBindings.attachmentRepository(this);
    }

    public domain.repository.RewardsRepository rewardsRepository() {
        return DataBindings.rewardsRepository(this);
    }

    public domain.repository.CheckoutRepository checkoutRepository() {
        return DataBindings.checkoutRepository(this);
    }

    public app.service.OfferService offerService() {
        return DataBindings.offerService(this);
    }

    public app.service.CampaignService campaignService() {
        return DataBindings.campaignService(this);
    }

    public app.service.ReportService reportService() {
        return DataBindings.reportService(this);
    }

    public app.service.ProcessGateway processGateway() {
        return DataBindings.processGateway(this);
    }

    public app.service.UserService userService() {
        return DataBindings.userService(this);
    }

    // --- part: map ---

    /** The shops (implemented by app.repository.ConnectivityMonitor), one for the app. */
    public domain.repository.ShopRepository shopRepository() {
        // Everything inside the lambda runs only on first use: the Retrofit ShopApi proxy is
        // created once and is held by the stored ConnectivityMonitor. Arguments are evaluated left
        // to right, so AppBehavior is stored before Retrofit is used.
        return singleton("map.ShopRepository", () -> new app.repository.ConnectivityMonitor(StartBindings.appBehavior(this),
                DataBindings.serviceRetrofit(this).create(app.remote.api.ShopApi.class), StartBindings.schedulerProvider(this)));
    }

    /** One checker for the app: pending permission requests wait in it until PermissionActivity answers. */
    public com.telmerio.vls.app.permissions.PermissionChecker permissionChecker() {
        // Kept under one key so every caller shares the same checker and any requests it holds.
        return singleton("PermissionChecker", com.telmerio.vls.app.permissions.PermissionChecker::new);
    }

    /** The map's my-location source, fed by the fused location client (the device's position). */
    public map.FusedLocationSource fusedLocationSource() {
        // The client is built from the Application rather than a screen, so the stored source does
        // not depend on any activity's lifetime.
        return singleton("FusedLocationSource", () -> new map.FusedLocationSource(
                com.google.android.gms.location.LocationServices.getFusedLocationProviderClient(application)));
    }

    // --- part: account ---

    /** app.account2.AccountRegistry (device registration for push messages) is implemented by app.repository.DeviceRepository. */
    public app.account2.AccountRegistry accountRegistry() {
        // FirebaseMessaging.getInstance() is read only once, when the registry is first built; the
        // Retrofit and scheduler singletons are the same ones the other repositories use.
        return singleton("account.AccountRegistry", () -> new app.repository.DeviceRepository(StartBindings.appBehavior(this),
                DataBindings.serviceRetrofit(this).create(app.remote.api.DeviceApi.class),
                com.google.firebase.messaging.FirebaseMessaging.getInstance(), StartBindings.schedulerProvider(this)));
    }

    /** domain.repository.FavoriteStationRepository (station bookmarks) is implemented by app.repository.StationBookmarksRepository. */
    public domain.repository.FavoriteStationRepository favoriteStationRepository() {
        // The key must stay unique, since singleton() returns whatever object is already stored
        // under it.
        return singleton("account.FavoriteStationRepository", () -> new app.repository.StationBookmarksRepository(StartBindings.appBehavior(this),
                DataBindings.serviceRetrofit(this).create(app.remote.api.StationBookmarkApi.class), StartBindings.schedulerProvider(this)));
    }

    // --- part: subscribe ---

    // --- part: payments ---

    // --- part: self-care ---

    // --- part: content ---
}
