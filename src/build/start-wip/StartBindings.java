package com.telmerio.vls.di;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.telmerio.cyclocity.vls.core.CoreBehavior;
import com.telmerio.cyclocity.vls.core.authenticator.AccountManager;
import com.telmerio.cyclocity.vls.core.authenticator.AndroidAccountManagerImpl;
import com.telmerio.vls.VLSApplication;
import com.telmerio.vls.VLSApplicationInjector;
import com.telmerio.vls.app.base.AnalyticsServiceFactory;
import com.telmerio.vls.app.base.AppModule;
import com.telmerio.vls.app.base.AuthenticatorFactory;
import com.telmerio.vls.app.base.BaseActivity;
import com.telmerio.vls.app.base.BaseActivityInjections;
import com.telmerio.vls.app.base.BaseDialogFragment;
import com.telmerio.vls.app.base.BaseDialogFragmentInjections;
import com.telmerio.vls.app.base.BaseFragment;
import com.telmerio.vls.app.base.BaseFragmentInjections;
import com.telmerio.vls.app.base.BusinessLogicFactory;
import com.telmerio.vls.app.base.ConfigFactory;
import com.telmerio.vls.app.base.RouterFactory;
import com.telmerio.vls.app.base.StateHolder;
import com.telmerio.vls.app.base.StateHolderImpl;
import com.telmerio.vls.app.base.UseCases;
import com.telmerio.vls.app.navigation.NavigationFragment;
import com.telmerio.vls.app.navigation.NavigationFragmentMembersInjector;
import com.telmerio.vls.app.navigation.NavigationInteractorFactory;
import com.telmerio.vls.app.navigation.NavigationModule;
import com.telmerio.vls.app.navigation.NavigationPresenter;
import com.telmerio.vls.app.navigation.NavigationPresenterFactory;
import com.telmerio.vls.app.navigation.NavigationRepositoryFactory;
import com.telmerio.vls.app.navigation.NavigationViewFactory;

import account4.AccountCleanupTask;
import account4.AccountForm;
import account4.InitializationTask;
import app.accounts.GetAccount;
import app.accounts.GetConfigurations;
import app.behavior.AppBehavior;
import app.logging.ApplicationEventLogger;
import app.logging.ApplicationEventSink;
import app.logging.MessagesEventLogger;
import app.logging.StringLogTree;
import app.messages.MessageRegistrationByInput;
import app.mvp.SchedulerProvider;
import app.mvp.SessionView;
import app.settings.SettingsCallbacks;
import io.didomi.sdk.Didomi;

/**
 * The start's bindings, as the hand-written components use them (group "start"): the application's
 * fields, the base screens' fields (every BaseActivity / BaseFragment / BaseDialogFragment: call
 * injectBaseActivity / injectBaseFragment / injectBaseDialogFragment first in your screen's inject
 * method, as Hilt's generated injector sets the inherited fields too) and the main shell.
 * App-wide instances are kept by the singleton component.
 */
public final class StartBindings {

    private static final AppModule BASE_MODULE = new AppModule();

    private StartBindings() {
    }

    // app-wide

    public static AccountManager accountManager(SingletonComponentImpl c) {
        return c.singleton("AccountManager", () -> new AndroidAccountManagerImpl(c.application));
    }

    /** The same instance as the account manager (app/di2/AppModule.provideAccountManager). */
    public static SessionView sessionView(SingletonComponentImpl c) {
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
        return c.singleton("ApplicationEventSink", () -> new ApplicationEventLogger(objectMapper(c)));
    }

    public static SettingsCallbacks settingsCallbacks(SingletonComponentImpl c) {
        return c.singleton("SettingsCallbacks", () -> new MessagesEventLogger(objectMapper(c)));
    }

    public static ObjectMapper objectMapper(SingletonComponentImpl c) {
        return c.objectMapper();
    }

    public static Didomi didomi(SingletonComponentImpl c) {
        return Didomi.getInstance();
    }

    // the base screens' use cases (com.telmerio.vls.app.base.AppModule)

