/*
 * Builds the object graphs of the payments, transaction detail, trips, station events, trip
 * detail, shop, regularize, trip end, trip defects, bike park and CAB screens by hand, with one
 * static inject method per screen. Each method first fills the base screen's fields through
 * StartInjections and then makes a fresh module. It wraps the screen through that module's
 * providers, assembles use cases over services from the SingletonComponentImpl, and finally hands
 * the presenter and other members to the screen through setters. Repositories that several screens
 * or parts use are requested from c.singleton under a string key rather than built inline.
 */
package com.telmerio.vls.di;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.telmerio.cyclocity.vls.domain.gartemex.usecase.impl.GetActivePageUseCaseImpl;
import com.telmerio.cyclocity.vls.domain.gartemex.usecase.impl.GetEventDetailsUseCaseImpl;
import com.telmerio.vls.app.gartemex.GarteMexFragment;
import com.telmerio.vls.app.gartemex.GarteMexFragmentProvider;
import com.telmerio.vls.app.gartemex.GarteMexFragmentViewProvider;
import com.telmerio.vls.app.gartemex.GarteMexGetActivePageUseCaseProvider;
import com.telmerio.vls.app.gartemex.GarteMexGetEventDetailsUseCaseProvider;
import com.telmerio.vls.app.gartemex.GarteMexModule;
import com.telmerio.vls.app.gartemex.GarteMexPresenter;
import com.telmerio.vls.app.gartemex.GarteMexPresenterInjector;
import com.telmerio.vls.app.gartemex.GarteMexPresenterProvider;
import com.telmerio.vls.app.gartemex.GarteMexViewModelProvider;
import com.telmerio.vls.app.payments.PaymentsFragment;
import com.telmerio.vls.app.payments.PaymentsPresenter;
import com.telmerio.vls.app.payments.transaction.TransactionCacheProvider;
import com.telmerio.vls.app.payments.transaction.TransactionControllerProvider;
import com.telmerio.vls.app.payments.transaction.TransactionDetailActivity;
import com.telmerio.vls.app.payments.transaction.TransactionDetailActivityProvider;
import com.telmerio.vls.app.payments.transaction.TransactionDetailModule;
import com.telmerio.vls.app.payments.transaction.TransactionDetailPresenter;
import com.telmerio.vls.app.payments.transaction.TransactionInteractorProvider;
import com.telmerio.vls.app.payments.transaction.TransactionMapperProvider;
import com.telmerio.vls.app.payments.transaction.TransactionMembersInjector;
import com.telmerio.vls.app.payments.transaction.TransactionNavigatorProvider;
import com.telmerio.vls.app.payments.transaction.TransactionRepositoryProvider;
import com.telmerio.vls.app.payments.transaction.TransactionStoreProvider;
import com.telmerio.vls.app.payments.transaction.TransactionView;
import com.telmerio.vls.app.trips.TripsFragment;
import com.telmerio.vls.app.trips.TripsPresenter;

import com.telmerio.cyclocity.vls.domain.trips.details.usecase.impl.LoadDataUseCaseImpl;
import com.telmerio.vls.app.gartemex.GarteMexActivity;
import com.telmerio.vls.app.shop.detail.ShopActivity;
import com.telmerio.vls.app.shop.detail.ShopActivityFieldInjector;
import com.telmerio.vls.app.shop.detail.ShopActivityProvider;
import com.telmerio.vls.app.shop.detail.ShopModule;
import com.telmerio.vls.app.shop.detail.ShopPresenter;
import com.telmerio.vls.app.shop.detail.ShopPresenterProvider;
import com.telmerio.vls.app.shop.detail.ShopProvider;
import com.telmerio.vls.app.shop.detail.ShopViewProvider;
import com.telmerio.vls.app.trips.details.CombinedUseCaseFactory;
import com.telmerio.vls.app.trips.details.LoadDataUseCaseFactory;
import com.telmerio.vls.app.trips.details.SecondaryUseCaseFactory;
import com.telmerio.vls.app.trips.details.TripActivity;
import com.telmerio.vls.app.trips.details.TripActivityFactory;
import com.telmerio.vls.app.trips.details.TripActivityFields;
import com.telmerio.vls.app.trips.details.TripItemFactory;
import com.telmerio.vls.app.trips.details.TripModule;
import com.telmerio.vls.app.trips.details.TripNavigatorFactory;
import com.telmerio.vls.app.trips.details.TripPresenter;
import com.telmerio.vls.app.trips.details.TripPresenterFactory;

