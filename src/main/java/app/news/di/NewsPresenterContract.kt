package app.news.di

import app.mvp.ScreenPresenter
import com.telmerio.cyclocity.vls.domain.model.news.News

interface NewsPresenterContract : ScreenPresenter {
    /**
     * Loads the news; refreshing asks the use case for a refresh.
     */
    fun loadNews(refreshing: Boolean)

    fun onNewsClicked(news: News)

}
