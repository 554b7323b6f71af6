/*
 * Builds the self-care screens' object graphs straight from the SingletonComponentImpl, with one
 * static inject method per screen and a few small helpers the screens share. The helpers differ in
 * lifetime: processGateway, transactionRepository and shopRepository delegate to the component or
 * to PaymentsBindings, while selfCareCaseUseCase, loadSales and loadSubscriptions construct a new
 * object on every call, so two screens never share a use case instance. Presenters reach their
 * fragments through a per-call module or a module's INSTANCE. The session view, scheduler provider
 * and app behavior are statically imported from StartBindings.
 */
package com.telmerio.vls.di;

import com.telmerio.cyclocity.vls.domain.sales.usecase.impl.LoadSalesUseCaseImpl;
import com.telmerio.vls.app.base.finalScreen.CommonFinalScreenFragment;
import com.telmerio.vls.app.selfcare.amountDisagree.SelfCareAmountDisagreeFragment;
import com.telmerio.vls.app.selfcare.list.SelfCareListActivity;
import com.telmerio.vls.app.selfcare.list.SelfCareListFragment;
import com.telmerio.vls.app.selfcare.list.SelfCareListFragmentMembersInjector;
import com.telmerio.vls.app.selfcare.list.SelfCareListModule;
import com.telmerio.vls.app.selfcare.list.SelfCareListPresenter;
import com.telmerio.vls.app.selfcare.paymentProof.SelfCarePaymentProofFragment;

import app.finalscreen.FinalScreenPresenterImpl;
import app.invoice.SaleListUseCase;
import app.invoices.BalanceUseCase;
import app.invoices.ListUseCase;
import app.service.ProcessGateway;
import domain.repository.TransactionRepository;
import domain.selfcare.SelfCareCaseUseCase;
import domain.selfcare.TripItemsUseCase;
import offer.TransactionDocumentQuery;
import paymentproof.PaymentProofModule;
import paymentproof.SelfCarePaymentProofPresenter;

import static com.telmerio.vls.di.StartBindings.appBehavior;
import static com.telmerio.vls.di.StartBindings.schedulerProvider;
import static com.telmerio.vls.di.StartBindings.sessionView;

/**
 * The self-care part's bindings and screen injections (group "part: self-care" of the components):
 * every self-care flow files its case through {@link #selfCareCaseUseCase} (the processes
 * endpoint). Each screen's inject method sets the base screen's fields first, as Hilt's generated
 * injector does, then the screen's own, built from the screen's module and @Inject constructors.
 */
final class SelfCareBindings {

    /**
     * Only static members; the private constructor prevents instantiation.
     */
    private SelfCareBindings() {
    }

    // the data layer under the part's jobs (not bound in DataBindings yet)

    /** The processes endpoint: the one instance the singleton component binds. */
    static ProcessGateway processGateway(SingletonComponentImpl c) {
        return c.processGateway();
    }

    /** The transactions and sales (app.repository.CityConfigStore); the payments part's instance. */
    static TransactionRepository transactionRepository(SingletonComponentImpl c) {
        // This delegates to the keyed payments binding, so the transaction lists here and in the
        // payments screens read the same store.
        return PaymentsBindings.transactionRepository(c);
    }

    static SelfCareCaseUseCase selfCareCaseUseCase(SingletonComponentImpl c) {
        // A new case use case is created per call, over the one process gateway, so each screen
        // holds its own wrapper around the shared endpoint.
        return new SelfCareCaseUseCase.SelfCareCaseUseCaseImpl(processGateway(c));
    }

    static SaleListUseCase loadSales(SingletonComponentImpl c) {
        // Also built fresh per call, over the shared transaction repository.
        return new LoadSalesUseCaseImpl(transactionRepository(c));
    }

    // the question tree (SelfCareListActivity hosts the self-care graph)

    static void injectSelfCareListActivity(SingletonComponentImpl c, SelfCareListActivity activity) {
        // The list activity only hosts the self-care graph and needs just the base activity
        // fields.
        StartInjections.injectBaseActivity(c, activity);
    }

