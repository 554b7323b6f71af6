/*
 * Tests drive AccountPresenter on real repositories and use cases over Retrofit services from
 * StandInNetwork, and record every AccountView call through a dynamic proxy into a blocking queue.
 * setUp starts the server, prepares storage and signs in a rider whose id the tests use. Each test
 * builds a presenter with presenter(), triggers one action, then waits with callsUntil for a named
 * view call. Presenter work runs on the calling thread while network calls run on Schedulers.io,
 * so the timed queue is what lets a test wait for the answers. Server state is seeded and read
 * through state().
 */
package com.telmerio.vls.app.account

import account2.AccountDependencies
import account2.AccountView
import android.app.Application
import app.accounts.AccountOverview
import app.accounts.CloseAccount
import app.accounts.GetConfigurations
import app.auth.model2.OpenIDPayload
import app.data.StandInNetwork
import app.mvp.SchedulerProvider
import app.mvp.SessionView
import app.repository.AccountRepository
import app.repository.RewardsRepository
import app.repository2.ProcessesServiceImpl
import app.usecase.SubscriptionPeriodUseCase
import com.telmerio.cyclocity.vls.core.domain.model.account.Account
import com.telmerio.cyclocity.vls.core.domain.model.account.Alert
import com.telmerio.cyclocity.vls.data.source.local.room.VLSDatabase
import com.telmerio.cyclocity.vls.domain.model.rewards.Reward
import device.DisplayInfo
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import standin.server.StandInServer
import java.lang.reflect.Proxy
import java.util.UUID
import java.util.concurrent.Executor
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import api.AccountService as AccountApi
import api.ProcessService as ProcessApi
import app.remote.api.RewardApi
import com.telmerio.cyclocity.vls.data.source.local.room.entity.Alert as StoredAlert

