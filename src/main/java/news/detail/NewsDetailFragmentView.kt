/*
 * Declares what the news detail screen shows on request: loading state, a list of news, or a load
 * error.
 */
package news.detail

import app.mvp.PresenterOwner
import com.telmerio.cyclocity.vls.domain.model.news.News

interface NewsDetailFragmentView : PresenterOwner<NewsDetailPresenterContract> {
    fun showLoading()
    fun hideLoading()
    fun showNews(items: List<News>)
    fun showLoadingError(t: Throwable)
}