    static void injectSelfCareListFragment(SingletonComponentImpl c, SelfCareListFragment fragment) {
        StartInjections.injectBaseFragment(c, fragment);
        // The repository is fetched once into a local so the balance and transaction-list use
        // cases below share one reference.
        TransactionRepository transactions = transactionRepository(c);
        // SelfCareListModule is used through its INSTANCE, so one module object serves every list
        // fragment injection, unlike the per-call modules elsewhere.
        SelfCareListModule module = SelfCareListModule.INSTANCE;
        // Three use cases feed the list. Ongoing trips come from the trip and open-data services
        // plus the session view, while the balance and the transaction list come from the shared
        // repository. The session view is passed both to the trips use case and to the presenter.
        SelfCareListPresenter presenter = new SelfCareListPresenter(
                module.provideView(fragment),
                module.provideUseCases(
                        module.provideLoadOngoingTrips(new TripItemsUseCase.TripItemsUseCaseImpl(c.tripService(),
                                c.openDataService(), sessionView(c))),
                        new BalanceUseCase.GetInvoicesImpl(transactions),
                        module.provideLoadTransactions(new ListUseCase.ListUseCaseBuilder(transactions))),
                sessionView(c),
                schedulerProvider(c));
        // After the presenter, the tracker slot receives the app behavior object and the
        // permission checker comes from the component.
        SelfCareListFragmentMembersInjector.injectPresenter(fragment, module.providePresenter(presenter));
        SelfCareListFragmentMembersInjector.injectTracker(fragment, appBehavior(c));
        SelfCareListFragmentMembersInjector.injectPermissionChecker(fragment, c.permissionChecker());
    }

    // the OK / KO result of every flow

    static void injectFinalScreen(SingletonComponentImpl c, CommonFinalScreenFragment fragment) {
        StartInjections.injectBaseFragment(c, fragment);
        // The final OK/KO screen builds its presenter directly, with no module, around the
        // fragment itself and the app behavior.
        fragment.setPresenter(new FinalScreenPresenterImpl(fragment, appBehavior(c)));
        fragment.setBehavior(appBehavior(c));
    }

    // the sale lists: amount disagree, payment proof

    static void injectAmountDisagree(SingletonComponentImpl c, SelfCareAmountDisagreeFragment fragment) {
        StartInjections.injectBaseFragment(c, fragment);
        // The amount-disagree list pairs a fresh sales loader with a fresh case use case; its
        // presenter takes the scheduler before the session view, the reverse of some other
        // presenters, so check each constructor's order.
        fragment.setPresenter(new app.selfcare2.SalesPresenter(fragment,
                new app.selfcare2.SelfCareModule.UseCasesHolder(loadSales(c), selfCareCaseUseCase(c)),
                schedulerProvider(c), sessionView(c)));
    }

    static void injectPaymentProof(SingletonComponentImpl c, SelfCarePaymentProofFragment fragment) {
        StartInjections.injectBaseFragment(c, fragment);
        PaymentProofModule module = new PaymentProofModule();
        // The payment proof screen's use cases are the sales list, the transaction proof document
        // read from the shared transaction repository, and the case use case, in that order.
        fragment.setPresenter(module.bindPresenter(new SelfCarePaymentProofPresenter(module.bindView(fragment),
                module.providePaymentProofUseCases(loadSales(c),
                        module.bindGetTransactionProof(new TransactionDocumentQuery.TransactionDocumentRepositoryQuery(
                                transactionRepository(c))),
                        selfCareCaseUseCase(c)),
                schedulerProvider(c), sessionView(c))));
    }

    // the subscription lists: change the card, terminate a subscription, stop the tacit renewal

    static subscriptions.SubscriptionPeriodItemsFetcher loadSubscriptions(SingletonComponentImpl c) {
        // Built per call from the subscription and offer services; the change-card, terminate,
        // renew and amount-disagree-detail screens each get their own.
        return new subscriptions.SubscriptionPeriodItemsFetcher(c.subscriptionService(), c.offerService());
    }

