/*
 * Obtains the fragment's view contract from module.provideView with the given fragment, then
 * passes it through Preconditions.d; only the static provide works, as get() throws.
 */
package news.detail;

import com.telmerio.vls.app.news.details.NewsDetailFragment;

import javax.inject.Provider;

public final class NewsDetailViewFactory implements Provider {
    @Override
    public NewsDetailFragmentView get() {
        throw new UnsupportedOperationException();
    }

    public static NewsDetailFragmentView provide(NewsDetailModule module,
                                                 NewsDetailFragment fragment) {
        return dagger.internal.Preconditions.d(module.provideView(fragment));
    }
}
