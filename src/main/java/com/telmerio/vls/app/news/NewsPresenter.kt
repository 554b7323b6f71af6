/*
 * Loads the news list through the injected loadNews use case and pushes each result or error to
 * NewsView. Every subscription is collected in dialogs so it can be disposed together with the
 * others. onStart always requests a refreshing load, and the fragment's pull-to-refresh and Retry
 * paths call loadNews directly. The presenter also observes lifecycle events and forwards ON_STOP
 * to the contract's onStop.
 */
package com.telmerio.vls.app.news

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.telmerio.cyclocity.vls.domain.model.news.News
import app.extensions.addTo
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject
import app.mvp.SchedulerProvider
import app.news.data.GetNewsUseCase
import app.news.di.NewsLoaderProvider
import app.news.di.NewsPresenterContract
import app.news.di.NewsView

class NewsPresenter @Inject constructor(
    val view: NewsView,
    val useCases: NewsLoaderProvider,
    private val schedulers: SchedulerProvider
) : NewsPresenterContract, LifecycleEventObserver {

    override val dialogs = CompositeDisposable()

    /**
     * observeOn puts the doOnTerminate and subscribe callbacks, including the view calls, on
     * schedulers.ioScheduler. doOnTerminate hides the spinner after both success and error.
     */
    override fun loadNews(refreshing: Boolean) {
        useCases
            .loadNews
            .execute(GetNewsUseCase.Input(refreshing))
            .observeOn(schedulers.ioScheduler)
            .doOnSubscribe {
                view.showLoading()
            }
            .doOnTerminate {
                view.hideLoading()
            }
            .subscribe({ newsList ->
                view.showNewsList(newsList)
            }, { error ->
                view.showLoadingError(error)
            })
            .addTo(dialogs)
    }

    override fun onStart() {
        loadNews(true)
    }

    override fun onNewsClicked(news: News) {
        view.openNewsDetail(news)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_STOP -> onStop()
            else -> Unit
        }
    }
}
