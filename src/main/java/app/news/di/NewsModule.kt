/*
 * Dagger module for the news screen. It casts the injected Fragment to NewsFragment, which throws
 * ClassCastException for any other fragment. It binds NewsQuery as GetNewsUseCase and wraps that
 * use case in a NewsLoaderProvider.
 */
package app.news.di

import androidx.fragment.app.Fragment
import app.news.data.GetNewsUseCase
import app.news.remote.NewsQuery
import com.telmerio.vls.app.news.NewsFragment
import dagger.Module
import dagger.Provides

@Module
object NewsModule {

    @Provides
    fun provideNewsFragment(fragment: Fragment): NewsFragment = fragment as NewsFragment

    @Suppress("FunctionName")
    @Provides
    fun provideLoadNews(impl: NewsQuery): GetNewsUseCase = impl

    @Provides
    fun provideNewsLoader(loadNews: GetNewsUseCase): NewsLoaderProvider =
            object : NewsLoaderProvider {
                override val loadNews = loadNews
            }
}
