/*
 * Builds the content repositories once per app component and wires each content screen's presenter
 * by hand from its module's provide methods. Every inject method first fills the base members
 * through StartInjections. It then builds the use case and wraps it with the module. Finally it
 * sets the presenter on the fragment, either directly or through a members or field-setter helper.
 * Repositories go through c.singleton, so all screens share them, while use cases and presenters
 * are new on every injection. The email and news-detail screens also cast the host activity to
 * read data from it.
 */
package com.telmerio.vls.di;

import android.app.Activity;

import com.telmerio.vls.app.contactus.ContactUsFragment;
import com.telmerio.vls.app.contactus.ContactUsPresenter;
import com.telmerio.vls.app.faqs.FaqsActivity;
import com.telmerio.vls.app.faqs.FaqsFragment;
import com.telmerio.vls.app.faqs.FaqsFragmentMembers;
import com.telmerio.vls.app.faqs.FaqsModule;
import com.telmerio.vls.app.faqs.FaqsPresenter;
import com.telmerio.vls.app.news.NewsFragment;
import com.telmerio.vls.app.reclamation.EmailSendActivity;
import com.telmerio.vls.app.reclamation.EmailSendFragment;
import com.telmerio.vls.app.reclamation.EmailSendPresenter;
import com.telmerio.vls.app.news.NewsPresenter;
import com.telmerio.vls.app.news.details.NewsDetailActivity;
import com.telmerio.vls.app.news.details.NewsDetailFragment;
import com.telmerio.vls.app.news.details.NewsDetailPresenter;
import com.telmerio.vls.app.statistics.StatisticsFragment;
import com.telmerio.vls.app.statistics.StatisticsPresenter;

import app.contents.ContentsDialogFragment;
import app.shop.crc.CrcShopProvider;
import contactus.ContactUsModule;
import app.reclamation.EmailSendModule;
import app.remote.api.MailApi;
import domain.repository.MailRepository;
import usecase.AccountUseCase;
import usecase.EmailUseCase;
import app.contents.ContentsFieldSetter;
import app.contents.ContentsModule;
import app.faq2.FaqProvider;
import app.mapper3.ContentMapper;
import app.news.data.GetNewsUseCase;
import app.news.di.NewsModule;
import app.news.remote.NewsQuery;
import app.remote.api.ContentApi;
import app.remote.api.NewsFeedApi;
import app.repository.LoggerFactory;
import app.repository.NewsRepository;
import app.repository2.FaqsRepositoryImpl;
import app.repository2.StatisticsRepository;
import app.service.FaqService;
import app.service.StatisticsService;
import app.statistics.inject.StatisticsModule;
import com.telmerio.vls.app.dialogs.contents.ContentsPresenter;
import contents2.ContentsInteractor;
import domain.repository.ContentRepository;
import news.detail.LoadNewsProvider;
import news.detail.NewsDetailFragmentMembers;
import news.detail.NewsDetailModule;
import statistics.StatisticsUseCaseImpl;

/**
 * The bindings of the content part (FAQ, news, statistics, contents, push messages), in the
 * style of Dagger's generated factories: each method builds one instance from its @Inject
 * constructor or module method; repositories are app-wide singletons. The components call the
 * inject* methods from their "part: content" groups.
 */
public final class ContentBindings {

    /**
     * Never instantiated; the class only groups static binding methods.
     */
    private ContentBindings() {
    }

    // App-wide repositories

    public static ContentRepository contentRepository(SingletonComponentImpl c) {
        // The string is the key c.singleton stores the instance under, so it must not clash with
        // any other key. The Retrofit service is created from DataBindings' main-API Retrofit.
        return c.singleton("content.ContentRepository", () -> new LoggerFactory(StartBindings.appBehavior(c),
                DataBindings.serviceRetrofit(c).create(ContentApi.class), StartBindings.schedulerProvider(c),
                ContentMapper.INSTANCE));
    }