    static void injectChangeSupport(SingletonComponentImpl c,
            com.telmerio.vls.app.selfcare.changeSupport.SelfCareChangeSupportFragment fragment) {
        StartInjections.injectBaseFragment(c, fragment);
        selfcare2.SelfCareModule module = new selfcare2.SelfCareModule();
        // The change-card list only loads subscriptions; filing a case happens on its detail
        // screen.
        fragment.setPresenter(module.bindPresenter(new selfcare2.SelfCarePresenter(module.provideView(fragment),
                module.provideUseCases(module.bindLoadSubscriptions(loadSubscriptions(c))),
                schedulerProvider(c), sessionView(c))));
    }

    static void injectTerminateList(SingletonComponentImpl c,
            com.telmerio.vls.app.selfcare.subscription.terminate.SelfCareSubscriptionTerminateListFragment fragment) {
        StartInjections.injectBaseFragment(c, fragment);
        app.selfcare.terminate.TerminateSubscriptionsModule module = new app.selfcare.terminate.TerminateSubscriptionsModule();
        // Same shape as the change-card list, with the terminate module and presenter: one
        // subscription loader and no case use case.
        fragment.setPresenter(module.bindPresenter(new app.selfcare.terminate.TerminateSubscriptionsPresenter(
                module.provideView(fragment), module.provideUseCases(module.bindLoadSubscriptions(loadSubscriptions(c))),
                schedulerProvider(c), sessionView(c))));
    }

    static void injectRenewList(SingletonComponentImpl c,
            com.telmerio.vls.app.selfcare.subscription.renew.SelfCareRendaVikListFragment fragment) {
        StartInjections.injectBaseFragment(c, fragment);
        rendavik.RendaVikModule module = new rendavik.RendaVikModule();
        // The renewal list adds alerts looked up by account through the account service alongside
        // the subscription loader.
        fragment.setPresenter(module.bindPresenter(new rendavik.RendaVikPresenter(module.bindView(fragment),
                module.createUseCases(module.bindLoadSubscriptionsUseCase(loadSubscriptions(c)),
                        new app.subscriptions3.AlertsByAccount.AlertsByAccountImpl(c.accountService())),
                schedulerProvider(c), sessionView(c))));
    }

    // close the account

    static void injectUnsubscribe(SingletonComponentImpl c,
            com.telmerio.vls.app.selfcare.unsubscribe.SelfCareUnsubscribeFragment fragment) {
        StartInjections.injectBaseFragment(c, fragment);
        app.selfcare.SelfCareUnsubscribeModule module = new app.selfcare.SelfCareUnsubscribeModule();
        // Closing the account goes through the process gateway via CloseAccount, not through the
        // case use case.
        fragment.setPresenter(module.providePresenter(new app.selfcare.SelfCareUnsubscribePresenter(
                module.provideView(fragment),
                module.provideUseCases(new app.accounts.CloseAccount.Impl(processGateway(c))),
                sessionView(c), schedulerProvider(c))));
    }

    // the subscription proof; the amount-disagree detail

    static void injectSubscriptionProof(SingletonComponentImpl c,
            com.telmerio.vls.app.selfcare.subscription.proof.SelfCareCytaNiaFragment fragment) {
        StartInjections.injectBaseFragment(c, fragment);
        cytania.CytaNiaModule module = new cytania.CytaNiaModule();
        // The subscription proof screen downloads a receipt through the report service, alongside
        // the sales list and the case use case.
        fragment.setPresenter(module.bindPresenter(new cytania.CytaNiaPresenterImpl(module.provideView(fragment),
                module.provideUseCases(loadSales(c),
                        module.bindDownloadReceipt(new app.subscription.RepositoryBackedUseCase(c.reportService())),
                        selfCareCaseUseCase(c)),
                schedulerProvider(c), sessionView(c))));
    }