import app.rewards.RewardsConfigQueryImpl;
import app.accounts.GetAccount;
import app.booking.SubscriptionPeriodFetcher;
import app.extensions.BundleExtensionsKtKt;
import app.mapper3.DefectTypeMapper;
import app.remote.api.DefectTypeApi;
import app.repository.TripRepositoryImpl;
import com.telmerio.vls.app.payments.regularize.RegularizeActivity;
import com.telmerio.vls.app.payments.regularize.RegularizeActivityProvider;
import com.telmerio.vls.app.payments.regularize.RegularizeControllerProvider;
import com.telmerio.vls.app.payments.regularize.RegularizeInteractorProvider;
import com.telmerio.vls.app.payments.regularize.RegularizeMembersInjector;
import com.telmerio.vls.app.payments.regularize.RegularizeModule;
import com.telmerio.vls.app.payments.regularize.RegularizeNavigatorProvider;
import com.telmerio.vls.app.payments.regularize.RegularizePresenter;
import com.telmerio.vls.app.payments.regularize.RegularizeRepositoryProvider;
import com.telmerio.vls.app.payments.regularize.RegularizeServiceFactory;
import com.telmerio.vls.app.trips.defects.TripDefectsFragment;
import com.telmerio.vls.app.trips.defects.TripDefectsPresenter;
import com.telmerio.vls.app.trips.end.TripEndDialog;
import com.telmerio.vls.app.trips.end.TripEndPresenter;
import defect.usecase.BikeDefectTypesProvider;
import defect.usecase.CreateDefectInteractor;
import domain.selfcare.SelfCareCaseUseCase;
import fetchoffers.FetchOffersUseCase;
import payment.PaymentUseCase;
import tripdefects.TripDefectsDialog;
import tripdefects.TripDefectsModule;
import tripend.TripEndDialogCaster;
import tripend.TripEndModule;
import app.park.ParkLookup;
import app.park.ParkMatch;
import app.park.di.ParkActivityCaster;
import app.park.di.ParkModule;
import com.telmerio.vls.app.park.ParkFragment;
import com.telmerio.vls.app.park.ParkPresenter;
import app.invoices.BalanceUseCase;
import app.invoices.TransactionsUseCase;
import app.trips.TripsFragmentProvider;
import app.trips.TripsInteractorProvider;
import app.trips.TripsModule;
import app.trips.TripsPresenterProvider;
import app.trips.TripsRepositoryProvider;
import app.trips.TripsRequestProvider;
import app.trips.TripsSetters;
import app.trips2.TripsRepository;
import app.ui.payments.PaymentRequestProvider;
import app.ui.payments.PaymentResultProvider;
import app.ui.payments.PaymentsFragmentModelProvider;
import app.ui.payments.PaymentsFragmentProvider;
import app.ui.payments.PaymentsFragmentSetters;
import app.ui.payments.PaymentsInteractorProvider;
import app.ui.payments.PaymentsModule;
import app.ui.payments.PaymentsPresenterProvider;
import offer.OfferQuery;
import offer.SubscriptionQuery;
import offer.TransactionDocumentQuery;
import offer.TransactionQuery;

/**
 * Part "payments": the injection of the payments, transaction, trips and station events screens,
 * built from their modules and static helpers the way Dagger's generated code would (the
 * components delegate to these in their "part: payments" groups). App-wide instances come from
 * the start group (StartBindings) and the data layer (DataBindings).
 */
