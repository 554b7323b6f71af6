/*
 * Dagger module for the news detail screen, binding NewsDetailPresenter and NewsDetailFragment to
 * their contract interfaces. It also supplies the News read from the NewsDetailActivity's launch
 * intent, so the activity must be started with one.
 */
package news.detail

import app.extensions.getNews
import com.telmerio.cyclocity.vls.domain.model.news.News
import com.telmerio.vls.app.news.details.NewsDetailActivity
import com.telmerio.vls.app.news.details.NewsDetailFragment
import com.telmerio.vls.app.news.details.NewsDetailPresenter
import dagger.Module
import dagger.Provides

@Module
class NewsDetailModule {

    @Provides
    fun provideNews(activity: NewsDetailActivity): News {
        // The cast fails when the intent carries no News.
        return activity.intent.getNews() as News
    }

    @Provides
    fun providePresenter(impl: NewsDetailPresenter): NewsDetailPresenterContract {
        return impl
    }

    @Provides
    fun provideView(fragment: NewsDetailFragment): NewsDetailFragmentView {
        return fragment
    }
}