    static void injectAmountDisagreeDetail(SingletonComponentImpl c,
            com.telmerio.vls.app.selfcare.amountDisagree.detail.SelfCareAmountDisagreeDetailFragment fragment) {
        StartInjections.injectBaseFragment(c, fragment);
        app.selfcare.amountdisagree.AmountDisagreeDetailModule module = new app.selfcare.amountdisagree.AmountDisagreeDetailModule();
        // The detail screen reuses a fresh subscription loader with a case use case, and the app
        // behavior object is also set as its analytics after the presenter.
        fragment.setPresenter(module.providePresenter(
                new com.telmerio.vls.app.selfcare.amountDisagree.detail.SelfCareAmountDisagreeDetailPresenter(
                        module.provideView(fragment),
                        module.provideUseCases(loadSubscriptions(c), selfCareCaseUseCase(c)),
                        sessionView(c), schedulerProvider(c))));
        fragment.setAnalytics(appBehavior(c));
    }

    // terminate a subscription: the comment, the case, the verdict (or the customer service shop)

    static domain.repository.ShopRepository shopRepository(SingletonComponentImpl c) {
        // Delegates to the component, so the terminate comment screen uses whatever shop
        // repository the component holds.
        return c.shopRepository();
    }

    static void injectTerminateComment(SingletonComponentImpl c,
            com.telmerio.vls.app.selfcare.subscription.terminate.comment.SelfCareSubscriptionTerminateCommentFragment fragment) {
        StartInjections.injectBaseFragment(c, fragment);
        app.selfcare.terminate2.TerminateCommentModule module = new app.selfcare.terminate2.TerminateCommentModule();
        // The comment screen files the termination case and, through CrcShopProvider over the shop
        // repository, finds the customer service shop offered in its place.
        fragment.setPresenter(module.providePresenter(
                new com.telmerio.vls.app.selfcare.subscription.terminate.comment.SelfCareSubscriptionTerminateCommentPresenter(
                        module.provideView(fragment),
                        module.provideUseCases(selfCareCaseUseCase(c), new app.shop.crc.CrcShopProvider(shopRepository(c))),
                        appBehavior(c), sessionView(c), schedulerProvider(c))));
    }

    // a stolen bike: the kind of theft, then the deposit of the police report (or later, through the customer service)

    static void injectStolenBike(SingletonComponentImpl c,
            com.telmerio.vls.app.selfcare.stolenbike.SelfCareStolenBikeFragment fragment) {
        // The stolen-bike choice screen only needs base fields; the case is filed on the deposit
        // screen.
        StartInjections.injectBaseFragment(c, fragment);
    }

    static void injectDeposit(SingletonComponentImpl c,
            com.telmerio.vls.app.selfcare.stolenbike.deposit.SelfCareDepositFragment fragment) {
        StartInjections.injectBaseFragment(c, fragment);
        app.selfcare.deposit.DepositModule module = new app.selfcare.deposit.DepositModule();
        fragment.setPresenter(module.providePresenter(new com.telmerio.vls.app.selfcare.stolenbike.deposit.SelfCareDepositPresenter(
                module.provideView(fragment),
                module.provideDepositUseCases(new app.payment.GetAttachmentUseCase.GetAttachmentUseCaseImpl(c.attachmentRepository()),
                        module.provideSendSelfCareUseCase(new SelfCareCaseUseCase.SelfCareCaseUseCaseImpl(processGateway(c)))),
                sessionView(c), schedulerProvider(c))));
    }

    static void injectDepositAttachment(SingletonComponentImpl c,
            com.telmerio.vls.app.selfcare.stolenbike.deposit.attachment.SelfCareDepositAttachmentFragment fragment) {
        // Only the permission checker is set on this fragment; no base-fragment fields are set
        // here.
        selfcare.attachment.PermissionCheckerMembers.injectChecker(fragment, c.permissionChecker());
    }

    // update the payment card (the pay screen, in card-edit mode)

    static void injectPayLoading(SingletonComponentImpl c,
            com.telmerio.vls.app.selfcare.pay.SelfcarePayLoadingFragment fragment) {
        StartInjections.injectBaseFragment(c, fragment);
        // The loading screen's only own member is the behavior, set after the base fields.
        sylara.SelfcarePayLoadingMembersInjector.injectBehavior(fragment, appBehavior(c));
    }

