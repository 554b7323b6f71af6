/*
 * Builds each subscribe-area screen's presenter and other injected fields by hand. Data services
 * come from the singleton component, and the wizard's shared use cases come from the
 * activity-retained component. The retained pieces go through retained(), which creates each one
 * on its first request and then hands back the same object for that retained component. As a
 * result, the wizard activity, its presenter and every step fragment work on one SubscribeUseCase,
 * one SubscriptionPaymentUseCase and one AlveLio. Every inject method runs StartInjections' base
 * injection first and only then assigns the screen's own fields.
 */
package com.telmerio.vls.di;

import android.app.Activity;

import com.telmerio.cyclocity.vls.core.domain.model.offers.Offer;
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.PeriodItem;
import com.telmerio.cyclocity.vls.domain.subscribe.SubscribeAction;
import com.telmerio.vls.app.offers.OffersFragment;
import com.telmerio.vls.app.offers.OffersPresenter;
import com.telmerio.vls.app.offers.groups.GroupsOffersFragment;
import com.telmerio.vls.app.offers.groups.GroupsOffersPresenter;
import com.telmerio.vls.app.pay.step.authorization.AuthorizationFragment;
import com.telmerio.vls.app.pay.step.flexcheckout.FlexCheckoutFragment;
import com.telmerio.vls.app.pay.step.flexcheckout.FlexCheckoutPresenter;
import com.telmerio.vls.app.subscribe.RenewalOffersActivity;
import com.telmerio.vls.app.subscribe.SubscribeActivity;
import com.telmerio.vls.app.subscribe.SubscribeActivityMembersInjector;
import com.telmerio.vls.app.subscribe.SubscribeActivityResolver;
import com.telmerio.vls.app.subscribe.SubscribeBaseActivity;
import com.telmerio.vls.app.subscribe.SubscribeContract;
import com.telmerio.vls.app.subscribe.SubscribeDataModule;
import com.telmerio.vls.app.subscribe.SubscribeModule;
import com.telmerio.vls.app.subscribe.SubscribePresenter;
import com.telmerio.vls.app.subscribe.SubscribeView;
import com.telmerio.vls.app.subscribe.changeBadge.ChangeBadgeActivity;
import com.telmerio.vls.app.subscribe.changeBadge.ChangeBadgeFieldInjector;
import com.telmerio.vls.app.subscribe.step.badge.BadgeStepFragment;
import com.telmerio.vls.app.subscribe.step.badge.BadgeStepPresenter;
import com.telmerio.vls.app.subscribe.step.badgeNumber.BadgeNumberStepFragment;
import com.telmerio.vls.app.subscribe.step.badgeNumber.BadgeNumberStepPresenter;
import com.telmerio.vls.app.subscribe.step.delivery.DeliveryStepFragment;
import com.telmerio.vls.app.subscribe.step.delivery.DeliveryStepPresenter;
import com.telmerio.vls.app.subscribe.step.done.DoneStepFragment;
import com.telmerio.vls.app.subscribe.step.offer.OfferStepFragment;
import com.telmerio.vls.app.subscribe.step.offer.OfferStepPresenter;
import com.telmerio.vls.app.subscribe.step.payment.PaymentStepFragment;
import com.telmerio.vls.app.subscribe.step.payment.PaymentStepPresenter;
import com.telmerio.vls.app.subscribe.step.supplement.SupplementStepFragment;
import com.telmerio.vls.app.subscribe.step.proofs.DraraVexFragment;
import com.telmerio.vls.app.subscribe.step.proofs.DraraVexPresenter;
import com.telmerio.vls.app.subscribe.step.deliveryAddress.DeliveryAddressStepFragment;
import com.telmerio.vls.app.subscribe.step.deliveryAddress.DeliveryAddressStepPresenter;
import com.telmerio.vls.app.subscribe.step.shops.ShopsStepFragment;
import com.telmerio.vls.app.subscribe.step.shops.ShopsStepPresenter;
import com.telmerio.vls.app.subscribe.step.park.ParkStepFragment;
import com.telmerio.vls.app.subscribe.step.park.ParkStepPresenter;
import com.telmerio.vls.app.subscribe.step.supplement.SupplementStepPresenter;
import com.telmerio.vls.app.subscriptions.SubscriptionsFragment;
import com.telmerio.vls.app.subscriptions.SubscriptionsPresenter;
import com.telmerio.vls.app.subscriptions.details.SubscriptionActivity;
import com.telmerio.vls.app.subscriptions.details.SubscriptionModule;
import com.telmerio.vls.app.subscriptions.details.SubscriptionPresenter;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.Supplier;

