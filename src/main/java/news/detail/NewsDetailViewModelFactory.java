/*
 * Builds a LoadNewsProvider from a GetNewsUseCase via NewsDetailFragmentCaster.INSTANCE and passes
 * it through Preconditions.d; get() always throws UnsupportedOperationException.
 */
package news.detail;

import javax.inject.Provider;

import app.news.data.GetNewsUseCase;

public final class NewsDetailViewModelFactory implements Provider {
    @Override
    public LoadNewsProvider get() {
        throw new UnsupportedOperationException();
    }

    public static LoadNewsProvider provide(GetNewsUseCase getNewsUseCase) {
        return dagger.internal.Preconditions.d(NewsDetailFragmentCaster.INSTANCE.provideLoadNewsProvider(getNewsUseCase));
    }
}
