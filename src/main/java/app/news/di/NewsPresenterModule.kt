/*
 * Dagger module that binds NewsPresenter as the presenter contract and NewsFragment as the news
 * screen's view.
 */
package app.news.di

import com.telmerio.vls.app.news.NewsFragment
import com.telmerio.vls.app.news.NewsPresenter
import dagger.Module
import dagger.Provides

@Module
class NewsPresenterModule {

    @Provides
    fun bindPresenter(impl: NewsPresenter): NewsPresenterContract = impl

    @Provides
    fun bindView(fragment: NewsFragment): NewsView = fragment
}