    // amount disagree, corrected: the arrival station or time, the case, the verdict

    static void injectAmountDisagreeModify(SingletonComponentImpl c,
            com.telmerio.vls.app.selfcare.amountDisagree.modify.SelfCareAmountDisagreeModifyFragment fragment) {
        StartInjections.injectBaseFragment(c, fragment);
        selfcare.SelfCareModule module = new selfcare.SelfCareModule();
        // The corrected arrival station is picked from open-data stations, and the same app
        // behavior object is also set through setInjectedService afterwards.
        fragment.setPresenter(module.providePresenter(new selfcare.SelfCareAmountDisagreePresenterImpl(
                module.provideView(fragment),
                module.provideUseCases(new app.booking.OpenDataStationsUseCase(appBehavior(c), c.openDataService()),
                        selfCareCaseUseCase(c)),
                schedulerProvider(c), sessionView(c))));
        fragment.setInjectedService(appBehavior(c));
    }

    // stop the tacit renewal of a subscription: renewal off, then the case

    static void injectRenewDetail(SingletonComponentImpl c,
            com.telmerio.vls.app.selfcare.subscription.renew.detail.SelfCareRendaVikDetailFragment fragment) {
        StartInjections.injectBaseFragment(c, fragment);
        // The three dependencies are built into final locals so the anonymous RenewDetailUseCases
        // below can capture them; each getter returns the same object on every call.
        app.subscriptions2.PeriodStatusQuery statuses = new app.subscription.SubscriptionStatusUseCase(c.subscriptionService(), c.offerService());
        SelfCareCaseUseCase cases = selfCareCaseUseCase(c);
        app.subscriptions2.AutoRenewalQuery autoRenewal = new app.subscription.AutoRenewUseCase(c.subscriptionService());
        // The presenter is built without a module, and the use-case holder is an anonymous class
        // rather than a module-provided one.
        fragment.setPresenter(new renewal.SelfCareRenewDetailPresenter(fragment, new renewal.RenewDetailUseCases() {
            @Override
            public app.subscriptions2.PeriodStatusQuery getSubscriptionUseCase() {
                return statuses;
            }

            @Override
            public SelfCareCaseUseCase getAccountRepository() {
                return cases;
            }

            @Override
            public app.subscriptions2.AutoRenewalQuery getUpdateAutoRenewal() {
                return autoRenewal;
            }
        }, schedulerProvider(c), sessionView(c)));
    }

    // defective bike: the bike looked up by its number (the report screen has no members of its own)

    static void injectDefectBike(SingletonComponentImpl c, com.telmerio.vls.app.selfcare.evmeLia.SelfCareEvmeLiaBaseFragment screen) {
        StartInjections.injectBaseFragment(c, screen);
        // Other subclasses of the base fragment get only the base fields and return here, before
        // any module is created.
        if (!(screen instanceof com.telmerio.vls.app.selfcare.evmeLia.SelfCareEvmeLiaFragment)) {
            return;
        }
        com.telmerio.vls.app.selfcare.evmeLia.SelfCareEvmeLiaFragment fragment = (com.telmerio.vls.app.selfcare.evmeLia.SelfCareEvmeLiaFragment) screen;
        evmelia.EvmeLiaModule module = new evmelia.EvmeLiaModule();
        // The bike is looked up by its number through the bike service shared with the map part,
        // and the result is wrapped twice by the module: provideGetBike, then provideBikeWrapper.
        fragment.setPresenter(module.provideEvmeLiaPresenter(new evmelia.EvmeLiaPresenterImpl(module.provideView(fragment),
                module.provideBikeWrapper(module.provideGetBike(new app.bikes.BikeByNumber.BikeByNumberImpl(PaymentsBindings.bikeService(c)))),
                schedulerProvider(c))));
        fragment.setAppBehavior(appBehavior(c));
    }

    // no stand available: the nearest stations with free stands, the free minutes (via), the case