import account.AccountAddressUpdate;
import alvelio.AlveLio;
import app.payment.GetAttachmentUseCase;
import app.payment.GetBalanceUseCase;
import app.payment.GetTransactionsUseCase;
import deliveryaddress.DeliveryAddressUseCases;
import draravex.DraraVexModule;
import app.dorteto.DorteToModule;
import app.park.OpenParksQuery;
import parking.OfferOptionsPresenter;
import subscribe.park.ParkStepModule;
import app.accounts.GetAccount;
import app.badges.GetBadgeDetails;
import app.badgenumber.BadgeNumberStepInjections;
import app.badgenumber.BadgeNumberStepModule;
import app.badgenumber.BadgeNumberStepPresenterFactory;
import app.badgenumber.BadgeNumberStepViewFactory;
import app.checkout.CheckoutModule;
import app.delivery2.DeliveryModule;
import app.offers3.OffersModule;
import app.subscribe.done.DoneStepFragmentInjection;
import app.offers.OffersCguUseCase;
import app.subscribe.payment.PaymentStepModule;
import app.subscribe.tracking.SubscribeUseCase;
import app.subscriptions.SubscriptionsModule;
import app.subscribe.tracking.SubscriptionPaymentUseCase;
import app.subscription.AutoRenewUseCase;
import app.subscription.RepositoryBackedUseCase;
import app.subscription.SubscriptionStatusUseCase;
import app.subscriptions3.AlertsByAccount;
import app.subscriptions3.AllItemsSource;
import app.subscriptions3.OffersByGroup;
import app.subscriptions3.OffersByGroupAndAccount;
import app.subscriptions3.OffersBySubscription;
import app.supplement.SupplementStepModule;
import app.stations.query.StationFetchUseCaseImpl;
import app.stations.query.StationItemsUseCaseImpl;
import badge.BadgeStepModule;
import checkout.CheckoutInfosUseCase;
import delivery.DeliveryUseCase;
import checkout.CheckoutProcessUseCase;
import groupings.GroupingsUseCase;
import groups.offers.GroupsOffersModule;
import shops.ShopListLoader;
import subscribe.SubscribeInteractor;
import subscribe.SubscriptionProcessor;
import subscribe.offer.OfferStepModule;
import subscriptions.SubscriptionPeriodItemsFetcher;
import subscribe.SubscriptionRulesProcessor;

import static com.telmerio.vls.di.StartBindings.accountForm;
import static com.telmerio.vls.di.StartBindings.appBehavior;
import static com.telmerio.vls.di.StartBindings.schedulerProvider;
import static com.telmerio.vls.di.StartBindings.sessionView;

/**
 * The subscribe part's bindings and screen injections (offers, the subscribe wizard and its steps,
 * pay, subscriptions), called from the components' "part: subscribe" groups. Like Hilt's generated
 * code, each injection builds the screen's presenter from the @Inject constructors and the module
 * methods (SubscribeModule, SubscribeDataModule, the steps' modules).
 *
 * SubscribeDataModule is installed in the activity-retained component: the wizard's loaded state
 * (SubscribeInteractor), its pricing (SubscriptionRulesProcessor) and the user's choices (AlveLio)
 * are one instance for the wizard activity and all its steps, kept here per retained component.
 */
public final class SubscribeBindings {

    /**
     * One module object is reused for every wizard activity and step; each provide call is handed
     * the activity or presenter it works from, so the per-screen values come from those arguments.
     */
    private static final SubscribeModule SUBSCRIBE_MODULE = new SubscribeModule();

    /** The activity-retained instances, per retained component. */
    private static final Map<ActivityRetainedComponentImpl, Map<String, Object>> RETAINED = new WeakHashMap<>();

    /**
     * Only static members, so no instance is ever made.
     */
    private SubscribeBindings() {
    }