    public static domain.repository.NewsRepository newsRepository(SingletonComponentImpl c) {
        // Combines the remote news feed with the Room news DAO. Both come from DataBindings, so
        // their instances are the ones other callers get too.
        return c.singleton("content.NewsRepository", () -> new NewsRepository(StartBindings.appBehavior(c),
                DataBindings.serviceRetrofit(c).create(NewsFeedApi.class), DataBindings.newsDao(c),
                StartBindings.schedulerProvider(c)));
    }

    public static FaqService faqService(SingletonComponentImpl c) {
        // The FAQ API comes from DataBindings.faqApi rather than a fresh Retrofit create, so it is
        // the same instance the data group hands out.
        return c.singleton("content.FaqService", () -> new FaqsRepositoryImpl(StartBindings.appBehavior(c),
                DataBindings.faqApi(c), StartBindings.schedulerProvider(c)));
    }

    public static StatisticsService statisticsService(SingletonComponentImpl c) {
        // Same pattern as faqService, over DataBindings' statistics API.
        return c.singleton("content.StatisticsService", () -> new StatisticsRepository(StartBindings.appBehavior(c),
                DataBindings.statisticsApi(c), StartBindings.schedulerProvider(c)));
    }

    public static MailRepository mailRepository(SingletonComponentImpl c) {
        // Bound to app.repository.MailRepository, written out in full because the imported
        // MailRepository is the domain interface of the same simple name.
        return c.singleton("content.MailRepository", () -> new app.repository.MailRepository(StartBindings.appBehavior(c),
                DataBindings.serviceRetrofit(c).create(MailApi.class), StartBindings.schedulerProvider(c)));
    }

    // Screens

    public static void injectEmailSendFragment(SingletonComponentImpl c, Activity activity, EmailSendFragment fragment) {
        // Base members go in before the presenter, the order every screen in this class follows.
        StartInjections.injectBaseFragment(c, fragment);
        EmailSendModule module = new EmailSendModule();
        // Requires the host activity to be an EmailSendActivity, because the cast fails otherwise;
        // the send data is read from it here, at injection time. The load-data and send-email use
        // cases are combined into one holder by the module.
        EmailSendPresenter presenter = new EmailSendPresenter(module.provideView(fragment),
                module.provideSendMailData((EmailSendActivity) activity), StartBindings.sessionView(c),
                module.provideUseCases(module.provideLoadDataUseCase(new AccountUseCase(DataBindings.accountService(c))),
                        module.provideSendEmailUseCase(new EmailUseCase(mailRepository(c)))),
                StartBindings.schedulerProvider(c));
        // The fragment keeps whatever provideEmailSendPresenter returns for the presenter built
        // above.
        fragment.presenter = module.provideEmailSendPresenter(presenter);
        fragment.behavior = StartBindings.appBehavior(c);
        // The permission checker comes straight from the component, not from StartBindings.
        fragment.permissionChecker = c.permissionChecker();
    }


    public static void injectContactUsFragment(SingletonComponentImpl c, ContactUsFragment fragment) {
        StartInjections.injectBaseFragment(c, fragment);
        ContactUsModule module = new ContactUsModule();
        // Shop data comes from the component's shop repository through CrcShopProvider, the only
        // data source this presenter gets.
        ContactUsPresenter presenter = new ContactUsPresenter(module.provideView(fragment),
                module.provideUseCaseProvider(module.provideLoadCrcShopUseCase(new CrcShopProvider(c.shopRepository()))),
                StartBindings.appBehavior(c), StartBindings.schedulerProvider(c));
        fragment.presenter = module.providePresenter(presenter);
        fragment.behavior = StartBindings.appBehavior(c);
    }

    public static void injectFaqsActivity(SingletonComponentImpl c, FaqsActivity activity) {
        // Only base members; this activity gets no presenter of its own.
        StartInjections.injectBaseActivity(c, activity);
    }

