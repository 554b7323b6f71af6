package domain.repository

import com.telmerio.cyclocity.vls.domain.model.news.News
import io.reactivex.rxjava3.core.Observable

/**
 * Abstraction layer over the news cache and remote sources.
 */
interface NewsRepository {

    /**
     * Return the list of saved news.
     *
     * @param refresh get data from remote server if `true`
     */
    fun getNews(
        refresh: Boolean
    ): Observable<List<News>>
}