    /**
     * Keyed by retained component and then by a fixed string per provider method; for example, the
     * first loadData(r) creates r's inner map, misses "SubscribeUseCase", builds it, and every
     * later loadData(r) returns that stored object.
     */
    @SuppressWarnings("unchecked")
    private static synchronized <T> T retained(ActivityRetainedComponentImpl r, String key, Supplier<T> create) {
        // The class-wide lock covers the supplier too; a nested call from inside a supplier
        // (loadData building loadPackage) runs on the same thread and re-enters the lock, which
        // Java monitors allow.
        Map<String, Object> scope = RETAINED.computeIfAbsent(r, k -> new HashMap<>());
        // Lookup and insert are separate steps rather than HashMap.computeIfAbsent, because a
        // supplier may add another key to this same map while it runs (loadData's supplier stores
        // "SubscriptionPaymentUseCase"), and HashMap rejects changes made inside its own
        // computeIfAbsent.
        Object value = scope.get(key);
        // A supplier that yields null stores null, so the next call runs it again.
        if (value == null) {
            value = create.get();
            scope.put(key, value);
        }
        // Each key is used by one provider method only, so the stored object has the type that
        // method asks for; a mismatch would surface as a ClassCastException in the caller.
        return (T) value;
    }

    // --- the data layer the part's use cases stand on

    static app.service.OfferService offerService(SingletonComponentImpl c) {
        // These forwarders just return what the singleton component gives, so every screen and use
        // case built here shares the component's objects.
        return c.offerService();
    }

    static app.service.SubscriptionService subscriptionService(SingletonComponentImpl c) {
        return c.subscriptionService();
    }

    static app.service.CampaignService campaignService(SingletonComponentImpl c) {
        return c.campaignService();
    }

    static domain.repository.CheckoutRepository checkoutRepository(SingletonComponentImpl c) {
        return c.checkoutRepository();
    }

    static app.service.ReportService reportService(SingletonComponentImpl c) {
        return c.reportService();
    }

    // --- activity-retained: the wizard's state (SubscribeDataModule)

    public static SubscriptionPaymentUseCase loadPackage(ActivityRetainedComponentImpl r) {
        // The pricing processor is built once per retained component and wrapped by the data
        // module; loadData passes this same instance into its interactor, so the wizard and its
        // steps see one set of prices.
        return retained(r, "SubscriptionPaymentUseCase", () -> SubscribeDataModule.INSTANCE.provideLoadPackage(
                new SubscriptionRulesProcessor(offerService(r.app))));
    }

    public static SubscribeUseCase loadData(ActivityRetainedComponentImpl r) {
        // Calls loadPackage(r) while being created, so asking for loadData first also creates and
        // stores the SubscriptionPaymentUseCase under its own key.
        return retained(r, "SubscribeUseCase", () -> SubscribeDataModule.INSTANCE.provideLoadData(
                new SubscribeInteractor(r.app.accountService(), offerService(r.app), subscriptionService(r.app),
                        loadPackage(r))));
    }

    public static AlveLio userChoices(ActivityRetainedComponentImpl r) {
        // One choices object per retained component: a choice made in one step is read by the next
        // step and by the wizard activity, since all of them receive this instance.
        return retained(r, "AlveLio", SubscribeDataModule.INSTANCE::provideUserChoices);
    }

    public static app.offers2.OfferSupplementUseCase loadItems(ActivityRetainedComponentImpl r) {
        // Shared by the supplement step only, but kept per retained component like the rest of the
        // wizard's state.
        return retained(r, "OfferSupplementUseCase", () -> SubscribeDataModule.INSTANCE.provideRepository(
                new StationItemsUseCaseImpl(offerService(r.app))));
    }

    /** The shops, one repository app-wide (the map part binds it). */
    public static app.shops.ShopsLoader loadShops(ActivityRetainedComponentImpl r) {
        // The loader is kept per retained component; what it wraps comes from the singleton
        // component's shopRepository.
        return retained(r, "ShopsLoader", () -> SubscribeDataModule.INSTANCE.provideOffersRepository(
                new ShopListLoader(r.app.shopRepository())));
    }

    // --- the wizard (SubscribeModule)

    private static SubscribeBaseActivity subscribeActivity(Activity activity) {
        // Every wizard value below is read through this resolved activity, so the same resolver
        // decides the view, offer, period and action for the activity and its steps.
        return SubscribeActivityResolver.INSTANCE.toSubscribeActivity(activity);
    }

