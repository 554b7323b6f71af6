/*
 * Wires the account home and the screens opened from it. Each method runs the matching
 * StartInjections base step, sets any plain fields such as behavior, then builds the screen's
 * presenter and stores it through setPresenter. The presenter is built from use-case
 * implementations over the singleton component's services and repositories. Modules and use cases
 * are new on every call, so two screens share no use-case objects, only the component's services
 * beneath them. The base step always comes first, so the screen's own setup follows its inherited
 * fields.
 */
package com.telmerio.vls.di;

import com.telmerio.vls.app.account.AccountFragment;
import com.telmerio.vls.app.account.AccountPresenter;
import com.telmerio.vls.app.account.changeMail.ChangeMailActivity;
import com.telmerio.vls.app.account.changeMail.ChangeMailModule;
import com.telmerio.vls.app.account.changeMail.ChangeMailPresenterImpl;
import com.telmerio.vls.app.account.delete.DeleteAccountActivity;
import com.telmerio.vls.app.account.delete.DeleteAccountModule;
import com.telmerio.vls.app.account.delete.DeleteAccountPresenter;
import com.telmerio.vls.app.account.dialog.preferences.PreferencesDialog;
import com.telmerio.vls.app.account.edit.AccountEditActivity;
import com.telmerio.vls.app.account.edit.AccountEditPresenter;
import com.telmerio.vls.app.account.edit.AccountEditUseCases;
import com.telmerio.vls.app.account.dialog.preferences.PreferencesPresenter;
import com.telmerio.vls.app.account.favorite.FavoritesModule;
import com.telmerio.vls.app.account.favorite.FavoritesStationsActivity;
import com.telmerio.vls.app.account.favorite.FavoritesStationsPresenter;
import com.telmerio.vls.app.account.sponsorship.SponsorshipFragment;
import com.telmerio.vls.app.reward.invite.InviteFriendFragment;
import com.telmerio.vls.app.reward.invite.InviteFriendPresenter;

import account2.AccountModule;
import app.account.email.ChangeEmailUseCase;
import app.account.lookup.AccountByEmailUseCase;
import app.account.preferences.PreferencesModule;
import app.accounts.AccountOverview;
import app.accounts.CloseAccount;
import app.accounts.GetAccount;
import app.accounts.GetConfigurations;
import app.accounts.PatchAccountUseCase;
import app.booking.SubscriptionPeriodFetcher;
import app.rewards.usecases.ConsumeRewardPromoUseCaseImpl;
import app.rewards.usecases.RewardConfigurationsUseCaseImpl;
import invite.InviteFriendModule;
import app.stations.OpenDataStationsQuery;
import app.stations.StationBookmarkQuery;
import sponsorship.SponsorshipModule;
import sponsorship.SponsorshipPresenterImpl;
import rewards.UpdateRewardUseCase;
import sponsorship2.SponsorshipAction;

/**
 * The account part's screens (the account home and the screens it opens: favourite stations,
 * change of e-mail, account deletion, sponsorship), injected from the components' "part: account"
 * groups. Each method builds the screen's presenter from the @Inject constructors and the module
 * methods, as Dagger would, after the base screen's fields (StartInjections).
 */
public final class AccountHomeBindings {

    /**
     * The class holds static methods only and is never instantiated.
     */
    private AccountHomeBindings() {
    }

    // the account home

    public static void injectAccountFragment(SingletonComponentImpl c, AccountFragment fragment) {
        // This is the fragment variant of the base step, run before the fragment's own fields and
        // presenter are set.
        StartInjections.injectBaseFragment(c, fragment);
        AccountModule module = new AccountModule();
        fragment.behavior = StartBindings.appBehavior(c);
        fragment.didomi = StartBindings.didomi(c);
        // The presenter's dependency bundle has four pieces. Subscription periods come from the
        // subscription and offer services, the overview from account and rewards data, reward
        // configurations from the rewards repository, and account closing goes through the process
        // gateway.
        fragment.setPresenter(module.bindPresenter(new AccountPresenter(module.bindView(fragment),
                module.provideDependencies(
                        new SubscriptionPeriodFetcher(c.subscriptionService(), c.offerService()),
                        module.bindLoadData(new AccountOverview.Impl(c.accountService(), c.rewardsRepository())),
                        module.bindGetConfigurationsReward(new GetConfigurations.Impl(c.rewardsRepository())),
                        module.bindUnsubscribeAccount(new CloseAccount.Impl(c.processGateway()))),
                StartBindings.appBehavior(c), StartBindings.sessionView(c), StartBindings.schedulerProvider(c))));
    }


    // the preferences dialog (opt-ins, auto-spend of reward points)