    public static void injectFaqsFragment(SingletonComponentImpl c, FaqsFragment fragment) {
        StartInjections.injectBaseFragment(c, fragment);
        FaqsModule module = new FaqsModule();
        // Seven presenter arguments (trip, transaction, park, period item, badge, title, heading)
        // are all derived from the fragment itself by the module.
        FaqsPresenter presenter = new FaqsPresenter(module.provideFaqsView(fragment),
                module.provideFaqsDataProvider(module.provideLoadFaqsData(new FaqProvider(faqService(c)))),
                StartBindings.schedulerProvider(c), module.provideTrip(fragment), module.provideTransaction(fragment),
                module.providePark(fragment), module.providePeriodItem(fragment), module.provideBadge(fragment),
                module.provideTitle(fragment), module.provideHeading(fragment), StartBindings.appBehavior(c));
        // Members are set through FaqsFragmentMembers rather than by field assignment, behavior
        // before presenter.
        FaqsFragmentMembers.injectBehavior(fragment, StartBindings.appBehavior(c));
        FaqsFragmentMembers.injectPresenter(fragment, module.provideFaqsPresenter(presenter));
    }

    public static void injectContentsDialog(SingletonComponentImpl c, ContentsDialogFragment fragment) {
        // Dialog fragments take the dialog variant of the base injection.
        StartInjections.injectBaseDialogFragment(c, fragment);
        ContentsModule module = new ContentsModule();
        ContentsPresenter presenter = new ContentsPresenter(module.provideContentsView(fragment),
                module.provideContentsProvider(module.provideGetContents(new ContentsInteractor(contentRepository(c)))),
                StartBindings.schedulerProvider(c));
        ContentsFieldSetter.setPresenter(fragment, module.provideContentsPresenter(presenter));
    }

    public static void injectNewsFragment(SingletonComponentImpl c, NewsFragment fragment) {
        StartInjections.injectBaseFragment(c, fragment);
        // NewsModule is used through its INSTANCE. The use case reads news through the shared news
        // repository.
        GetNewsUseCase loadNews = NewsModule.INSTANCE.provideLoadNews(new NewsQuery(newsRepository(c)));
        // A new NewsPresenterModule is made on each call only to bind the presenter.
        fragment.presenter = new app.news.di.NewsPresenterModule().bindPresenter(new NewsPresenter(fragment,
                NewsModule.INSTANCE.provideNewsLoader(loadNews), StartBindings.schedulerProvider(c)));
    }

    public static void injectNewsDetailFragment(SingletonComponentImpl c, Activity activity, NewsDetailFragment fragment) {
        StartInjections.injectBaseFragment(c, fragment);
        NewsDetailModule module = new NewsDetailModule();
        GetNewsUseCase loadNews = NewsModule.INSTANCE.provideLoadNews(new NewsQuery(newsRepository(c)));
        // The presenter asks a LoadNewsProvider for its use case, and this lambda always returns
        // the one built just above.
        LoadNewsProvider useCases = () -> loadNews;
        // Requires the host to be a NewsDetailActivity; the module reads from it the news passed
        // to the presenter.
        NewsDetailPresenter presenter = new NewsDetailPresenter(module.provideView(fragment), useCases,
                module.provideNews((NewsDetailActivity) activity), StartBindings.schedulerProvider(c));
        NewsDetailFragmentMembers.injectPresenter(fragment, module.providePresenter(presenter));
    }

    public static void injectStatisticsFragment(SingletonComponentImpl c, StatisticsFragment fragment) {
        StartInjections.injectBaseFragment(c, fragment);
        StatisticsModule module = new StatisticsModule();
        // Besides the statistics use case, the presenter gets the start group's account form.
        StatisticsPresenter presenter = new StatisticsPresenter(module.provideView(fragment),
                module.provideLoadStatisticsProvider(module.provideLoadStatistics(new StatisticsUseCaseImpl(statisticsService(c)))),
                StartBindings.accountForm(c), StartBindings.schedulerProvider(c));
        fragment.presenter = module.providePresenter(presenter);
    }

}