    /**
     * Builds a new presenter on each call, while the use cases and choices it gets are the
     * retained ones; the offer, period item and action are read from the activity at the time of
     * injection.
     */
    private static SubscribeContract subscribeContract(ActivityComponentImpl a) {
        SubscribeBaseActivity activity = subscribeActivity(a.activity);
        SubscribeView view = SUBSCRIBE_MODULE.provideView(activity);
        Offer offer = SUBSCRIBE_MODULE.provideOffer(activity);
        PeriodItem periodItem = SUBSCRIBE_MODULE.providePeriodItem(activity);
        SubscribeAction action = SUBSCRIBE_MODULE.provideSubscribeAction(activity);
        // provideUseCases receives the retained loadData and loadPackage, the same objects the
        // step presenters get.
        SubscribePresenter presenter = new SubscribePresenter(view,
                SUBSCRIBE_MODULE.provideUseCases(loadData(a.retained), loadPackage(a.retained)),
                userChoices(a.retained), offer, periodItem, sessionView(a.app), schedulerProvider(a.app), action);
        return SUBSCRIBE_MODULE.provideContract(presenter);
    }

    public static void injectSubscribeActivity(ActivityComponentImpl a, SubscribeActivity activity) {
        // Base injection comes first so the shared activity fields are set before the
        // subscribe-specific ones.
        StartInjections.injectBaseActivity(a.app, activity);
        SubscribeActivityMembersInjector.injectNavigator(activity, campaignService(a.app));
        SubscribeActivityMembersInjector.injectPresenter(activity, subscribeContract(a));
        // This is the same AlveLio instance the presenter received just above, so the activity and
        // presenter read one set of choices.
        SubscribeActivityMembersInjector.injectOffersConfig(activity, userChoices(a.retained));
    }

    public static void injectChangeBadgeActivity(ActivityComponentImpl a, ChangeBadgeActivity activity) {
        StartInjections.injectBaseActivity(a.app, activity);
        // Shares the wizard's contract building, so this screen gets a SubscribePresenter over the
        // same retained use cases and choices.
        ChangeBadgeFieldInjector.injectPresenter(activity, subscribeContract(a));
        ChangeBadgeFieldInjector.injectFactory(activity, userChoices(a.retained));
        ChangeBadgeFieldInjector.injectNavigator(activity, campaignService(a.app));
    }

    public static void injectRenewalOffersActivity(ActivityComponentImpl a, RenewalOffersActivity activity) {
        // Needs nothing beyond the base activity fields.
        StartInjections.injectBaseActivity(a.app, activity);
    }

    // --- the wizard's steps

    private static SubscribeAction subscribeAction(FragmentComponentImpl f) {
        // Steps reach the hosting wizard activity through their activity component, so each step
        // reads the same action the wizard presenter got.
        return SUBSCRIBE_MODULE.provideSubscribeAction(subscribeActivity(f.activityComponent.activity));
    }

    public static void injectOfferStepFragment(FragmentComponentImpl f, OfferStepFragment fragment) {
        StartInjections.injectBaseFragment(f.app, fragment);
        ActivityRetainedComponentImpl r = f.activityComponent.retained;
        OfferStepModule module = new OfferStepModule();
        // A new module per injection; the presenter's data provider wraps the retained loadData
        // and loadPackage, so prices computed here are the ones the other steps show.
        fragment.presenter = module.providePresenter(new OfferStepPresenter(module.provideView(fragment),
                module.provideDataProvider(loadData(r), loadPackage(r)), userChoices(r), schedulerProvider(f.app),
                subscribeAction(f)));
    }

    public static void injectDoneStepFragment(FragmentComponentImpl f, DoneStepFragment fragment) {
        StartInjections.injectBaseFragment(f.app, fragment);
        // The tracker is the retained SubscribeUseCase, the same one the earlier steps filled in.
        DoneStepFragmentInjection.setAction(fragment, subscribeAction(f));
        DoneStepFragmentInjection.setTracker(fragment, loadData(f.activityComponent.retained));
    }