final class PaymentsBindings {

    /**
     * Holds only static helpers, so the private constructor keeps it from being instantiated.
     */
    private PaymentsBindings() {
    }

    // the data layer under the part's jobs (not bound in DataBindings yet)

    static domain.repository.TransactionRepository transactionRepository(SingletonComponentImpl c) {
        // The lambda defers construction to c.singleton, so the InvoiceApi implementation is only
        // created from the service Retrofit instance when the supplier is invoked. Every caller
        // asks under the key "payments.TransactionRepository", including
        // SelfCareBindings.transactionRepository, so changing the key splits the payments and
        // self-care screens onto different stores.
        return c.singleton("payments.TransactionRepository", () -> new app.repository.CityConfigStore(
                StartBindings.appBehavior(c), DataBindings.serviceRetrofit(c).create(app.remote.api.InvoiceApi.class),
                StartBindings.schedulerProvider(c)));
    }

    /** The same instance as the map part's (its singleton key). */
    static app.service.BikeService bikeService(SingletonComponentImpl c) {
        // The key "map.BikeService" is deliberately the map part's key, so this binding and the
        // map part's must agree on what gets built. The bikes repository here combines the bike
        // API, the scheduler and the BikeMapper singleton.
        return c.singleton("map.BikeService", () -> new app.repository2.BikesRepository(StartBindings.appBehavior(c),
                DataBindings.bikeApi(c), StartBindings.schedulerProvider(c), app.mapper4.BikeMapper.INSTANCE));
    }

    static app.service.EventService eventService(SingletonComponentImpl c) {
        // injectGarteMexFragment calls this twice, once per use case, and both calls pass the same
        // key, so both use cases are given what c.singleton returns for "payments.EventService".
        return c.singleton("payments.EventService", () -> new app.repository2.GarteMexRepository(
                StartBindings.appBehavior(c), DataBindings.eventApi(c), StartBindings.schedulerProvider(c)));
    }

    // payments (J27)

    static void injectPaymentsFragment(FragmentComponentImpl c, PaymentsFragment fragment) {
        // Base-screen fields are set before the screen's own, the same order every inject method
        // here follows.
        StartInjections.injectBaseFragment(c.app, fragment);
        SingletonComponentImpl app = c.app;
        PaymentsModule module = new PaymentsModule();
        // The screen used to build the graph comes from the component's c.fragment, while the
        // setters at the end write to the fragment argument, so the two are expected to be the
        // same object.
        PaymentsFragment screen = PaymentsFragmentProvider.provide(c.fragment);
        // Both payments use cases sit over the keyed transaction repository. The balance one reads
        // invoices only, and the transactions one also needs the offer service.
        BalanceUseCase balance = PaymentRequestProvider.provide(module,
                new BalanceUseCase.GetInvoicesImpl(transactionRepository(app)));
        TransactionsUseCase transactions = PaymentResultProvider.provide(module,
                new TransactionsUseCase.TransactionsUseCaseImpl(transactionRepository(app),
                        app.offerService()));
        // The presenter's interactor takes the balance use case first and the transactions use
        // case second, matching PaymentsInteractorProvider.provide's parameter order.
        PaymentsPresenter presenter = new PaymentsPresenter(
                PaymentsFragmentModelProvider.provide(module, screen),
                PaymentsInteractorProvider.provide(module, balance, transactions),
                StartBindings.accountManager(app), StartBindings.schedulerProvider(app));
        // The presenter reaches the fragment only through PaymentsPresenterProvider, so anything
        // that provider wraps around it is what the fragment holds.
        PaymentsFragmentSetters.setPresenter(fragment, PaymentsPresenterProvider.provide(module, presenter));
        // The app behavior object doubles as the fragment's navigator.
        PaymentsFragmentSetters.setNavigator(fragment, StartBindings.appBehavior(app));
    }

    // transaction detail (J28)

