/*
 * View contract for the news screen: loading state, the news list, load errors and opening a news
 * detail.
 */
package app.news.di

import app.mvp.PresenterOwner
import com.telmerio.cyclocity.vls.domain.model.news.News

interface NewsView : PresenterOwner<NewsPresenterContract> {

    fun showLoading()

    fun showNewsList(news: List<News>)

    fun showLoadingError(error: Throwable)

    fun openNewsDetail(news: News)

    fun hideLoading()

}