    public static void injectPaymentStepFragment(FragmentComponentImpl f, PaymentStepFragment fragment) {
        StartInjections.injectBaseFragment(f.app, fragment);
        SingletonComponentImpl c = f.app;
        ActivityRetainedComponentImpl r = f.activityComponent.retained;
        PaymentStepModule module = new PaymentStepModule();
        // Resolved once here because provideIsSubscribing needs the activity itself, not only the
        // action.
        SubscribeBaseActivity activity = subscribeActivity(f.activityComponent.activity);
        // Besides the shared use cases, the payment use cases get a terms download, a subscription
        // submitter over the process gateway and an account reader, all new per injection.
        fragment.presenter = module.providePresenter(new PaymentStepPresenter(module.providePaymentView(fragment),
                module.providePaymentUseCases(loadData(r), loadPackage(r),
                        module.provideDownloadCgau(new OffersCguUseCase.OffersCguUseCaseImpl(offerService(c))),
                        module.provideSubscribeOffer(new SubscriptionProcessor(c.processGateway())),
                        new GetAccount.Impl(c.accountService())),
                userChoices(r), appBehavior(c), schedulerProvider(c), subscribeAction(f),
                SUBSCRIBE_MODULE.provideIsSubscribing(activity)));
        // The fragment gets the same choices and behavior objects as its presenter, so both see
        // the same values.
        fragment.userChoices = userChoices(r);
        fragment.behavior = appBehavior(c);
    }

    public static void injectBadgeNumberStepFragment(FragmentComponentImpl f, BadgeNumberStepFragment fragment) {
        StartInjections.injectBaseFragment(f.app, fragment);
        BadgeNumberStepModule module = new BadgeNumberStepModule();
        // This step gets only the view and the shared choices, so it reads and writes AlveLio
        // without loading anything.
        BadgeNumberStepInjections.setPresenter(fragment, BadgeNumberStepPresenterFactory.newInstance(module,
                new BadgeNumberStepPresenter(BadgeNumberStepViewFactory.newInstance(module, fragment),
                        userChoices(f.activityComponent.retained))));
    }

    public static void injectBadgeStepFragment(FragmentComponentImpl f, BadgeStepFragment fragment) {
        StartInjections.injectBaseFragment(f.app, fragment);
        ActivityRetainedComponentImpl r = f.activityComponent.retained;
        BadgeStepModule module = new BadgeStepModule();
        // The badge logo loader is new per injection; the data and pricing use cases are the
        // retained ones.
        fragment.presenter = module.bindPresenter(new BadgeStepPresenter(module.bindView(fragment),
                module.provideBadgeStepUseCases(loadData(r), loadPackage(r),
                        module.bindBadgeLogo(new GetBadgeDetails.GetBadgeDetailsImpl(offerService(f.app)))),
                userChoices(r), schedulerProvider(f.app), subscribeAction(f)));
    }

    public static void injectDeliveryStepFragment(FragmentComponentImpl f, DeliveryStepFragment fragment) {
        StartInjections.injectBaseFragment(f.app, fragment);
        ActivityRetainedComponentImpl r = f.activityComponent.retained;
        DeliveryModule module = new DeliveryModule();
        // The only step besides the shops step that also receives the retained shops loader.
        fragment.presenter = module.bindPresenter(new DeliveryStepPresenter(module.bindView(fragment),
                module.provideUseCases(loadData(r), loadPackage(r),
                        module.bindDeliveries(new DeliveryUseCase(offerService(f.app))), loadShops(r)),
                userChoices(r), schedulerProvider(f.app), subscribeAction(f)));
    }

    public static void injectSupplementStepFragment(FragmentComponentImpl f, SupplementStepFragment fragment) {
        StartInjections.injectBaseFragment(f.app, fragment);
        ActivityRetainedComponentImpl r = f.activityComponent.retained;
        SupplementStepModule module = new SupplementStepModule();
        // provideSupplement reads from the fragment itself, so the presenter is built after base
        // injection and is only then assigned to the fragment.
        SupplementStepPresenter presenter = new SupplementStepPresenter(module.bindView(fragment),
                module.provideDependencies(loadData(r), loadItems(r),
                        module.bindLoadItemLogo(new StationFetchUseCaseImpl(offerService(f.app))), loadPackage(r)),
                userChoices(r), module.provideSupplement(fragment), schedulerProvider(f.app), subscribeAction(f));
        fragment.presenter = module.bindPresenter(presenter);
    }

    public static void injectShopsStepFragment(FragmentComponentImpl f, ShopsStepFragment fragment) {
        StartInjections.injectBaseFragment(f.app, fragment);
        ActivityRetainedComponentImpl r = f.activityComponent.retained;
        DorteToModule module = new DorteToModule();
        // Unlike most steps, this presenter gets no step action, only data, shops, choices and
        // schedulers.
        fragment.presenter = module.providePresenter(new ShopsStepPresenter(module.provideView(fragment),
                module.provideShopsProvider(loadData(r), loadShops(r)), userChoices(r), schedulerProvider(f.app)));
    }