    static void injectTransactionDetailActivity(ActivityComponentImpl c, TransactionDetailActivity activity) {
        StartInjections.injectBaseActivity(c.app, activity);
        SingletonComponentImpl app = c.app;
        TransactionDetailModule module = new TransactionDetailModule();
        // The activity is taken from c.activity and cast through the provider, and the controller
        // is later set on the activity argument.
        TransactionDetailActivity screen = TransactionDetailActivityProvider.provideTransactionDetailActivity(c.activity);
        // The view the presenter talks to is whatever the navigator provider returns for this
        // activity.
        TransactionView view = TransactionNavigatorProvider.provideNavigator(module, screen);
        // Four queries feed the detail screen. The transaction and its proof document both read
        // the keyed transaction repository, while the offer and subscription queries read the
        // component's offer and subscription services. Each query is passed through its own
        // provider before reaching the interactor.
        TransactionQuery transaction = TransactionCacheProvider.provideCache(
                new TransactionQuery.TransactionRepositoryQuery(transactionRepository(app)));
        TransactionDocumentQuery proof = TransactionMapperProvider.provideMapper(
                new TransactionDocumentQuery.TransactionDocumentRepositoryQuery(transactionRepository(app)));
        OfferQuery offer = TransactionRepositoryProvider.provideRepository(
                new OfferQuery.OfferRepositoryQuery(app.offerService()));
        SubscriptionQuery subscription = TransactionStoreProvider.provideStore(
                new SubscriptionQuery.SubscriptionRepositoryQuery(app.subscriptionService()));
        // The interactor's arguments run transaction, proof, offer, subscription, and swapping two
        // of the same type would compile only if their types matched, so keep this order.
        TransactionDetailPresenter presenter = new TransactionDetailPresenter(view,
                TransactionInteractorProvider.provideInteractor(module, transaction, proof, offer, subscription),
                StartBindings.accountManager(app), StartBindings.schedulerProvider(app));
        // The controller is set last, once the presenter and its interactor exist.
        TransactionMembersInjector.setController(activity, TransactionControllerProvider.provideController(module, presenter));
    }

    // trips (J34)

    static void injectTripsFragment(FragmentComponentImpl c, TripsFragment fragment) {
        StartInjections.injectBaseFragment(c.app, fragment);
        SingletonComponentImpl app = c.app;
        TripsModule module = new TripsModule();
        // As in the payments screen, the graph is built from c.fragment and the setters target the
        // fragment argument.
        TripsFragment screen = TripsFragmentProvider.provide(c.fragment);
        // The trips data path nests three wrappers: a TripsRepository over the trip service,
        // passed through TripsRequestProvider, whose result goes through TripsRepositoryProvider
        // before reaching the presenter.
        TripsPresenter presenter = new TripsPresenter(
                TripsInteractorProvider.provide(module, screen),
                TripsRepositoryProvider.provide(module,
                        TripsRequestProvider.provide(module, new TripsRepository(app.tripService()))),
                StartBindings.accountManager(app), StartBindings.schedulerProvider(app));
        TripsSetters.setPresenter(fragment, TripsPresenterProvider.provide(module, presenter));
        // Like the payments fragment, the trips fragment navigates through the app behavior
        // object.
        TripsSetters.setNavigator(fragment, StartBindings.appBehavior(app));
    }

    // station events (J33)

    static void injectGarteMexFragment(FragmentComponentImpl c, GarteMexFragment fragment) {
        StartInjections.injectBaseFragment(c.app, fragment);
        SingletonComponentImpl app = c.app;
        GarteMexModule module = new GarteMexModule();
        GarteMexFragment screen = GarteMexFragmentProvider.provideFragment(c.fragment);
        // The view model holds two use cases, the active page and the event details, and both are
        // built over the same keyed event service. Unlike most presenters here, this one receives
        // no account manager.
        GarteMexPresenter presenter = new GarteMexPresenter(
                GarteMexFragmentViewProvider.provideFragmentView(module, screen),
                GarteMexViewModelProvider.provideViewModel(module,
                        GarteMexGetActivePageUseCaseProvider.provideGetActivePageUseCase(module,
                                new GetActivePageUseCaseImpl(eventService(app))),
                        GarteMexGetEventDetailsUseCaseProvider.provideGetEventDetailsUseCase(module,
                                new GetEventDetailsUseCaseImpl(eventService(app)))),
                StartBindings.schedulerProvider(app));
        // The presenter is handed over through GarteMexPresenterInjector rather than a setter on
        // the fragment itself.
        GarteMexPresenterInjector.injectPresenter(fragment, GarteMexPresenterProvider.providePresenter(module, presenter));
    }

