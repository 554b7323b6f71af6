/*
 * Builds the account screens' object graphs by hand. Each public inject method takes the singleton
 * component and a screen, creates the modules it needs, and builds use cases from the component's
 * services and StartBindings' shared helpers. It then hands the finished presenter to the screen
 * through a setter or a field-injector helper. Most methods first run StartInjections' base step,
 * so the base screen's fields are set before the screen's own. Sign-up and profile-completion
 * fragments reach back to their host activity through small private helpers, so they can only be
 * injected while attached to that activity.
 */
package com.telmerio.vls.di;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.telmerio.cyclocity.vls.core.authenticator.AccountAuthenticator;
import com.telmerio.cyclocity.vls.core.authenticator.AccountAuthenticatorService;
import com.telmerio.vls.app.account.complete.CompleteAccountActivity;
import com.telmerio.vls.app.account.complete.CompleteAccountBindings;
import com.telmerio.vls.app.account.complete.CompleteAccountModule;
import com.telmerio.vls.app.account.complete.CompleteAccountPresenter;
import com.telmerio.vls.app.account.complete.CompleteAccountUseCases;
import com.telmerio.vls.app.account.complete.step.personalIdentifier.PersonalIdentifierStepFragment;
import com.telmerio.vls.app.account.complete.step.personalIdentifier.PersonalIdentifierStepPresenter;
import com.telmerio.vls.app.account.complete.step.phonenumber.PhoneNumberStepFragment;
import com.telmerio.vls.app.account.complete.step.phonenumber.PhoneNumberStepPresenter;
import com.telmerio.vls.app.redirect.RedirectionActivity;
import com.telmerio.vls.app.redirect.RedirectionMembersInjector;
import com.telmerio.vls.app.redirect.RedirectionModule;
import com.telmerio.vls.app.redirect.RedirectionPresenter;
import com.telmerio.vls.app.signin.SignInActivity;
import com.telmerio.vls.app.signin.SignInActivityFieldInjector;
import com.telmerio.vls.app.signin.SignInActivityFactory;
import com.telmerio.vls.app.signin.SignInInteractorProvider;
import com.telmerio.vls.app.signin.SignInModule;
import com.telmerio.vls.app.signin.SignInPresenter;
import com.telmerio.vls.app.signin.SignInPresenterProvider;
import com.telmerio.vls.app.signin.SignInRepositoryProvider;
import com.telmerio.vls.app.signin.SignInRouterProvider;
import com.telmerio.vls.app.signin.SignInServiceProvider;
import com.telmerio.vls.app.signin.SignInUseCases;
import com.telmerio.vls.app.signup.SignUpActivity;
import com.telmerio.vls.app.signup.SignUpActivityFieldInjector;
import com.telmerio.vls.app.signup.SignUpModule;
import com.telmerio.vls.app.signup.SignUpPresenter;
import com.telmerio.vls.app.signup.SignUpUseCases;
import com.telmerio.vls.app.signup.step.SignUpDoneFragment;
import com.telmerio.vls.app.signup.step.email.SignUpEmailFragment;
import com.telmerio.vls.app.signup.step.email.SignUpEmailPresenter;
import com.telmerio.vls.app.signup.step.password.SignUpPasswordFragment;
import com.telmerio.vls.app.signup.step.password.SignUpPasswordPresenter;
import com.telmerio.vls.app.signup.step.password.sameEmailOnSeveralContracts.SignUpPasswordSameEmailOnSeveralContractsFragment;
import com.telmerio.vls.app.sponsoring.SponsoringFragment;
import com.telmerio.vls.app.sponsoring.SponsoringFragmentDependencyProvider;
import com.telmerio.vls.app.sponsoring.SponsoringFragmentFactory;
import com.telmerio.vls.app.sponsoring.SponsoringFragmentMembersInjector;
import com.telmerio.vls.app.sponsoring.SponsoringModule;
import com.telmerio.vls.app.sponsoring.SponsoringPresenter;
import com.telmerio.vls.app.sponsoring.SponsoringPresenterProvider;
import com.telmerio.vls.app.sponsoring.SponsoringRepositoryProvider;
import com.telmerio.vls.app.sponsoring.SponsoringUseCaseProvider;

import app.accounts.AuthenticatedAccountLoader;
import app.accounts.auth.AuthenticatedAccountUseCase;
import app.accounts.auth.PersonalIdentifierValidation;
import app.account.phonenumber.PhoneNumberStepModule;
import app.auth.login.LoginUseCaseImpl;
import app.messages.MessageRegistration;
import app.signup.SignUpDoneSetters;
import app.signup.password.SignUpPasswordFragmentInjector;
import app.signup.password2.SignUpFieldSetter;
import app.signup.password2.SignUpPasswordModule;
import app.signup.password2.SignUpPasswordSameEmailOnSeveralContractsPresenter;
import app.user.UserDataQuery;
import contract.ContractNameQuery;
import emails.EmailUseCase;
import onboarding.PersonalIdentifierStepModule;
import signup.SignUpEmailFragmentFieldInjector;
import signup.SignUpEmailModule;
import signup.SignUpEmailViewProvider;
import sponsoring.documents.SponsoringDocumentsUseCaseImpl;

