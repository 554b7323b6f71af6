/*
 * Turns a Fragment into a NewsDetailFragment through NewsDetailFragmentCaster.INSTANCE and passes
 * it through Preconditions.d in the static provide; calling get() always throws.
 */
package news.detail;

import androidx.fragment.app.Fragment;

import com.telmerio.vls.app.news.details.NewsDetailFragment;

import javax.inject.Provider;

public final class NewsDetailFragmentFactory implements Provider {
    @Override
    public NewsDetailFragment get() {
        throw new UnsupportedOperationException();
    }

    public static NewsDetailFragment provide(Fragment fragment) {
        return dagger.internal.Preconditions.d(NewsDetailFragmentCaster.INSTANCE.toNewsDetailFragment(fragment));
    }
}