    // station events screen (J33): base fields only

    static void injectGarteMexActivity(ActivityComponentImpl c, GarteMexActivity activity) {
        // The station events activity needs nothing beyond the base activity fields; its content
        // comes from the fragment injected above.
        StartInjections.injectBaseActivity(c.app, activity);
    }

    // trip detail (J35)

    static void injectTripActivity(ActivityComponentImpl c, TripActivity activity) {
        StartInjections.injectBaseActivity(c.app, activity);
        SingletonComponentImpl app = c.app;
        TripModule module = new TripModule();
        // The trip activity is obtained from c.activity, and the same screen object feeds both the
        // navigator and the trip item providers below.
        TripActivity screen = TripActivityFactory.provideTripActivity(c.activity);
        // CombinedUseCase joins two inputs. The primary load use case reads open data,
        // subscriptions and offers, and the secondary one reads the rewards configuration from the
        // component's rewards repository.
        TripPresenter presenter = new TripPresenter(
                TripNavigatorFactory.provideTripNavigator(module, screen),
                CombinedUseCaseFactory.provideCombinedUseCase(module,
                        LoadDataUseCaseFactory.provideLoadDataUseCase(module, new LoadDataUseCaseImpl(
                                app.openDataService(), app.subscriptionService(),
                                app.offerService())),
                        SecondaryUseCaseFactory.provideSecondaryUseCase(module,
                                new RewardsConfigQueryImpl(app.rewardsRepository()))),
                TripItemFactory.provideTripItem(module, screen),
                StartBindings.accountManager(app), StartBindings.appBehavior(app),
                StartBindings.schedulerProvider(app));
        // Three members are set after the presenter is built: the behavior, the presenter through
        // provideTripView, and injectNavigator, which receives the rewards repository object as it
        // stands.
        TripActivityFields.injectBehavior(activity, StartBindings.appBehavior(app));
        TripActivityFields.injectPresenter(activity, TripPresenterFactory.provideTripView(module, presenter));
        TripActivityFields.injectNavigator(activity, app.rewardsRepository());
    }

    // shop detail (J32)

    static void injectShopActivity(ActivityComponentImpl c, ShopActivity activity) {
        // The shop detail screen takes nothing from the component apart from the base activity
        // fields; its presenter is built from the screen alone.
        StartInjections.injectBaseActivity(c.app, activity);
        ShopModule module = new ShopModule();
        ShopActivity screen = ShopActivityProvider.provideShopActivity(c.activity);
        // The view and the shop both come from the same screen, so the shop shown is whatever the
        // activity itself supplies.
        ShopPresenter presenter = new ShopPresenter(ShopViewProvider.provideShopView(module, screen),
                ShopProvider.provideShop(module, screen));
        ShopActivityFieldInjector.injectPresenter(activity, ShopPresenterProvider.provideShopPresenter(module, presenter));
    }

    // regularize a rejected transaction (J30)

