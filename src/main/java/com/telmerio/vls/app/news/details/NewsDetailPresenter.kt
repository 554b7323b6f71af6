/*
 * Loads the news list for the detail screen and hands back the News it was constructed with, so
 * the view can select that item. Each load asks the use case with refreshing false, and the
 * subscription is kept in dialogs. An ON_STOP lifecycle event calls the contract's onStop.
 */
package com.telmerio.vls.app.news.details

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.telmerio.cyclocity.vls.domain.model.news.News
import app.extensions.addTo
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject
import app.mvp.SchedulerProvider
import app.news.data.GetNewsUseCase
import news.detail.LoadNewsProvider
import news.detail.NewsDetailFragmentView
import news.detail.NewsDetailPresenterContract

class NewsDetailPresenter @Inject constructor(
    val view: NewsDetailFragmentView,
    val useCases: LoadNewsProvider,
    private var news: News,
    private val schedulers: SchedulerProvider
) : NewsDetailPresenterContract, LifecycleEventObserver {

    override val dialogs = CompositeDisposable()

    override fun getNews(): News = news

    /**
     * doOnSubscribe shows the loading bar, and doOnTerminate clears it after success or error.
     * observeOn puts those later callbacks and the view calls on schedulers.ioScheduler.
     */
    fun loadNews() {
        useCases
            .loadNews
            .execute(GetNewsUseCase.Input(false))
            .observeOn(schedulers.ioScheduler)
            .doOnSubscribe {
                view.showLoading()
            }
            .doOnTerminate {
                view.hideLoading()
            }
            .subscribe({ newsList ->
                view.showNews(newsList)
            }, {
                // The view shows the error in both its loading bar and a snackbar.
                view.showLoadingError(it)
            })
            .addTo(dialogs)
    }

    override fun onStart() {
        loadNews()
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_STOP -> onStop()
            else -> Unit
        }
    }
}
