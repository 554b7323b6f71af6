package app.news.di

import app.mvp.ScreenPresenter
import com.telmerio.cyclocity.vls.domain.model.news.News

interface NewsPresenterContract : ScreenPresenter {
    /**
     * Shows or hides the refresh indicator.
     */
    fun setRefreshing(refreshing: Boolean)

    fun onNewsClicked(news: News)

}
