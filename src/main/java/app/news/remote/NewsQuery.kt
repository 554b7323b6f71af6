/*
 * Passes the refresh flag from the input to the news repository and returns its news stream,
 * adding no caching or mapping of its own.
 */
package app.news.remote

import app.news.data.GetNewsUseCase
import com.telmerio.cyclocity.vls.domain.model.news.News
import domain.repository.NewsRepository
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject

/**
 * Returns the news list
 */
class NewsQuery @Inject constructor(
  private val repository: NewsRepository
) : GetNewsUseCase {

  override fun execute(input: GetNewsUseCase.Input): Observable<List<News>> {
    return repository.getNews(input.refresh)
  }

}
