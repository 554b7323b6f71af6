/*
 * Builds the start chain's shared objects from the singleton component. Each method takes the
 * component, creates its instance inside a supplier and lets singleton() keep it, pulling
 * dependencies through sibling methods so each one is created once. The base screens' use cases
 * are built by passing fresh implementations through the provider methods of one shared AppModule.
 * stateHolder and baseUseCases are not cached themselves, so every call runs their factory again.
 */
package com.telmerio.vls.di;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.telmerio.cyclocity.vls.core.CoreBehavior;
import com.telmerio.cyclocity.vls.core.authenticator.AccountManager;
import com.telmerio.cyclocity.vls.core.authenticator.AndroidAccountManagerImpl;
import com.telmerio.vls.app.base.AnalyticsServiceFactory;
import com.telmerio.vls.app.base.AppModule;
import com.telmerio.vls.app.base.AuthenticatorFactory;
import com.telmerio.vls.app.base.BusinessLogicFactory;
import com.telmerio.vls.app.base.ConfigFactory;
import com.telmerio.vls.app.base.RouterFactory;
import com.telmerio.vls.app.base.StateHolder;
import com.telmerio.vls.app.base.StateHolderImpl;
import com.telmerio.vls.app.base.UseCases;

import account4.AccountCleanupTask;
import account4.AccountForm;
import account4.InitializationTask;
import app.behavior.AppBehavior;
import app.logging.ApplicationEventLogger;
import app.logging.ApplicationEventSink;
import app.logging.MessagesEventLogger;
import app.logging.StringLogTree;
import app.mvp.SchedulerProvider;
import app.mvp.SessionView;
import app.settings.SettingsCallbacks;
import io.didomi.sdk.Didomi;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.perf.FirebasePerformance;
import consent.DidomiConsentTracker;
import repository.ConsentRepository;

/**
 * The start's app-wide bindings (group "start" of the hand-written components): the account
 * manager (also the SessionView), the app behaviour, the schedulers, the loggers and the base
 * screens' use cases (com.telmerio.vls.app.base.AppModule). App-wide instances are kept by the
 * singleton component. The injections of the start's screens and of the base screens' fields are in
 * StartInjections.
 */
public final class StartBindings {

    /**
     * One module object serves every provider call below instead of one being created per call.
     */
    private static final AppModule BASE_MODULE = new AppModule();

    /**
     * Static methods only; there are no instances.
     */
    private StartBindings() {
    }

    // app-wide

    public static AccountManager accountManager(SingletonComponentImpl c) {
        // Uses the Application as its context. sessionView() returns this same object, so the
        // session view and the account manager are always one instance.
        return c.singleton("AccountManager", () -> new AndroidAccountManagerImpl(c.application));
    }

    /** The same instance as the account manager (app/di2/AppModule.provideAccountManager). */
    public static SessionView sessionView(SingletonComponentImpl c) {
        // No key of its own: AccountManager is assignable to SessionView, so both accessors return
        // the object stored under "AccountManager".
        return accountManager(c);
    }

    public static AppBehavior appBehavior(SingletonComponentImpl c) {
        return c.singleton("AppBehavior", () -> new CoreBehavior(c.application));
    }

    public static SchedulerProvider schedulerProvider(SingletonComponentImpl c) {
        return c.singleton("SchedulerProvider", app.core.SchedulerProvider::new);
    }

    public static StringLogTree stringLogTree(SingletonComponentImpl c) {
        return c.singleton("StringLogTree", StringLogTree::new);
    }

    public static ApplicationEventSink applicationEventSink(SingletonComponentImpl c) {
        // Both loggers get the mapper from DataBindings, so they serialise with the same
        // configuration.
        return c.singleton("ApplicationEventSink", () -> new ApplicationEventLogger(objectMapper(c)));
    }

    public static SettingsCallbacks settingsCallbacks(SingletonComponentImpl c) {
        return c.singleton("SettingsCallbacks", () -> new MessagesEventLogger(objectMapper(c)));
    }

    public static ObjectMapper objectMapper(SingletonComponentImpl c) {
        return DataBindings.objectMapper(c);
    }

    public static Didomi didomi(SingletonComponentImpl c) {
        // Not stored in the map: the SDK's getInstance() supplies the shared instance, and the
        // component argument is not used.
        return Didomi.getInstance();
    }

    /** The consent tracker: made once, at the application's injection, it follows the SDK's choices. */
    public static ConsentRepository consentRepository(SingletonComponentImpl c) {
        // Kept under one key, so the SDK handles are bound to a single tracker. StartInjections
        // calls this while the application is being injected, so the tracker exists before any
        // screen asks for it.
        return c.singleton("ConsentRepository", () -> new DidomiConsentTracker(didomi(c),
                FirebaseAnalytics.getInstance(c.application), FirebasePerformance.getInstance(), FirebaseCrashlytics.getInstance()));
    }

    // the base screens' use cases (com.telmerio.vls.app.base.AppModule)

    public static AccountForm accountForm(SingletonComponentImpl c) {
        // The presenter receives the shared session view, and the value returned by
        // provideAuthenticator, not the bare presenter, is what gets stored.
        return c.singleton("AccountForm", () -> AuthenticatorFactory.provideAuthenticator(BASE_MODULE,
                new AccountForm.AccountFormPresenter(sessionView(c))));
    }

    public static InitializationTask initializationTask(SingletonComponentImpl c) {
        // The cached result wraps the contract service from DataBindings and the shared
        // AppBehavior.
        return c.singleton("InitializationTask", () -> RouterFactory.provideRouter(BASE_MODULE,
                new InitializationTask.InitializationTaskImpl(DataBindings.contractService(c), appBehavior(c))));
    }

    public static AccountCleanupTask accountCleanupTask(SingletonComponentImpl c) {
        return c.singleton("AccountCleanupTask", () -> AnalyticsServiceFactory.provideAnalyticsService(BASE_MODULE,
                new AccountCleanupTask.AccountCleanupTaskImpl(sessionView(c), DataBindings.accountService(c))));
    }

    public static UseCases baseUseCases(SingletonComponentImpl c) {
        // Not cached: each call gets a new UseCases from BusinessLogicFactory, but the three use
        // cases inside it are the stored singletons, so every screen shares them.
        return BusinessLogicFactory.provideBusinessLogic(BASE_MODULE, accountForm(c), initializationTask(c),
                accountCleanupTask(c));
    }

    public static StateHolder stateHolder(SingletonComponentImpl c) {
        // A new StateHolderImpl is created on every call, so each injected screen gets its own
        // state holder.
        return ConfigFactory.provideConfig(BASE_MODULE, new StateHolderImpl());
    }
}