/**
 * The account part's bindings (sign-in, sign-up, e-mail links, the account authenticator, the
 * sponsor welcome screen), called from the components' "part: account" groups. Like the other
 * Bindings classes, each method builds the instance from the @Inject constructors and the module
 * methods, through the existing static Dagger helpers where there are some.
 */
public final class AccountBindings {

    /**
     * The class holds static methods only, and the private constructor keeps it from being
     * instantiated.
     */
    private AccountBindings() {
    }

    // app-wide

    public static AccountAuthenticator accountAuthenticator(SingletonComponentImpl c) {
        // The constructor runs inside the supplier, so nothing is built unless c.singleton invokes
        // it. The string is the key passed along with that supplier.
        return c.singleton("AccountAuthenticator", () -> new AccountAuthenticator(c.application,
                StartBindings.accountManager(c), c.userService()));
    }

    /**
     * This makes a new MessageRegistration on every call, so login, sign-in and redirection each
     * get their own instance over the shared account registry and account form.
     */
    public static MessageRegistration registerDevice(SingletonComponentImpl c) {
        return new MessageRegistration(c.accountRegistry(), StartBindings.accountForm(c));
    }

    /**
     * This is also built fresh on each call, and it makes its own MessageRegistration through
     * registerDevice. A caller that uses both login(c) and registerDevice(c) therefore holds two
     * separate registrations.
     */
    public static LoginUseCaseImpl login(SingletonComponentImpl c) {
        return new LoginUseCaseImpl(c.userService(), c.accountService(), StartBindings.sessionView(c),
                StartBindings.accountForm(c), registerDevice(c), StartBindings.appBehavior(c));
    }

    // the account authenticator

    public static void injectAccountAuthenticatorService(SingletonComponentImpl c, AccountAuthenticatorService service) {
        // This assigns the public field directly, so the service's field keeps its prior value
        // until this method has run.
        service.accountAuthenticator = accountAuthenticator(c);
    }

    // sign-in

    public static void injectSignInActivity(SingletonComponentImpl c, Activity activity) {
        // One module instance serves every sign-in provider call below, so the router, repository,
        // interactor, service and presenter all come from the same module.
        SignInModule module = new SignInModule();
        // The incoming plain Activity is narrowed to SignInActivity through the factory. Unlike
        // the other screens in this class, no StartInjections base step runs first.
        SignInActivity signIn = SignInActivityFactory.provideSignInActivity(activity);
        // The use cases are layered: login(c) feeds the repository, a separate registerDevice(c)
        // feeds the interactor, and both go into the service.
        SignInUseCases useCases = SignInServiceProvider.provideSignInService(module,
                SignInRepositoryProvider.provideSignInRepository(module, login(c)),
                SignInInteractorProvider.provideSignInInteractor(module, registerDevice(c)));
        // The router wraps the same signIn instance that later receives the presenter, so
        // navigation acts on the screen being injected.
        SignInPresenter presenter = new SignInPresenter(SignInRouterProvider.provideSignInRouter(module, signIn),
                useCases, StartBindings.appBehavior(c), c.database(), StartBindings.sessionView(c),
                c.accountRegistry(), StartBindings.schedulerProvider(c));
        // The presenter passes through the module's provider before it is stored, like every other
        // piece built above.
        SignInActivityFieldInjector.injectPresenter(signIn, SignInPresenterProvider.provideSignInPresenter(module, presenter));
    }

    // sign-up

    private static SignUpUseCases signUpUseCases(SingletonComponentImpl c) {
        // This creates a fresh module and fresh use cases per call. The sign-up activity and each
        // step fragment get their own instances and share only the user service underneath.
        SignUpModule module = new SignUpModule();
        return module.provideSignUpUseCases(module.provideGetUser(new EmailUseCase.EmailInteractor(c.userService())),
                module.provideCreateUser(new UserDataQuery.UserDataQueryImpl(c.userService())));
    }

    private static SignUpModule.SignUpViewModel signUpViewModel(Fragment fragment) {
        // requireActivity throws IllegalStateException when the fragment is not attached, and the
        // cast throws ClassCastException if the host is not a SignUpActivity. Only fragments
        // hosted in the sign-up flow can use this helper.
        return new SignUpModule().provideSignUpViewModel((SignUpActivity) fragment.requireActivity());
    }