/**
 * The account home's rules (AccountPresenter on the real use cases and repositories, against the
 * stand-in server): what the screen is told to show for a signed-in rider, with and without reward
 * points, and the closing of the account.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountHomeTest {

    private lateinit var network: StandInNetwork
    private lateinit var accountId: UUID
    /**
     * JUnit builds a new instance for each test, so each test signs in its own rider with a fresh
     * address.
     */
    private val email = "rider-${UUID.randomUUID()}@vls.example"

    /** What the presenter asked the screen to do, in order: method name and first argument. */
    private val calls = LinkedBlockingQueue<Pair<String, Any?>>()

    /**
     * Each view method records its name and first argument and returns null; a method called with
     * no arguments records null as its argument.
     */
    private val view = Proxy.newProxyInstance(AccountView::class.java.classLoader, arrayOf(AccountView::class.java)) { _, method, args ->
        calls.add(method.name to args?.firstOrNull())
        null
    } as AccountView

    /** The presenters observe on the "io" (main) scheduler: here the calling thread. */
    private val schedulers = object : SchedulerProvider {
        // Main and io work run inline on whichever thread emits, so presenter callbacks arrive in
        // a fixed order.
        override val mainScheduler: Scheduler = Schedulers.trampoline()
        override val ioScheduler: Scheduler = Schedulers.trampoline()
        // Network calls stay on a real pool, so answers arrive on another thread and reach the
        // test only through the calls queue.
        override val net: Scheduler = Schedulers.io()
        override val computationScheduler: Scheduler = Schedulers.computation()
        override val singleScheduler: Scheduler = Schedulers.single()
        override val backgroundExecutor: Executor = Executor { it.run() }
    }

    @Before
    fun setUp() {
        // The order matters: the server comes first, then storage and the network built on it, and
        // the account id is looked up only after signInNewRider has created the rider.
        StandInNetwork.startServer()
        val context = RuntimeEnvironment.getApplication()
        StandInNetwork.initStorage(context)
        network = StandInNetwork(context)
        network.signInNewRider(email)
        accountId = network.accountId(email)
    }

    private fun presenter(rewardsEnabled: Boolean): AccountPresenter {
        val behavior = network.behavior
        // The contract is replaced on the shared behavior before the repositories and presenter
        // are built from it, with only isRewardsEnabled changed from the stub contract.
        behavior.contract = behavior.stubContract.copy(features = behavior.stubContract.features.copy(isRewardsEnabled = rewardsEnabled))
        val database = VLSDatabase.getDatabase(RuntimeEnvironment.getApplication())
        val accounts = AccountRepository(behavior, network.retrofit.create(AccountApi::class.java), database.getAccountDao(), schedulers)
        val rewards = RewardsRepository(behavior, network.retrofit.create(RewardApi::class.java), database.getRewardDao(), schedulers)
        val processes = ProcessesServiceImpl(behavior, network.retrofit.create(ProcessApi::class.java), DisplayInfo(32, true, 640, 360, 0), schedulers)
        val session = object : SessionView {
            override val cachedAuthToken: String? = null
            override val authToken: String? = null
            // The session points at the signed-in rider, so presenter calls go to that rider's
            // account.
            override var sessionId: UUID? = accountId
            override val signInActivityClass: Class<*> = Any::class.java
            override val needsSignIn = false
            override var subtitle: String? = email
            override var isVisible = false
            override fun setEnabled(isEnabled: Boolean) {}
            override fun setSignInActivityClass(target: Class<*>) {}
            override fun showSignIn() {}
            override fun saveSession(payload: OpenIDPayload) {}
        }
        val useCases = object : AccountDependencies {
            // Any call on the subscription use case throws UnsupportedOperationException, so a
            // test path that touches it fails instead of passing silently.
            override val loadSubscription = Proxy.newProxyInstance(SubscriptionPeriodUseCase::class.java.classLoader,
                arrayOf(SubscriptionPeriodUseCase::class.java)) { _, _, _ -> throw UnsupportedOperationException() } as SubscriptionPeriodUseCase
            override val loadData = AccountOverview.Impl(accounts, rewards)
            override val configurationsReward = GetConfigurations.Impl(rewards)
            override val unsubscribeAccountUseCase = CloseAccount.Impl(processes)
        }
        return AccountPresenter(view, useCases, behavior, session, schedulers)
    }

    /** The calls up to and including the first one named last (waits for the server's answers). */
    private fun callsUntil(last: String): List<Pair<String, Any?>> {
        val seen = mutableListOf<Pair<String, Any?>>()
        while (seen.lastOrNull()?.first != last) {
            seen += calls.poll(10, TimeUnit.SECONDS) ?: throw AssertionError("no $last after $seen")
        }
        return seen
    }

    /**
     * Reads the private static "server" field of StandInNetwork by reflection. It is valid only
     * after setUp has started the server.
     */
    private fun state() = (StandInNetwork::class.java.getDeclaredField("server").apply { isAccessible = true }.get(null) as StandInServer).state()

    @Test
    fun theHomeShowsTheAlertsTheRewardPointsAndTheAccount() {
        // The balance is set before onStart, so the first rewards fetch already returns 30.
        state().setRewardBalance(accountId, 30)

        presenter(rewardsEnabled = true).onStart()

        val shown = callsUntil("showAccount")
        // The first two calls come before any server answer. The single() lookups also assert that
        // showAlerts and showReward each occur exactly once before showAccount.
        assertEquals(listOf("hideAlerts", "showZeroReward"), shown.take(2).map { it.first })
        val alerts = shown.single { it.first == "showAlerts" }.second as List<*>
        assertEquals(Alert.Status.NO_VALID_SUBSCRIPTIONS, (alerts.single() as Alert).value)
        assertEquals(30, (shown.single { it.first == "showReward" }.second as Reward).balance)
        assertEquals(email, (shown.last().second as Account).email)
    }

    @Test
    fun withoutRewardsTheRewardBlockIsHidden() {
        presenter(rewardsEnabled = false).onStart()

        val shown = callsUntil("showAccount")
        assertEquals(listOf("hideAlerts", "hideReward"), shown.take(2).map { it.first })
        // Only the calls up to showAccount are checked.
        assertFalse(shown.any { it.first == "showReward" })
    }

    @Test
    fun closingTheAccountFilesTheUnsubscribeProcess() {
        // Runs without onStart; the assertion reads the processes the server filed for this
        // account.
        presenter(rewardsEnabled = true).unsubscribe()

        callsUntil("showUnsubscribeSuccess")
        val types = state().processes(accountId).map { it.path("type").asText() }
        assertEquals(listOf("ACCOUNT_UNSUBSCRIBE"), types)
    }

    @Test
    fun theSettingsOpenThePreferencesWithoutCurrencyRule() {
        presenter(rewardsEnabled = true).openPreferences()

        val shown = callsUntil("showPreferencesDialog")
        // Pair equality checks the name and the false argument together; no currency configuration
        // has been added here.
        assertTrue(shown.last() == ("showPreferencesDialog" to false))
    }

    @Test
    fun theServersAlertsReplaceTheStoredOnes() {
        val dao = VLSDatabase.getDatabase(RuntimeEnvironment.getApplication()).getAccountDao()
        val stale = StoredAlert(StoredAlert.Status.EXPIRING_CB, false, null)
        // The insert runs on the io scheduler and blocks until it is done, so the stale alert is
        // stored before onStart reads alerts.
        Single.fromCallable { dao.insertAlerts(listOf(stale)) }.subscribeOn(Schedulers.io()).blockingGet()

        presenter(rewardsEnabled = false).onStart()

        // the stored alerts show first, then the server's
        do {
            // Each pass consumes calls up to the next showAlerts. The loop ends at the first list
            // without EXPIRING_CB, and callsUntil throws if none comes within 10 seconds.
            val shown = callsUntil("showAlerts").last().second as List<*>
        } while (shown.any { (it as Alert).value == Alert.Status.EXPIRING_CB })
        val stored = dao.observeAlerts().subscribeOn(Schedulers.io()).blockingGet()
        // Only the server's alert remains stored, so the stale one was replaced rather than
        // merged.
        assertEquals(listOf(StoredAlert.Status.NO_VALID_SUBSCRIPTIONS), stored.map { it.value })
    }
}
