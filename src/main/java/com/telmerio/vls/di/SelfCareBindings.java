package com.telmerio.vls.di;

import android.graphics.Rect;

import com.telmerio.cyclocity.vls.core.utils.AndroidUtils;
import com.telmerio.cyclocity.vls.domain.sales.usecase.impl.LoadSalesUseCaseImpl;
import com.telmerio.vls.app.base.finalScreen.CommonFinalScreenFragment;
import com.telmerio.vls.app.selfcare.amountDisagree.SelfCareAmountDisagreeFragment;
import com.telmerio.vls.app.selfcare.list.SelfCareListActivity;
import com.telmerio.vls.app.selfcare.list.SelfCareListFragment;
import com.telmerio.vls.app.selfcare.list.SelfCareListFragmentMembersInjector;
import com.telmerio.vls.app.selfcare.list.SelfCareListModule;
import com.telmerio.vls.app.selfcare.list.SelfCareListPresenter;
import com.telmerio.vls.app.selfcare.paymentProof.SelfCarePaymentProofFragment;

import java.util.Calendar;

import app.finalscreen.FinalScreenPresenterImpl;
import app.invoice.SaleListUseCase;
import app.invoices.BalanceUseCase;
import app.invoices.ListUseCase;
import app.service.ProcessGateway;
import device.DisplayInfo;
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

    private SelfCareBindings() {
    }

    // the data layer under the part's jobs (not bound in DataBindings yet)

    /** The processes endpoint (app.repository2.ProcessesServiceImpl), with the device's display data. */
    static ProcessGateway processGateway(SingletonComponentImpl c) {
        return c.singleton("data.ProcessGateway", () -> new app.repository2.ProcessesServiceImpl(appBehavior(c),
                DataBindings.processApi(c), displayInfo(c), schedulerProvider(c)));
    }

    /** As app.di2.AppModule.provideDisplayInfo builds it (32-bit colour, screen size, UTC offset in minutes, sign inverted). */
    static DisplayInfo displayInfo(SingletonComponentImpl c) {
        return c.singleton("data.DisplayInfo", () -> {
            Rect screenSize = AndroidUtils.INSTANCE.getScreenBounds(c.application);
            int debugTime = -Calendar.getInstance().getTimeZone().getRawOffset() / 1000 / 60;
            return new DisplayInfo(32, true, screenSize.height(), screenSize.width(), debugTime);
        });
    }

    /** The transactions and sales (app.repository.CityConfigStore); the same instance as the payments part's. */
    static TransactionRepository transactionRepository(SingletonComponentImpl c) {
        return c.singleton("payments.TransactionRepository", () -> new app.repository.CityConfigStore(
                appBehavior(c), DataBindings.serviceRetrofit(c).create(app.remote.api.InvoiceApi.class),
                schedulerProvider(c)));
    }

    static SelfCareCaseUseCase selfCareCaseUseCase(SingletonComponentImpl c) {
        return new SelfCareCaseUseCase.SelfCareCaseUseCaseImpl(processGateway(c));
    }

    static SaleListUseCase loadSales(SingletonComponentImpl c) {
        return new LoadSalesUseCaseImpl(transactionRepository(c));
    }

    // the question tree (SelfCareListActivity hosts the self-care graph)

    static void injectSelfCareListActivity(SingletonComponentImpl c, SelfCareListActivity activity) {
        StartInjections.injectBaseActivity(c, activity);
    }

    static void injectSelfCareListFragment(SingletonComponentImpl c, SelfCareListFragment fragment) {
        StartInjections.injectBaseFragment(c, fragment);
        TransactionRepository transactions = transactionRepository(c);
        SelfCareListModule module = SelfCareListModule.INSTANCE;
        SelfCareListPresenter presenter = new SelfCareListPresenter(
                module.provideView(fragment),
                module.provideUseCases(
                        module.provideLoadOngoingTrips(new TripItemsUseCase.TripItemsUseCaseImpl(c.tripService(),
                                c.openDataService(), sessionView(c))),
                        new BalanceUseCase.GetInvoicesImpl(transactions),
                        module.provideLoadTransactions(new ListUseCase.ListUseCaseBuilder(transactions))),
                sessionView(c),
                schedulerProvider(c));
        SelfCareListFragmentMembersInjector.injectPresenter(fragment, module.providePresenter(presenter));
        SelfCareListFragmentMembersInjector.injectTracker(fragment, appBehavior(c));
        SelfCareListFragmentMembersInjector.injectPermissionChecker(fragment, c.permissionChecker());
    }

    // the OK / KO result of every flow

    static void injectFinalScreen(SingletonComponentImpl c, CommonFinalScreenFragment fragment) {
        StartInjections.injectBaseFragment(c, fragment);
        fragment.setPresenter(new FinalScreenPresenterImpl(fragment, appBehavior(c)));
        fragment.setBehavior(appBehavior(c));
    }

    // the sale lists: amount disagree, payment proof

    static void injectAmountDisagree(SingletonComponentImpl c, SelfCareAmountDisagreeFragment fragment) {
        StartInjections.injectBaseFragment(c, fragment);
        fragment.setPresenter(new app.selfcare2.SalesPresenter(fragment,
                new app.selfcare2.SelfCareModule.UseCasesHolder(loadSales(c), selfCareCaseUseCase(c)),
                schedulerProvider(c), sessionView(c)));
    }

    static void injectPaymentProof(SingletonComponentImpl c, SelfCarePaymentProofFragment fragment) {
        StartInjections.injectBaseFragment(c, fragment);
        PaymentProofModule module = new PaymentProofModule();
        fragment.setPresenter(module.bindPresenter(new SelfCarePaymentProofPresenter(module.bindView(fragment),
                module.providePaymentProofUseCases(loadSales(c),
                        module.bindGetTransactionProof(new TransactionDocumentQuery.TransactionDocumentRepositoryQuery(
                                transactionRepository(c))),
                        selfCareCaseUseCase(c)),
                schedulerProvider(c), sessionView(c))));
    }

    // the subscription lists: change the card, terminate a subscription, stop the tacit renewal

    static subscriptions.SubscriptionPeriodItemsFetcher loadSubscriptions(SingletonComponentImpl c) {
        return new subscriptions.SubscriptionPeriodItemsFetcher(c.subscriptionService(), c.offerService());
    }

    static void injectChangeSupport(SingletonComponentImpl c,
            com.telmerio.vls.app.selfcare.changeSupport.SelfCareChangeSupportFragment fragment) {
        StartInjections.injectBaseFragment(c, fragment);
        selfcare2.SelfCareModule module = new selfcare2.SelfCareModule();
        fragment.setPresenter(module.bindPresenter(new selfcare2.SelfCarePresenter(module.provideView(fragment),
                module.provideUseCases(module.bindLoadSubscriptions(loadSubscriptions(c))),
                schedulerProvider(c), sessionView(c))));
    }

    static void injectTerminateList(SingletonComponentImpl c,
            com.telmerio.vls.app.selfcare.subscription.terminate.SelfCareSubscriptionTerminateListFragment fragment) {
        StartInjections.injectBaseFragment(c, fragment);
        app.selfcare.terminate.TerminateSubscriptionsModule module = new app.selfcare.terminate.TerminateSubscriptionsModule();
        fragment.setPresenter(module.bindPresenter(new app.selfcare.terminate.TerminateSubscriptionsPresenter(
                module.provideView(fragment), module.provideUseCases(module.bindLoadSubscriptions(loadSubscriptions(c))),
                schedulerProvider(c), sessionView(c))));
    }

    static void injectRenewList(SingletonComponentImpl c,
            com.telmerio.vls.app.selfcare.subscription.renew.SelfCareRendaVikListFragment fragment) {
        StartInjections.injectBaseFragment(c, fragment);
        rendavik.RendaVikModule module = new rendavik.RendaVikModule();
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
        fragment.setPresenter(module.providePresenter(
                new com.telmerio.vls.app.selfcare.amountDisagree.detail.SelfCareAmountDisagreeDetailPresenter(
                        module.provideView(fragment),
                        module.provideUseCases(loadSubscriptions(c), selfCareCaseUseCase(c)),
                        sessionView(c), schedulerProvider(c))));
        fragment.setAnalytics(appBehavior(c));
    }

    // terminate a subscription: the comment, the case, the verdict (or the customer service shop)

    static domain.repository.ShopRepository shopRepository(SingletonComponentImpl c) {
        return c.singleton("map.ShopRepository", () -> new app.repository.ConnectivityMonitor(appBehavior(c),
                DataBindings.serviceRetrofit(c).create(app.remote.api.ShopApi.class), schedulerProvider(c)));
    }

    static void injectTerminateComment(SingletonComponentImpl c,
            com.telmerio.vls.app.selfcare.subscription.terminate.comment.SelfCareSubscriptionTerminateCommentFragment fragment) {
        StartInjections.injectBaseFragment(c, fragment);
        app.selfcare.terminate2.TerminateCommentModule module = new app.selfcare.terminate2.TerminateCommentModule();
        fragment.setPresenter(module.providePresenter(
                new com.telmerio.vls.app.selfcare.subscription.terminate.comment.SelfCareSubscriptionTerminateCommentPresenter(
                        module.provideView(fragment),
                        module.provideUseCases(selfCareCaseUseCase(c), new app.shop.crc.CrcShopProvider(shopRepository(c))),
                        appBehavior(c), sessionView(c), schedulerProvider(c))));
    }

    // a stolen bike: the kind of theft, then the deposit of the police report (or later, through the customer service)

    static void injectStolenBike(SingletonComponentImpl c,
            com.telmerio.vls.app.selfcare.stolenbike.SelfCareStolenBikeFragment fragment) {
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
        selfcare.attachment.PermissionCheckerMembers.injectChecker(fragment, c.permissionChecker());
    }

    // update the payment card (the pay screen, in card-edit mode)

    static void injectPayLoading(SingletonComponentImpl c,
            com.telmerio.vls.app.selfcare.pay.SelfcarePayLoadingFragment fragment) {
        StartInjections.injectBaseFragment(c, fragment);
        sylara.SelfcarePayLoadingMembersInjector.injectBehavior(fragment, appBehavior(c));
    }
}
