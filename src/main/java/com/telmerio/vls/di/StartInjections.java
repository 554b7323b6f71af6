/*
 * Sets the fields of the application, the base screens and the navigation shell from the singleton
 * component's bindings. A screen's injector should call the matching base method before its own
 * setters, as injectNavigationFragment does with injectBaseFragment. Shared values come from
 * StartBindings or the component's accessors, so a screen sees the same singletons as the
 * application. The navigation presenter is built anew for each fragment.
 */
package com.telmerio.vls.di;

import com.telmerio.vls.VLSApplication;
import com.telmerio.vls.VLSApplicationInjector;
import com.telmerio.vls.app.base.BaseActivity;
import com.telmerio.vls.app.base.BaseActivityInjections;
import com.telmerio.vls.app.base.BaseDialogFragment;
import com.telmerio.vls.app.base.BaseDialogFragmentInjections;
import com.telmerio.vls.app.base.BaseFragment;
import com.telmerio.vls.app.base.BaseFragmentInjections;
import com.telmerio.vls.app.navigation.NavigationFragment;
import com.telmerio.vls.app.navigation.NavigationFragmentMembersInjector;
import com.telmerio.vls.app.navigation.NavigationInteractorFactory;
import com.telmerio.vls.app.navigation.NavigationModule;
import com.telmerio.vls.app.navigation.NavigationPresenter;
import com.telmerio.vls.app.navigation.NavigationPresenterFactory;
import com.telmerio.vls.app.navigation.NavigationRepositoryFactory;
import com.telmerio.vls.app.navigation.NavigationViewFactory;

import app.accounts.GetAccount;
import app.accounts.GetConfigurations;
import app.messages.MessageRegistrationByInput;

import static com.telmerio.vls.di.StartBindings.accountManager;
import static com.telmerio.vls.di.StartBindings.appBehavior;
import static com.telmerio.vls.di.StartBindings.applicationEventSink;
import static com.telmerio.vls.di.StartBindings.baseUseCases;
import static com.telmerio.vls.di.StartBindings.didomi;
import static com.telmerio.vls.di.StartBindings.objectMapper;
import static com.telmerio.vls.di.StartBindings.schedulerProvider;
import static com.telmerio.vls.di.StartBindings.sessionView;
import static com.telmerio.vls.di.StartBindings.settingsCallbacks;
import static com.telmerio.vls.di.StartBindings.stateHolder;
import static com.telmerio.vls.di.StartBindings.stringLogTree;

/**
 * The start's injections (group "start"): the application's fields, the fields every BaseActivity /
 * BaseFragment / BaseDialogFragment has (call injectBaseActivity / injectBaseFragment /
 * injectBaseDialogFragment first in your screen's inject method: Hilt's generated injector sets the
 * inherited fields too) and the main shell (NavigationFragment).
 */
public final class StartInjections {

    private StartInjections() {
    }

    public static void injectApplication(SingletonComponentImpl c, VLSApplication application) {
        // The crash-reporter and session-manager setters both receive the one object stored under
        // "AccountManager".
        VLSApplicationInjector.setCrashReporter(application, sessionView(c));
        VLSApplicationInjector.setSessionManager(application, accountManager(c));
        VLSApplicationInjector.setRouter(application, stringLogTree(c));
        VLSApplicationInjector.setObjectMapper(application, objectMapper(c));
        VLSApplicationInjector.setRemoteConfig(application, applicationEventSink(c));
        // Called only for its effect: the result is dropped, but the consent tracker is now
        // created and kept in the component.
        StartBindings.consentRepository(c);
    }

    public static void injectBaseActivity(SingletonComponentImpl c, BaseActivity activity) {
        // The three base injectors set the same four fields in the same order, so a change to one
        // belongs in all three. The state holder is new for each screen; the other three values
        // are shared.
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
        // Base fields first, so the inherited members are set before the shell's own.
        injectBaseFragment(c, fragment);
        // A new module per fragment; every factory call for this shell receives this same module.
        NavigationModule module = new NavigationModule();
        // Built for each injection. The GetConfigurations, GetAccount and
        // MessageRegistrationByInput wrappers are new each time, around the rewards repository and
        // account registry from the component and the account service from DataBindings. The other
        // arguments come from StartBindings.
        NavigationPresenter presenter = new NavigationPresenter(
                NavigationViewFactory.get(module, fragment),
                NavigationInteractorFactory.get(module,
                        new GetConfigurations.Impl(c.rewardsRepository()),
                        new GetAccount.Impl(DataBindings.accountService(c)),
                        NavigationRepositoryFactory.get(module, new MessageRegistrationByInput(c.accountRegistry()))),
                appBehavior(c),
                sessionView(c),
                objectMapper(c),
                schedulerProvider(c),
                settingsCallbacks(c));
        NavigationFragmentMembersInjector.injectDidomi(fragment, didomi(c));
        // The presenter is passed through NavigationPresenterFactory with the same module before
        // it is set on the fragment.
        NavigationFragmentMembersInjector.injectPresenter(fragment, NavigationPresenterFactory.get(module, presenter));
    }
}
