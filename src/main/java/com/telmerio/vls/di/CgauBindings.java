/*
 * Fills a CgauFragment's base members and then gives it a presenter wired to the offer service,
 * through list-fetching and download use cases.
 */
package com.telmerio.vls.di;

import static com.telmerio.vls.di.StartBindings.appBehavior;
import static com.telmerio.vls.di.StartBindings.schedulerProvider;

import app.offers.OffersCguUseCase;
import app.service.OfferService;
import cgau.CgauUseCases;
import cgau.DownloadCgauUseCase;
import cgau.FetchCgauListUseCase;
import com.telmerio.vls.app.offers.cgau.CgauFragment;
import com.telmerio.vls.app.offers.cgau.CgauPresenter;

/**
 * The terms-of-sale list's bindings (CgauFragment), called from FragmentComponentImpl's
 * "part: subscribe" group.
 */
public final class CgauBindings {

    private CgauBindings() {
    }

    public static void injectCgauFragment(FragmentComponentImpl f, CgauFragment fragment) {
        // Runs first, so the fragment's base members are set before its presenter.
        StartInjections.injectBaseFragment(f.app, fragment);
        // Fetched once, so the fetch, download and terms use cases all receive the same
        // OfferService object.
        OfferService offers = SubscribeBindings.offerService(f.app);
        fragment.presenter = new CgauPresenter(fragment,
                new CgauUseCases(new FetchCgauListUseCase(offers),
                        new DownloadCgauUseCase(offers, new OffersCguUseCase.OffersCguUseCaseImpl(offers))),
                schedulerProvider(f.app), appBehavior(f.app));
    }
}