    static void injectRegularizeActivity(ActivityComponentImpl c, RegularizeActivity activity) {
        StartInjections.injectBaseActivity(c.app, activity);
        SingletonComponentImpl app = c.app;
        RegularizeModule module = new RegularizeModule();
        RegularizeActivity screen = RegularizeActivityProvider.provideRegularizeActivity(c.activity);
        // The interactor combines three things: the account read through GetAccount over the
        // account service, and the payment and self-care case use cases, which share the
        // component's process gateway.
        RegularizePresenter presenter = new RegularizePresenter(
                RegularizeNavigatorProvider.provideNavigator(module, screen),
                RegularizeInteractorProvider.provideInteractor(module, new GetAccount.Impl(app.accountService()),
                        RegularizeRepositoryProvider.provideRepository(new PaymentUseCase.PaymentUseCaseImpl(app.processGateway())),
                        RegularizeServiceFactory.provideSelfCareCaseUseCase(
                                new SelfCareCaseUseCase.SelfCareCaseUseCaseImpl(app.processGateway()))),
                StartBindings.accountManager(app), StartBindings.schedulerProvider(app));
        // The router is the app behavior object, and it is set before the controller, which wraps
        // the presenter.
        RegularizeMembersInjector.setRouter(activity, StartBindings.appBehavior(app));
        RegularizeMembersInjector.setController(activity, RegularizeControllerProvider.provideController(module, presenter));
    }

    // trip end (J38): the dialog NavigationFragment shows on a trip-ended message

    static void injectTripEndDialog(FragmentComponentImpl c, TripEndDialog dialog) {
        // A dialog fragment gets the dialog-specific base injection rather than
        // injectBaseFragment.
        StartInjections.injectBaseDialogFragment(c.app, dialog);
        SingletonComponentImpl app = c.app;
        TripEndModule module = new TripEndModule();
        // TripEndDialogCaster turns the component's c.fragment into the dialog type, and the
        // arguments below are read from that object.
        TripEndDialog screen = TripEndDialogCaster.INSTANCE.asTripEndDialog(c.fragment);
        // requireArguments throws IllegalStateException when the dialog has no arguments bundle,
        // so whoever shows the dialog must attach the trip-ended notification before injection
        // runs. The notification is read once here and passed into the presenter's constructor.
        TripEndPresenter presenter = new TripEndPresenter(module.bindView(screen),
                module.provideUseCases(new SubscriptionPeriodFetcher(app.subscriptionService(), app.offerService()),
                        new FetchOffersUseCase(bikeService(app)), new RewardsConfigQueryImpl(app.rewardsRepository())),
                BundleExtensionsKtKt.getTripEndedNotification(screen.requireArguments()),
                StartBindings.appBehavior(app), StartBindings.accountManager(app), StartBindings.schedulerProvider(app));
        // The presenter is set directly on the dialog through the module's bindPresenter.
        dialog.setPresenter(module.bindPresenter(presenter));
    }

    // trip defect report (J36/J37)

    static void injectTripDefectsDialog(FragmentComponentImpl c, TripDefectsDialog dialog) {
        // The defects dialog only gets base dialog fields; the report logic lives in
        // TripDefectsFragment.
        StartInjections.injectBaseDialogFragment(c.app, dialog);
    }

    static void injectTripDefectsFragment(FragmentComponentImpl c, TripDefectsFragment fragment) {
        StartInjections.injectBaseFragment(c.app, fragment);
        SingletonComponentImpl app = c.app;
        TripDefectsModule module = new TripDefectsModule();
        // Here the view is bound from the fragment argument directly, with no provider over the
        // component's fragment.
        TripDefectsPresenter presenter = new TripDefectsPresenter(module.provideView(fragment),
                module.provideUseCases(
                        module.bindLoadData(new BikeDefectTypesProvider(new TripRepositoryImpl(StartBindings.appBehavior(app),
                                DataBindings.serviceRetrofit(app).create(DefectTypeApi.class), StartBindings.schedulerProvider(app),
                                DefectTypeMapper.INSTANCE), bikeService(app))),
                        module.bindCreateDefect(new CreateDefectInteractor(app.processGateway()))),
                StartBindings.accountManager(app), StartBindings.schedulerProvider(app));
        fragment.setPresenter(module.providePresenter(presenter));
    }

    // bike park detail, open the gate (J31): the module reads the park from ParkActivity's intent