    /** The parks, one repository app-wide. */
    static domain.repository.ParkRepository parkRepository(SingletonComponentImpl c) {
        // Created on the first call and kept by the singleton component under this key; the API
        // comes from the shared Retrofit instance, so every park step reuses one repository.
        return c.singleton("ParkRepository", () -> new app.repository.ParkRepository(appBehavior(c),
                DataBindings.serviceRetrofit(c).create(app.remote.api.ParkApi.class), schedulerProvider(c)));
    }

    public static void injectParkStepFragment(FragmentComponentImpl f, ParkStepFragment fragment) {
        StartInjections.injectBaseFragment(f.app, fragment);
        ActivityRetainedComponentImpl r = f.activityComponent.retained;
        ParkStepModule module = new ParkStepModule();
        // The parks query and the park options loader are new per injection, while the data and
        // pricing use cases stay the retained ones.
        fragment.presenter = module.bindController(new ParkStepPresenter(module.provideView(fragment),
                module.provideStepDependencies(loadData(r), loadPackage(r),
                        module.bindLoadParks(new OpenParksQuery.OpenParksQueryImpl(parkRepository(f.app))),
                        module.bindParksOptions(new OfferOptionsPresenter(offerService(f.app)))),
                userChoices(r), schedulerProvider(f.app), subscribeAction(f)));
    }

    public static void injectDraraVexFragment(FragmentComponentImpl f, DraraVexFragment fragment) {
        StartInjections.injectBaseFragment(f.app, fragment);
        SingletonComponentImpl c = f.app;
        ActivityRetainedComponentImpl r = f.activityComponent.retained;
        DraraVexModule module = new DraraVexModule();
        // The proof models share the retained SubscribeUseCase; the upload and delete use cases
        // both read the singleton component's attachment repository.
        fragment.presenter = module.providePresenter(new DraraVexPresenter(module.provideView(fragment),
                module.provideDraraVexModels(loadData(r),
                        module.provideDownloadProofModel(new GetTransactionsUseCase.GetTransactionsUseCaseImpl(offerService(c))),
                        module.provideUploadProof(new GetAttachmentUseCase.GetAttachmentUseCaseImpl(c.attachmentRepository())),
                        module.provideDeleteProof(new GetBalanceUseCase.GetBalanceUseCaseImpl(c.attachmentRepository()))),
                userChoices(r), schedulerProvider(c)));
        // Set after the presenter because the presenter does not take the permission checker; only
        // the fragment uses it.
        fragment.mPermissionChecker = c.permissionChecker();
    }

    public static void injectDeliveryAddressStepFragment(FragmentComponentImpl f, DeliveryAddressStepFragment fragment) {
        StartInjections.injectBaseFragment(f.app, fragment);
        SingletonComponentImpl c = f.app;
        ActivityRetainedComponentImpl r = f.activityComponent.retained;
        // Made once per injection, so the anonymous use-cases object below always returns this
        // same updater.
        AccountAddressUpdate updateAddress = new AccountAddressUpdate.AccountAddressRepositoryUpdate(c.accountService());
        fragment.presenter = new DeliveryAddressStepPresenter(fragment, new DeliveryAddressUseCases() {
            @Override
            public SubscribeUseCase getSubscribeUseCase() {
                // Goes back to retained() on each call and so returns the one stored
                // SubscribeUseCase, not a new one.
                return loadData(r);
            }

            @Override
            public AccountAddressUpdate getUpdateAddress() {
                return updateAddress;
            }
        }, schedulerProvider(c));
        fragment.behavior = appBehavior(c);
    }

    // --- offers

