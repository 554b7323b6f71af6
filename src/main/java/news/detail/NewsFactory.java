/*
 * Obtains the News for the detail screen from module.provideNews with the activity, passed through
 * Preconditions.d; the instance get() path is unsupported and always throws.
 */
package news.detail;

import com.telmerio.cyclocity.vls.domain.model.news.News;
import com.telmerio.vls.app.news.details.NewsDetailActivity;

import javax.inject.Provider;

public final class NewsFactory implements Provider {
    @Override
    public News get() {
        throw new UnsupportedOperationException();
    }

    public static News provide(NewsDetailModule module, NewsDetailActivity activity) {
        return dagger.internal.Preconditions.d(module.provideNews(activity));
    }
}