    public static void injectSignUpActivity(SingletonComponentImpl c, SignUpActivity activity) {
        // The base activity fields are injected before the presenter is built, the order used
        // throughout this class.
        StartInjections.injectBaseActivity(c, activity);
        SignUpModule module = new SignUpModule();
        // The navigator is built from this activity, so the presenter navigates within the same
        // screen it is injected into.
        SignUpActivityFieldInjector.injectPresenter(activity, new SignUpPresenter(module.provideSignUpNavigator(activity),
                signUpUseCases(c), StartBindings.schedulerProvider(c)));
    }

    public static void injectSignUpEmailFragment(SingletonComponentImpl c, SignUpEmailFragment fragment) {
        StartInjections.injectBaseFragment(c, fragment);
        // Each step fragment takes its view model from the same host activity through
        // signUpViewModel, and this happens before the presenter is built and stored.
        SignUpEmailFragmentFieldInjector.setData(fragment, signUpViewModel(fragment));
        SignUpEmailFragmentFieldInjector.setPresenter(fragment, new SignUpEmailPresenter(
                SignUpEmailViewProvider.provideViewFromFragment(new SignUpEmailModule(), fragment),
                signUpUseCases(c), StartBindings.schedulerProvider(c), StartBindings.appBehavior(c)));
    }

    public static void injectSignUpPasswordFragment(SingletonComponentImpl c, SignUpPasswordFragment fragment) {
        StartInjections.injectBaseFragment(c, fragment);
        // The view model goes in as the listener, while the presenter takes the fragment itself as
        // its view.
        SignUpPasswordFragmentInjector.setListener(fragment, signUpViewModel(fragment));
        SignUpPasswordFragmentInjector.setPresenter(fragment, new SignUpPasswordPresenter(fragment,
                signUpUseCases(c), StartBindings.schedulerProvider(c)));
    }

    public static void injectSameEmailFragment(SingletonComponentImpl c, SignUpPasswordSameEmailOnSeveralContractsFragment fragment) {
        StartInjections.injectBaseFragment(c, fragment);
        // Two modules are needed: SignUpPasswordModule supplies the view, the presenter wrapper
        // and the combined use cases, and SignUpModule supplies the get-user and create-user
        // pieces.
        SignUpPasswordModule module = new SignUpPasswordModule();
        SignUpModule signUp = new SignUpModule();
        SignUpFieldSetter.setListener(fragment, signUpViewModel(fragment));
        // The get-user and create-user use cases are built inline rather than through
        // signUpUseCases, because they are combined with the contract commercial-name lookup and
        // login(c) for signing in. The finished presenter is stored through setValidator.
        SignUpFieldSetter.setValidator(fragment, module.providePresenter(new SignUpPasswordSameEmailOnSeveralContractsPresenter(
                module.provideView(fragment),
                module.provideUseCases(signUp.provideGetUser(new EmailUseCase.EmailInteractor(c.userService())),
                        signUp.provideCreateUser(new UserDataQuery.UserDataQueryImpl(c.userService())),
                        module.provideGetContractCommercialName(new ContractNameQuery.ContractNameRepositoryQuery(c.contractService())),
                        module.provideSignIn(login(c))),
                StartBindings.schedulerProvider(c), c.database())));
    }

    public static void injectSignUpDoneFragment(SingletonComponentImpl c, SignUpDoneFragment fragment) {
        StartInjections.injectBaseFragment(c, fragment);
        // Only the navigator is injected here, taken from the host activity's view model, and no
        // presenter is built.
        SignUpDoneSetters.setNavigator(fragment, signUpViewModel(fragment));
    }

    // e-mail links and OpenID callbacks

    public static void injectRedirectionActivity(SingletonComponentImpl c, RedirectionActivity activity) {
        StartInjections.injectBaseActivity(c, activity);
        RedirectionModule module = new RedirectionModule();
        // The presenter combines the account form with a fresh registerDevice(c), the user and
        // account services, the process gateway, the account manager, the object mapper and the
        // schedulers. The static IdentityMapper.INSTANCE is referenced by its full name because it
        // is not imported.
        RedirectionMembersInjector.setFlow(activity, module.bindPresenter(new RedirectionPresenter(module.provideView(activity),
                module.provideUseCases(StartBindings.accountForm(c), registerDevice(c)),
                c.userService(), c.accountService(), c.processGateway(), StartBindings.accountManager(c),
                StartBindings.objectMapper(c), StartBindings.schedulerProvider(c), app.mapper4.IdentityMapper.INSTANCE)));
    }

    // forgotten password

    public static void injectResetPasswordActivity(SingletonComponentImpl c, com.telmerio.vls.app.ResetPasswordActivity activity) {
        StartInjections.injectBaseActivity(c, activity);
        // No module is used here: after the base step the two fields are assigned directly, with
        // the user service serving as the identities repository.
        activity.identitiesRepository = c.userService();
        activity.behavior = StartBindings.appBehavior(c);
    }

