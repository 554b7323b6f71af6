/*
 * Turns an Activity into a NewsDetailActivity through NewsDetailActivityCaster.INSTANCE and passes
 * it through Preconditions.d in the static provide; calling get() always throws.
 */
package news.detail;

import android.app.Activity;

import com.telmerio.vls.app.news.details.NewsDetailActivity;

import javax.inject.Provider;

public final class NewsDetailActivityFactory implements Provider {
    @Override
    public NewsDetailActivity get() {
        throw new UnsupportedOperationException();
    }

    public static NewsDetailActivity provide(Activity activity) {
        return dagger.internal.Preconditions.d(NewsDetailActivityCaster.INSTANCE.toNewsDetailActivity(activity));
    }
}
