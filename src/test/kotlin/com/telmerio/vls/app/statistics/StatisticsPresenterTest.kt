/*
 * Unit-tests StatisticsPresenter with hand-made fakes and no Android runtime. The fake screen
 * records each call as a string in shown. The fake query records each input in queries and replies
 * with a single TRIPS_COUNTS total of 4. The fake account returns whatever accountId holds, which
 * a test sets or leaves null. Every scheduler is the trampoline and the executor runs inline, so
 * loadStatistics finishes before it returns and the tests can read shown and queries straight
 * after.
 */
package com.telmerio.vls.app.statistics

import account4.AccountForm
import app.mvp.SchedulerProvider
import app.statistics.StatisticsQuery
import app.statistics.inject.LoadStatisticsProvider
import app.statistics.inject.StatisticsScreen
import app.statistics.inject.StatisticsView
import com.telmerio.cyclocity.vls.core.domain.model.statistics.Statistics
import com.telmerio.cyclocity.vls.domain.accounts.AccountsException
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Date
import java.util.UUID
import java.util.concurrent.Executor

/** Which statistics the screen asks for, and what it shows without an account. */
class StatisticsPresenterTest {

    /**
     * The screen's calls in order, for example "loading" then "stats:[4]".
     */
    private val shown = mutableListOf<String>()
    private val queries = mutableListOf<StatisticsQuery.Input>()
    private var accountId: UUID? = null

    private val screen = object : StatisticsScreen {
        // Any read of presenter throws and so would fail the test.
        override val presenter: StatisticsView get() = throw UnsupportedOperationException()
        override fun showStatistics(statistics: List<Statistics>) { shown += "stats:${statistics.map { it.periodTotal }}" }
        override fun showLoading() { shown += "loading" }
        override fun showError(throwable: Throwable) { shown += "error:${throwable.javaClass.simpleName}" }
    }
    private val account = object : AccountForm {
        // Reads accountId on every call, so a value set inside a test is what the presenter sees;
        // left null, there is no signed-in account.
        override val state get() = AccountForm.Output("user@example.com", null, accountId)
        override fun setEmail(email: String) {}
        override fun setAccountId(accountId: UUID) {}
        override fun execute(input: AccountForm.Input) = false
    }
    private val schedulers = object : SchedulerProvider {
        override val mainScheduler: Scheduler = Schedulers.trampoline()
        override val ioScheduler: Scheduler = Schedulers.trampoline()
        override val net: Scheduler = Schedulers.trampoline()
        override val computationScheduler: Scheduler = Schedulers.trampoline()
        override val singleScheduler: Scheduler = Schedulers.trampoline()
        // Runs each task on the calling thread, straight away.
        override val backgroundExecutor: Executor = Executor { it.run() }
    }
    private val presenter = StatisticsPresenter(screen, object : LoadStatisticsProvider {
        override val loadStatistics = object : StatisticsQuery {
            override fun execute(input: StatisticsQuery.Input): Single<List<Statistics>> {
                queries += input
                // A single total of 4 for whichever period was asked, with an empty details map,
                // which the screen shows as "stats:[4]".
                return Single.just(listOf(Statistics(Statistics.Type.TRIPS_COUNTS, 4, input.getPeriod(), emptyMap())))
            }
        }
    }, account, schedulers)

    @Test
    fun thePeriodIsLoadedForTheSignedInAccountWithEveryType() {
        accountId = UUID.randomUUID()
        val begin = Date(0)
        // Seven days of 86,400,000 ms after the epoch; the query must carry this end unchanged.
        val end = Date(86_400_000L * 7)

        presenter.loadStatistics(Statistics.Period.MONTH, begin, end)

        assertEquals(listOf("loading", "stats:[4]"), shown)
        val query = queries.single()
        assertEquals(accountId, query.getAccountId())
        assertEquals(Statistics.Period.MONTH, query.getPeriod())
        assertEquals(begin to end, query.getStartDate() to query.getEndDate())
        // The presenter asks for every Statistics.Type, in declaration order, not only the type
        // the fake returns.
        assertEquals(Statistics.Type.values().toList(), query.getTypes())
    }

    @Test
    fun withoutAnAccountNothingIsAskedAndTheScreenShowsAnError() {
        // accountId is left null here, so the presenter shows loading and then the Unauthenticated
        // error, and never queries.
        presenter.loadStatistics(Statistics.Period.WEEK, Date(0), Date(1))

        assertTrue(queries.isEmpty())
        assertEquals(listOf("loading", "error:${AccountsException.Unauthenticated::class.java.simpleName}"), shown)
    }
}