    // the profile's completion (civility, names, birthday; the phone number and personal identifier steps)

    public static void injectCompleteAccountActivity(SingletonComponentImpl c, CompleteAccountActivity activity) {
        StartInjections.injectBaseActivity(c, activity);
        CompleteAccountModule module = new CompleteAccountModule();
        activity.behavior = StartBindings.appBehavior(c);
        // The presenter is stored on the activity, and the step fragments later read it back
        // through completeAccountPresenter. This method therefore has to run before any step
        // fragment is injected.
        activity.setPresenter(module.providePresenter(new CompleteAccountPresenter(module.provideView(activity),
                completeAccountUseCases(c), CompleteAccountBindings.INSTANCE.provideUserChoices(),
                StartBindings.schedulerProvider(c))));
    }

    /**
     * This method is package-private so other bindings in this package can reuse it. Each call
     * builds a fresh set of use cases: the account loader and the account completer both use the
     * account service and account form, and the personal-identifier check needs no dependencies.
     */
    static CompleteAccountUseCases completeAccountUseCases(SingletonComponentImpl c) {
        return new CompleteAccountModule().provideUseCases(
                CompleteAccountBindings.INSTANCE.bindLoadAccount(new AuthenticatedAccountLoader.Impl(c.accountService(), StartBindings.accountForm(c))),
                CompleteAccountBindings.INSTANCE.bindCompleteAccount(
                        new AuthenticatedAccountUseCase.AuthenticatedAccountUseCaseImpl(c.accountService(), StartBindings.accountForm(c))),
                CompleteAccountBindings.INSTANCE.bindValidatePersonalIdentifier(new PersonalIdentifierValidation.PersonalIdentifierValidationImpl()));
    }

    /** The steps share the activity's choices and use cases (its scope), so they see the earlier steps' answers. */
    private static CompleteAccountPresenter completeAccountPresenter(Fragment step) {
        // The same requireActivity and cast rules as in signUpViewModel apply, and the result of
        // getPresenter is cast to CompleteAccountPresenter, so a presenter of another type would
        // throw.
        return (CompleteAccountPresenter) ((CompleteAccountActivity) step.requireActivity()).getPresenter();
    }

    public static void injectPhoneNumberStepFragment(SingletonComponentImpl c, PhoneNumberStepFragment fragment) {
        StartInjections.injectBaseFragment(c, fragment);
        // This read happens after the base step; the phone step builds no use cases of its own and
        // takes the user choices and use cases from this presenter.
        CompleteAccountPresenter account = completeAccountPresenter(fragment);
        PhoneNumberStepModule module = new PhoneNumberStepModule();
        fragment.setPresenter(module.providePresenter(new PhoneNumberStepPresenter(module.provideView(fragment),
                account.getUserChoices(), account.getUseCases(), StartBindings.appBehavior(c), StartBindings.schedulerProvider(c))));
    }

    public static void injectPersonalIdentifierStepFragment(SingletonComponentImpl c, PersonalIdentifierStepFragment fragment) {
        StartInjections.injectBaseFragment(c, fragment);
        // The personal-identifier step is wired exactly like the phone-number step, differing only
        // in its module and presenter type.
        CompleteAccountPresenter account = completeAccountPresenter(fragment);
        PersonalIdentifierStepModule module = new PersonalIdentifierStepModule();
        fragment.setPresenter(module.providePresenter(new PersonalIdentifierStepPresenter(module.provideView(fragment),
                account.getUserChoices(), account.getUseCases(), StartBindings.appBehavior(c), StartBindings.schedulerProvider(c))));
    }

    // the sponsor welcome screen

    public static void injectSponsoringFragment(SingletonComponentImpl c, Fragment fragment, SponsoringFragment instance) {
        // No base step runs here; the module's providers are chained instead.
        SponsoringModule module = new SponsoringModule();
        // The view side is derived from the fragment argument through the factory, while the
        // finished presenter is injected into the separate instance argument.
        SponsoringFragment sponsoring = SponsoringFragmentFactory.provideFragment(fragment);
        // The documents use case combines the sponsoring and attachment repositories. It is
        // wrapped by the module's use-case provider and then its repository provider before it
        // reaches the presenter.
        SponsoringPresenter presenter = new SponsoringPresenter(
                SponsoringFragmentDependencyProvider.provide(module, sponsoring),
                SponsoringRepositoryProvider.provide(module, SponsoringUseCaseProvider.provide(module,
                        new SponsoringDocumentsUseCaseImpl(c.sponsoringRepository(), c.attachmentRepository()))),
                StartBindings.schedulerProvider(c));
        SponsoringFragmentMembersInjector.injectPresenter(instance, SponsoringPresenterProvider.provide(module, presenter));
    }
}