    static void injectParkFragment(FragmentComponentImpl c, ParkFragment fragment) {
        StartInjections.injectBaseFragment(c.app, fragment);
        SingletonComponentImpl app = c.app;
        ParkModule module = new ParkModule();
        // The one park repository is shared by the lookup and the gate-opening use cases within
        // this injection.
        domain.repository.ParkRepository parks = SubscribeBindings.parkRepository(app);
        // requireActivity throws IllegalStateException if the fragment is not attached, so this
        // must run while the fragment sits in its host. The park data is then taken from that host
        // activity through ParkActivityCaster.
        ParkPresenter presenter = new ParkPresenter(module.provideParkView(fragment),
                module.provideParkUseCases(StartBindings.accountForm(app),
                        module.bindLoadParkUseCase(new ParkLookup.ParkLookupImpl(parks)),
                        module.bindOpenParkUseCase(new ParkMatch.ParkMatchImpl(parks, StartBindings.appBehavior(app)))),
                module.provideOpenDataPark(ParkActivityCaster.INSTANCE.asParkActivity(fragment.requireActivity())),
                StartBindings.sessionView(app), StartBindings.schedulerProvider(app));
        // After the presenter, four members are set in turn: the behavior, the permission checker
        // and the fused location source, all from the singleton component.
        fragment.setPresenter(module.bindParkPresenter(presenter));
        fragment.setBehavior(StartBindings.appBehavior(app));
        fragment.setMPermissionChecker(app.permissionChecker());
        fragment.setMyLocationSource(app.fusedLocationSource());
    }

    // declare a found or abandoned bike (J39): from the contact screen (nav_cab) or the self-care list

    static void injectCABFragment(FragmentComponentImpl c, com.telmerio.vls.app.cab.CABFragment fragment) {
        // The component is read first only to name it; the base fields are still set before any
        // screen-specific object is built.
        SingletonComponentImpl sc = c.app;
        StartInjections.injectBaseFragment(sc, fragment);
        app.cab.CabModule module = new app.cab.CabModule();
        com.telmerio.vls.app.cab.CABFragment screen = app.cab.CABFragmentProvider.provideCABFragment(c.fragment);
        // The address lookup and the send use case below both get MapPartBindings.placeService, so
        // both resolve addresses through the same place service.
        app.address.AddressLookup addresses = app.cab.CABAdapterProvider.provideCABAdapter(module,
                new app.address.AddressLookup.GoogleAddressLookup(MapPartBindings.placeService(sc)));
        // The last argument is computed from the screen at injection time, so it reflects the
        // arguments the fragment had when injected, not any set later.
        com.telmerio.vls.app.cab.CABPresenter presenter = new com.telmerio.vls.app.cab.CABPresenter(
                app.cab.CABRouterProvider.provideCABRouter(module, screen),
                app.cab.CABInteractorProvider.provideCABInteractor(module, addresses,
                        app.cab.SendCABUseCaseProvider.provideSendCABUseCase(module,
                                new com.telmerio.cyclocity.vls.domain.cab.usecase.SendCABUseCase.SendCABUseCaseImpl(
                                        sc.processGateway(), MapPartBindings.placeService(sc)))),
                StartBindings.sessionView(sc), StartBindings.schedulerProvider(sc), module.hasCabArguments(screen));
        // The setter names are used as they stand: the presenter-factory slot receives the app
        // behavior object and the navigator slot receives the fused location source.
        app.cab.CABFragmentSetters.setPresenterFactory(fragment, StartBindings.appBehavior(sc));
        app.cab.CABFragmentSetters.setNavigator(fragment, sc.fusedLocationSource());
        app.cab.CABFragmentSetters.setPermissionChecker(fragment, sc.permissionChecker());
        // The CAB presenter is set last, after the location and permission members it may rely on.
        app.cab.CABFragmentSetters.setCABPresenter(fragment, app.cab.CABPresenterProvider.provideCABPresenter(module, presenter));
    }
}
