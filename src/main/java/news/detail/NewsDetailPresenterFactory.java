/*
 * Produces the presenter contract by handing a NewsDetailPresenter to module.providePresenter and
 * passing the result through Preconditions.d; get() is unsupported and always throws.
 */
package news.detail;

import com.telmerio.vls.app.news.details.NewsDetailPresenter;

import javax.inject.Provider;

public final class NewsDetailPresenterFactory implements Provider {
    @Override
    public NewsDetailPresenterContract get() {
        throw new UnsupportedOperationException();
    }

    public static NewsDetailPresenterContract provide(NewsDetailModule module,
                                                      NewsDetailPresenter presenter) {
        return dagger.internal.Preconditions.d(module.providePresenter(presenter));
    }
}