    public static void injectPreferencesDialog(SingletonComponentImpl c, PreferencesDialog dialog) {
        // Dialogs use the dialog-fragment base step rather than the fragment one.
        StartInjections.injectBaseDialogFragment(c, dialog);
        PreferencesModule module = new PreferencesModule();
        // The account and reward are read from the dialog itself through the module, not from a
        // service. Changes go through the reward update interactor and account patching.
        dialog.setPresenter(module.providePreferencesPresenter(new PreferencesPresenter(module.provideAccount(dialog),
                module.provideReward(dialog), StartBindings.appBehavior(c), module.provideView(dialog),
                module.provideUseCases(module.provideUpdateRewardUseCase(new UpdateRewardUseCase.UpdateRewardInteractor(c.rewardsRepository())),
                        new PatchAccountUseCase.Impl(c.accountService())),
                StartBindings.schedulerProvider(c))));
    }

    // the account's address and phone

    public static void injectAccountEditActivity(SingletonComponentImpl c, AccountEditActivity activity) {
        StartInjections.injectBaseActivity(c, activity);
        // Both use cases are created once, before the anonymous class, so its getters return the
        // same two instances on every call.
        GetAccount getAccount = new GetAccount.Impl(c.accountService());
        PatchAccountUseCase patchAccount = new PatchAccountUseCase.Impl(c.accountService());
        activity.behavior = StartBindings.appBehavior(c);
        // The activity itself serves as the presenter's view, and no module is involved.
        activity.setPresenter(new AccountEditPresenter(activity, new AccountEditUseCases() {
            @Override
            public GetAccount getGetAccount() {
                return getAccount;
            }

            @Override
            public PatchAccountUseCase getPatchAccount() {
                return patchAccount;
            }
        }, StartBindings.sessionView(c), StartBindings.schedulerProvider(c)));
    }

    // favourite stations

    public static void injectFavoritesStationsActivity(SingletonComponentImpl c, FavoritesStationsActivity activity) {
        StartInjections.injectBaseActivity(c, activity);
        FavoritesModule module = new FavoritesModule();
        activity.behavior = StartBindings.appBehavior(c);
        // The activity's repository field and the bookmark query below both draw on
        // c.favoriteStationRepository().
        activity.repository = c.favoriteStationRepository();
        // Stations come from the account and open-data services, while bookmarks come from the
        // favourite-station repository.
        activity.setPresenter(module.providePresenter(new FavoritesStationsPresenter(module.provideView(activity),
                module.provideUseCases(new OpenDataStationsQuery.OpenDataStationsQueryImpl(c.accountService(), c.openDataService()),
                        new StationBookmarkQuery.StationBookmarkQueryImpl(c.favoriteStationRepository())),
                StartBindings.sessionView(c), StartBindings.schedulerProvider(c))));
    }

    // change of e-mail

    public static void injectChangeMailActivity(SingletonComponentImpl c, ChangeMailActivity activity) {
        StartInjections.injectBaseActivity(c, activity);
        ChangeMailModule module = new ChangeMailModule();
        // The e-mail change use case depends only on the process gateway.
        activity.setPresenter(module.providePresenter(new ChangeMailPresenterImpl(module.bindView(activity),
                module.provideUseCases(new ChangeEmailUseCase.Impl(c.processGateway())),
                StartBindings.sessionView(c), StartBindings.schedulerProvider(c))));
    }

    // account deletion

    public static void injectDeleteAccountActivity(SingletonComponentImpl c, DeleteAccountActivity activity) {
        StartInjections.injectBaseActivity(c, activity);
        DeleteAccountModule module = new DeleteAccountModule();
        // Looking up an account by e-mail needs both the account service and the user service.
        activity.setPresenter(module.bindPresenter(new DeleteAccountPresenter(module.bindView(activity),
                module.provideUseCases(new AccountByEmailUseCase.AccountByEmailUseCaseImpl(c.accountService(), c.userService())),
                StartBindings.schedulerProvider(c))));
    }

    // spend reward points to invite a friend

    public static void injectInviteFriendFragment(SingletonComponentImpl c, InviteFriendFragment fragment) {
        StartInjections.injectBaseFragment(c, fragment);
        InviteFriendModule module = new InviteFriendModule();
        // Both reward use cases read the same rewards repository, and consuming a promo also goes
        // through the process gateway.
        fragment.setPresenter(module.bindPresenter(new InviteFriendPresenter(module.bindView(fragment),
                module.provideUseCases(new RewardConfigurationsUseCaseImpl(c.rewardsRepository()),
                        new ConsumeRewardPromoUseCaseImpl(c.rewardsRepository(), c.processGateway())),
                StartBindings.sessionView(c), StartBindings.schedulerProvider(c))));
    }

    // sponsorship of a friend

    public static void injectSponsorshipFragment(SingletonComponentImpl c, SponsorshipFragment fragment) {
        StartInjections.injectBaseFragment(c, fragment);
        SponsorshipModule module = new SponsorshipModule();
        // The sponsorship action pairs the process gateway with the account form.
        fragment.setPresenter(module.bindPresenter(new SponsorshipPresenterImpl(module.bindView(fragment),
                module.provideUseCases(new SponsorshipAction.SponsorshipImpl(c.processGateway(), StartBindings.accountForm(c))),
                StartBindings.schedulerProvider(c))));
    }
}