    public static void injectOffersFragment(FragmentComponentImpl f, OffersFragment fragment) {
        // Offers screens are outside the wizard: nothing here comes from the retained component,
        // only from the singleton component.
        StartInjections.injectBaseFragment(f.app, fragment);
        SingletonComponentImpl c = f.app;
        OffersModule module = new OffersModule();
        // Six use cases are built, each a new wrapper over the offer or account service.
        fragment.presenter = new OffersPresenter(module.provideView(fragment),
                module.provideUseCases(
                        module.provideGetAllOffers(new OffersBySubscription.OffersBySubscriptionImpl(offerService(c))),
                        module.provideGetAlerts(new AlertsByAccount.AlertsByAccountImpl(c.accountService())),
                        new GetAccount.Impl(c.accountService()),
                        module.provideGetEligibleOffers(new OffersByGroupAndAccount.OffersByGroupAndAccountImpl(c.accountService())),
                        module.provideGetAllOffersGroup(new OffersByGroup.OffersByGroupImpl(offerService(c))),
                        module.provideGetBikeModels(new AllItemsSource.AllItemsSourceImpl(offerService(c)))),
                sessionView(c), schedulerProvider(c));
    }

    public static void injectGroupsOffersFragment(FragmentComponentImpl f, GroupsOffersFragment fragment) {
        StartInjections.injectBaseFragment(f.app, fragment);
        GroupsOffersModule module = new GroupsOffersModule();
        // The groupings use case is wrapped twice by the module, first as the loader and then as
        // its provider.
        fragment.presenter = module.providePresenter(new GroupsOffersPresenter(module.provideView(fragment),
                module.provideGetGroupsProvider(module.provideGetGroups(
                        new GroupingsUseCase.GroupingsUseCaseImpl(offerService(f.app)))),
                schedulerProvider(f.app)));
    }

    // --- pay

    public static void injectAuthorizationFragment(FragmentComponentImpl f, AuthorizationFragment fragment) {
        // Needs only the base fragment fields.
        StartInjections.injectBaseFragment(f.app, fragment);
    }

    public static void injectFlexCheckoutFragment(FragmentComponentImpl f, FlexCheckoutFragment fragment) {
        StartInjections.injectBaseFragment(f.app, fragment);
        SingletonComponentImpl c = f.app;
        CheckoutModule module = new CheckoutModule();
        // Both checkout use cases read the same account form from the singleton component, so info
        // loading and processing see one form.
        fragment.presenter = module.bindPresenter(new FlexCheckoutPresenter(module.provideView(fragment),
                module.provideUseCases(
                        module.bindCheckoutInfosUseCase(new CheckoutInfosUseCase.AuthenticatedCheckoutInfosUseCase(
                                checkoutRepository(c), accountForm(c))),
                        new CheckoutProcessUseCase.ProcessesCheckoutUseCaseImpl(c.processGateway(), accountForm(c))),
                schedulerProvider(c), appBehavior(c)));
    }

    // --- subscriptions

    public static void injectSubscriptionsFragment(FragmentComponentImpl f, SubscriptionsFragment fragment) {
        StartInjections.injectBaseFragment(f.app, fragment);
        SingletonComponentImpl c = f.app;
        SubscriptionsModule module = new SubscriptionsModule();
        // The subscriptions list loader reads both the subscription and offer services to build
        // its items.
        fragment.presenter = module.bindPresenter(new SubscriptionsPresenter(module.provideView(fragment),
                module.provideUseCases(module.bindLoadSubscriptions(
                        new SubscriptionPeriodItemsFetcher(subscriptionService(c), offerService(c)))),
                sessionView(c), schedulerProvider(c)));
    }

    public static void injectSubscriptionActivity(ActivityComponentImpl a, SubscriptionActivity activity) {
        StartInjections.injectBaseActivity(a.app, activity);
        SingletonComponentImpl c = a.app;
        SubscriptionModule module = new SubscriptionModule();
        // Tracker and permission checker are set before the presenter is built; the presenter
        // takes neither of them.
        activity.tracker = appBehavior(c);
        activity.permissionChecker = c.permissionChecker();
        // The period item is read from the activity at injection, and the three use cases are new
        // per injection over the singleton component's services.
        activity.presenter = module.provideSubscriptionActions(new SubscriptionPresenter(module.provideView(activity),
                module.providePeriodItem(activity),
                module.provideUseCases(
                        module.provideDownloadReceipt(new RepositoryBackedUseCase(reportService(c))),
                        module.provideLoadSubscriptionDetails(new SubscriptionStatusUseCase(subscriptionService(c), offerService(c))),
                        module.provideUpdateAutoRenewal(new AutoRenewUseCase(subscriptionService(c)))),
                sessionView(c), schedulerProvider(c)));
    }
}
