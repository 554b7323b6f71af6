/*
 * Supplies the news feed for the current contract and the MOBILE platform, reading cached entities
 * from NewsDao and the remote feed from NewsFeedApi. Remote lists are stored with insertAll on
 * singleScheduler before they are emitted. With refresh, both sources go to
 * SourceCombiner.concatEagerDelayErr with local first. Otherwise the remote feed is used only when
 * the local read errors.
 */
package app.repository

import app.db.NewsDao
import app.mapper2.NewsEntityMapper
import app.mapper3.NewsMapper
import app.mvp.SchedulerProvider
import app.remote.api.NewsFeedApi
import app.rx.SourceCombiner
import app.behavior.AppBehavior
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.Platform
import com.telmerio.cyclocity.vls.domain.model.news.News
import java.util.NoSuchElementException

class NewsRepository(
        private val behavior: AppBehavior,
        private val api: NewsFeedApi,
        private val dao: NewsDao,
        private val schedulers: SchedulerProvider
) : domain.repository.NewsRepository {
    private val remoteMapper = NewsMapper
    private val localMapper  = NewsEntityMapper



    override fun getNews(refresh: Boolean): io.reactivex.rxjava3.core.Observable<List<News>> {
        val contract = behavior.contractName
        val platform = Platform.MOBILE

        val news_local = dao.getAll()
                .toObservable()
                .subscribeOn(schedulers.singleScheduler)
                .map { entities ->
                    localMapper.toNews(entities)
                }
                .doOnNext { news ->
                    // an empty local cache is reported as an error
                    if (news.isEmpty()) {
                        // Because this throw turns an empty cache into an error, the non-refresh
                        // path falls through to the remote feed instead of emitting an empty list.
                        throw NoSuchElementException()
                    }
                }

        // Mapping runs before observeOn, on the net scheduler; only the save moves to
        // singleScheduler.
        val news_remote = api.getNewsFeed(contract, platform)
                .subscribeOn(schedulers.net)
                .map(remoteMapper::toNewsList)
                .observeOn(schedulers.singleScheduler)
                .doOnNext { list ->
                    saveNews(list)
                }

        return if (refresh) {
            SourceCombiner.concatEagerDelayErr(
                    news_local,
                    news_remote
            )
        } else {
            news_local.onErrorResumeWith(news_remote)
        }
    }

    private fun saveNews(list : List<News>) {
        dao.insertAll(
                localMapper.toEntities(list)
        )
    }
}
