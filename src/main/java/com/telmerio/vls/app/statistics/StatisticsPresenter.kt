package com.telmerio.vls.app.statistics

import account4.AccountForm
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.extensions.addTo
import app.mvp.SchedulerProvider
import app.statistics.StatisticsQuery
import app.statistics.inject.LoadStatisticsProvider
import app.statistics.inject.StatisticsScreen
import app.statistics.inject.StatisticsView
import com.telmerio.cyclocity.vls.core.domain.model.statistics.Statistics
import com.telmerio.cyclocity.vls.domain.accounts.AccountsException
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.util.Date
import javax.inject.Inject

/**
 * Loads the signed-in account's ride statistics of every type for the period the screen asks for
 * and hands them to the screen.
 */
class StatisticsPresenter @Inject constructor(
    val view: StatisticsScreen,
    val useCases: LoadStatisticsProvider,
    private val account: AccountForm,
    private val schedulers: SchedulerProvider
) : StatisticsView, LifecycleEventObserver {

    override val dialogs = CompositeDisposable()

    override fun loadStatistics(period: Statistics.Period, begin: Date, end: Date) {
        // A new period replaces the one still loading.
        dialogs.clear()
        val accountId = account.state.accountId
        val statistics = if (accountId == null) {
            Single.error(AccountsException.Unauthenticated())
        } else {
            useCases.loadStatistics.execute(
                StatisticsQuery.Input(accountId, begin, end, period, Statistics.Type.values().toList(), false)
            )
        }
        statistics
            .observeOn(schedulers.ioScheduler)
            .observeOn(schedulers.mainScheduler)
            .doOnSubscribe { view.showLoading() }
            .subscribe({ view.showStatistics(it) }, { view.showError(it) })
            .addTo(dialogs)
    }

    /** The screen asks for its first period itself once its view exists. */
    override fun onStart() {
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) dialogs.clear()
    }
}
