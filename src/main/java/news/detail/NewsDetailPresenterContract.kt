/*
 * Presenter contract for news detail, adding access to a News to ScreenPresenter.
 */
package news.detail

import app.mvp.ScreenPresenter
import com.telmerio.cyclocity.vls.domain.model.news.News

interface NewsDetailPresenterContract : ScreenPresenter {
    fun getNews(): News
}