    static void injectNoStand(SingletonComponentImpl c,
            com.telmerio.vls.app.selfcare.noStandAvailable.SelfCareNoStandAvailableFragment fragment) {
        StartInjections.injectBaseFragment(c, fragment);
        // The module is a shared INSTANCE, not one made per injection.
        app.selfcare.inject.SelfCareModule module = app.selfcare.inject.SelfCareModule.INSTANCE;
        // the map part's instances
        app.service.StationService2 stations = MapScreenBindings.stationService(c);
        // The via service, like the station service, comes from MapScreenBindings, so this screen
        // sees the same stations and vias as the map.
        app.service.SubscriptionViaService vias = MapScreenBindings.viaService(c);
        // The tracker is set before the callback; the callback slot receives the presenter through
        // module.providePresenter.
        com.telmerio.vls.app.selfcare.noStandAvailable.SelfCareNoStandAvailableFragmentMembersInjector.injectTracker(fragment, appBehavior(c));
        com.telmerio.vls.app.selfcare.noStandAvailable.SelfCareNoStandAvailableFragmentMembersInjector.injectCallback(fragment,
                module.providePresenter(new app.selfcare.inject.SelfCarePresenterImpl(
                        module.provideView(fragment),
                        module.provideUseCases(
                                module.provideActivateViaSelfCareUseCase(new domain.selfcare.AddViaUseCase.AddViaUseCaseImpl(
                                        appBehavior(c), c.openDataService(), PaymentsBindings.bikeService(c), stations, vias)),
                                new domain.selfcare.ProximityStationUseCase.ProximityStationUseCaseImpl(appBehavior(c), c.openDataService()),
                                selfCareCaseUseCase(c)),
                        schedulerProvider(c), sessionView(c))));
    }

    // bike already returned: the station where the bike was left, then the case (its incident type)

    static void injectReturnedBike(SingletonComponentImpl c,
            com.telmerio.vls.app.selfcare.velviLor.SelfCareVelviLorStationFragment fragment) {
        StartInjections.injectBaseFragment(c, fragment);
        app.velvilor.VelviLorStationModule module = new app.velvilor.VelviLorStationModule();
        // Members go through VelviLorStationFragmentInjections. The presenter's station list comes
        // from open data and the case use case is fresh.
        app.velvilor.VelviLorStationFragmentInjections.setPresenter(fragment, module.providePresenter(
                new com.telmerio.vls.app.selfcare.velviLor.SelfCareVelviLorStationPresenter(
                        module.provideView(fragment),
                        module.provideDependencies(new app.booking.OpenDataStationsUseCase(appBehavior(c), c.openDataService()),
                                selfCareCaseUseCase(c)),
                        schedulerProvider(c), sessionView(c))));
        // The permission checker and the navigator slot, which receives the fused location source,
        // are set after the presenter.
        app.velvilor.VelviLorStationFragmentInjections.setPermissionChecker(fragment, c.permissionChecker());
        app.velvilor.VelviLorStationFragmentInjections.setNavigator(fragment, c.fusedLocationSource());
    }

    // change the card: the subscription's current card, then the change-badge screen

    static void injectChangeSupportDetail(SingletonComponentImpl c,
            com.telmerio.vls.app.selfcare.changeSupport.detail.SelfCareChangeSupportDetailFragment fragment) {
        StartInjections.injectBaseFragment(c, fragment);
        SelfCareCaseUseCase cases = selfCareCaseUseCase(c);
        app.subscriptions2.PeriodStatusQuery statuses = new app.subscription.SubscriptionStatusUseCase(c.subscriptionService(), c.offerService());
        // Like the renewal detail, this builds an anonymous use-case holder that captures the two
        // locals, with no module involved.
        fragment.setPresenter(new app.selfcare.changesupport.SelfCarePresenter(fragment, new subscription.detail.SubscriptionUseCases() {
            @Override
            public SelfCareCaseUseCase getAccountRepository() {
                return cases;
            }

            @Override
            public app.subscriptions2.PeriodStatusQuery getSubscriptionUseCase() {
                return statuses;
            }
        }, schedulerProvider(c), sessionView(c)));
    }
}