    public static AccountForm accountForm(SingletonComponentImpl c) {
        return c.singleton("AccountForm", () -> AuthenticatorFactory.provideAuthenticator(BASE_MODULE,
                new AccountForm.AccountFormPresenter(sessionView(c))));
    }

    public static InitializationTask initializationTask(SingletonComponentImpl c) {
        return c.singleton("InitializationTask", () -> RouterFactory.provideRouter(BASE_MODULE,
                new InitializationTask.InitializationTaskImpl(c.contractService(), appBehavior(c))));
    }

    public static AccountCleanupTask accountCleanupTask(SingletonComponentImpl c) {
        return c.singleton("AccountCleanupTask", () -> AnalyticsServiceFactory.provideAnalyticsService(BASE_MODULE,
                new AccountCleanupTask.AccountCleanupTaskImpl(sessionView(c), c.accountService())));
    }

    public static UseCases baseUseCases(SingletonComponentImpl c) {
        return BusinessLogicFactory.provideBusinessLogic(BASE_MODULE, accountForm(c), initializationTask(c),
                accountCleanupTask(c));
    }

    public static StateHolder stateHolder(SingletonComponentImpl c) {
        return ConfigFactory.provideConfig(BASE_MODULE, new StateHolderImpl());
    }

    // injections

    public static void injectApplication(SingletonComponentImpl c, VLSApplication application) {
        VLSApplicationInjector.setCrashReporter(application, sessionView(c));
        VLSApplicationInjector.setSessionManager(application, accountManager(c));
        VLSApplicationInjector.setRouter(application, stringLogTree(c));
        VLSApplicationInjector.setObjectMapper(application, objectMapper(c));
        VLSApplicationInjector.setRemoteConfig(application, applicationEventSink(c));
    }

    public static void injectBaseActivity(SingletonComponentImpl c, BaseActivity activity) {
        BaseActivityInjections.setRouter(activity, stateHolder(c));
        BaseActivityInjections.setConfig(activity, baseUseCases(c));
        BaseActivityInjections.setAuthenticator(activity, accountManager(c));
        BaseActivityInjections.setAnalyticsService(activity, schedulerProvider(c));
    }

    public static void injectBaseFragment(SingletonComponentImpl c, BaseFragment fragment) {
        BaseFragmentInjections.setRouter(fragment, stateHolder(c));
        BaseFragmentInjections.setConfig(fragment, baseUseCases(c));
        BaseFragmentInjections.setAuthenticator(fragment, accountManager(c));
        BaseFragmentInjections.setAnalyticsService(fragment, schedulerProvider(c));
    }

    public static void injectBaseDialogFragment(SingletonComponentImpl c, BaseDialogFragment fragment) {
        BaseDialogFragmentInjections.setRouter(fragment, stateHolder(c));
        BaseDialogFragmentInjections.setConfig(fragment, baseUseCases(c));
        BaseDialogFragmentInjections.setAuthenticator(fragment, accountManager(c));
        BaseDialogFragmentInjections.setAnalyticsService(fragment, schedulerProvider(c));
    }

    /** The main shell: its presenter (NavigationModule) and the consent SDK. */
    public static void injectNavigationFragment(SingletonComponentImpl c, NavigationFragment fragment) {
        injectBaseFragment(c, fragment);
        NavigationModule module = new NavigationModule();
        NavigationPresenter presenter = new NavigationPresenter(
                NavigationViewFactory.get(module, fragment),
                NavigationInteractorFactory.get(module,
                        new GetConfigurations.Impl(c.rewardsRepository()),
                        new GetAccount.Impl(c.accountService()),
                        NavigationRepositoryFactory.get(module, new MessageRegistrationByInput(c.accountRegistry()))),
                appBehavior(c),
                sessionView(c),
                objectMapper(c),
                schedulerProvider(c),
                settingsCallbacks(c));
        NavigationFragmentMembersInjector.injectDidomi(fragment, didomi(c));
        NavigationFragmentMembersInjector.injectPresenter(fragment, NavigationPresenterFactory.get(module, presenter));
    }
}
