/*
 * Runs the account presenters against the real use cases and repositories over StandInNetwork.
 * Before each test a rider signs in and the session points at that rider's account. Views are
 * reflection proxies that push every method name and its first argument into the calls queue.
 * callsUntil drains that queue until a given method appears, waiting up to ten seconds per entry
 * because net work runs on RxJava's io pool. After each action the test reads the server's
 * recorded state through state() to see which process was filed or what balance is left.
 */
package com.telmerio.vls.app.account

import android.app.Application
import app.account.email.ChangeEmailUseCase
import app.account.lookup.AccountByEmailUseCase
import app.account.preferences.PreferencesUseCases
import app.account.preferences.PreferencesView
import app.accounts.PatchAccountUseCase
import app.auth.model2.OpenIDPayload
import app.data.StandInNetwork
import app.mvp.SchedulerProvider
import app.mvp.SessionView
import app.repository.AccountRepository
import app.repository.RewardsRepository
import app.repository2.IdentitiesRepository
import app.repository2.ProcessesServiceImpl
import app.rewards.usecases.ConsumeRewardPromoUseCaseImpl
import app.rewards.usecases.RewardConfigurationsUseCaseImpl
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.ObjectNode
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.exception.RetrofitApiException
import com.telmerio.cyclocity.vls.core.domain.model.account.Account
import com.telmerio.cyclocity.vls.data.source.local.room.VLSDatabase
import com.telmerio.cyclocity.vls.domain.model.rewards.Reward
import com.telmerio.vls.app.account.changeMail.ChangeMailPresenterImpl
import com.telmerio.vls.app.account.changeMail.ChangeMailUseCases
import com.telmerio.vls.app.account.changeMail.ChangeMailView
import com.telmerio.vls.app.selfcare.SelfCareAccountScreensTest.Companion.addSubscription
import com.telmerio.vls.app.account.delete.DeleteAccountPresenter
import com.telmerio.vls.app.account.delete.DeleteAccountUseCases
import com.telmerio.vls.app.account.delete.DeleteAccountView
import com.telmerio.vls.app.account.dialog.preferences.PreferencesPresenter
import com.telmerio.vls.app.reward.invite.InviteFriendPresenter
import com.telmerio.vls.widget.stepper.StepException
import device.DisplayInfo
import domain.account.PatchAccount
import invite.InviteFriendUseCases
import account4.AccountForm
import sponsorship.SponsorshipPresenterImpl
import sponsorship.SponsorshipUseCases
import sponsorship.SponsorshipView
import sponsorship2.SponsorshipAction
import invite.InviteFriendView
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import rewards.UpdateRewardUseCase
import rewards2.UpdateReward
import standin.server.StandInServer
import java.lang.reflect.Proxy
import java.util.UUID
import java.util.concurrent.Executor
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import api.AccountService as AccountApi
import api.ProcessService as ProcessApi
import app.remote.api.RewardApi

/**
 * The account screens' rules on their presenters, with the real use cases and repositories against
 * the stand-in server: changing the e-mail, deleting the account, the preferences' switches and
 * spending reward points on an invitation, sponsoring a friend.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountActionsTest {

    /**
     * Rebuilt in setUp for each test, after the server and storage are prepared.
     */
    private lateinit var network: StandInNetwork
    private lateinit var accountId: UUID
    /**
     * Random for each test instance, so every test signs in a rider whose e-mail no other test has
     * used.
     */
    private val email = "rider-${UUID.randomUUID()}@vls.example"
    /**
     * A blocking queue because view calls can arrive from the io thread that carries network
     * results while the test thread polls.
     */
    private val calls = LinkedBlockingQueue<Pair<String, Any?>>()

    /**
     * main and io are trampoline, so presenter work runs on the calling thread. net stays on the
     * io pool, which is why some results must be awaited through callsUntil.
     */
    private val schedulers = object : SchedulerProvider {
        override val mainScheduler: Scheduler = Schedulers.trampoline()
        override val ioScheduler: Scheduler = Schedulers.trampoline()
        override val net: Scheduler = Schedulers.io()
        override val computationScheduler: Scheduler = Schedulers.computation()
        override val singleScheduler: Scheduler = Schedulers.single()
        override val backgroundExecutor: Executor = Executor { it.run() }
    }

    /**
     * sessionId and subtitle are filled in setUp with the new rider's account and e-mail;
     * needsSignIn is false throughout.
     */
    private val session = object : SessionView {
        override val cachedAuthToken: String? = null
        override val authToken: String? = null
        override var sessionId: UUID? = null
        override val signInActivityClass: Class<*> = Any::class.java
        override val needsSignIn = false
        override var subtitle: String? = null
        override var isVisible = false
        override fun setEnabled(isEnabled: Boolean) {}
        override fun setSignInActivityClass(target: Class<*>) {}
        override fun showSignIn() {}
        override fun saveSession(payload: OpenIDPayload) {}
    }

    /**
     * Every call on the proxy is queued with its name and first argument, or null when it has no
     * arguments, and returns null to the caller.
     */
    private inline fun <reified T> view(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
        calls.add(method.name to args?.firstOrNull())
        null
    } as T

    /**
     * Polls until the last entry's name equals last. Each poll waits up to 10 seconds, and a
     * timeout throws with everything seen so far. Calls before the match are consumed and returned
     * too, so afterwards the queue holds only what came after it.
     */
    private fun callsUntil(last: String): List<Pair<String, Any?>> {
        val seen = mutableListOf<Pair<String, Any?>>()
        while (seen.lastOrNull()?.first != last) {
            seen += calls.poll(10, TimeUnit.SECONDS) ?: throw AssertionError("no $last after $seen")
        }
        return seen
    }

    /**
     * Reads the static server field of StandInNetwork by reflection to reach StandInServer.state,
     * the record of what the server has stored.
     */
    private fun state() = (StandInNetwork::class.java.getDeclaredField("server").apply { isAccessible = true }.get(null) as StandInServer).state()

    /**
     * Getters rather than fields, so each use builds a fresh repository from the current network
     * and database.
     */
    private val database get() = VLSDatabase.getDatabase(RuntimeEnvironment.getApplication())
    private val accounts get() = AccountRepository(network.behavior, network.retrofit.create(AccountApi::class.java), database.getAccountDao(), schedulers)
    private val rewards get() = RewardsRepository(network.behavior, network.retrofit.create(RewardApi::class.java), database.getRewardDao(), schedulers)
    private val processes get() = ProcessesServiceImpl(network.behavior, network.retrofit.create(ProcessApi::class.java), DisplayInfo(32, true, 640, 360, 0), schedulers)

    @Before
    fun setUp() {
        StandInNetwork.startServer()
        val context = RuntimeEnvironment.getApplication()
        StandInNetwork.initStorage(context)
        network = StandInNetwork(context)
        // The contract is switched to the behavior's stubContract before the rider signs in.
        network.behavior.contract = network.behavior.stubContract
        network.signInNewRider(email)
        // The id is looked up by e-mail after sign-in and becomes the session's id.
        accountId = network.accountId(email)
        session.sessionId = accountId
        session.subtitle = email
    }

    @Test
    fun aNewEMailIsCheckedThenFiledAsARedefineProcess() {
        val useCases = object : ChangeMailUseCases { override val changeMail = ChangeEmailUseCase.Impl(processes) }
        val presenter = ChangeMailPresenterImpl(view<ChangeMailView>(), useCases, session, schedulers)

        // An address without the e-mail shape fails the Completable with a validation error, and
        // showInvalidEmail is the view's first queued call.
        presenter.changeMail("not-an-email").test().assertError(StepException.Validation::class.java)
        assertEquals("showInvalidEmail", calls.poll()?.first)

        presenter.changeMail("new-$email").blockingAwait()
        // The new address is filed as the account's only process, of type REDEFINE_ACCOUNT_EMAIL.
        val process = state().processes(accountId).single()
        assertEquals("REDEFINE_ACCOUNT_EMAIL", process.path("type").asText())
        assertTrue(process.toString().contains("new-$email"))
    }

    @Test
    fun deletingRemovesTheAccountAndTheIdentity() {
        val identities = IdentitiesRepository(network.behavior, network.identities, schedulers)
        val useCases = object : DeleteAccountUseCases { override val deleteAccount = AccountByEmailUseCase.AccountByEmailUseCaseImpl(accounts, identities) }

        // blockingAwait returns once the deletion completes; looking the identity up afterwards
        // must fail with a user-not-found error.
        DeleteAccountPresenter(view<DeleteAccountView>(), useCases, schedulers).submitEmail(email).blockingAwait()

        val error = runCatching { network.identities.getUser(network.behavior.contractName, email).blockingFirst() }.exceptionOrNull()
        assertTrue((error as RetrofitApiException).error.isUserNotFound)
    }

    @Test
    fun thePreferencesSwitchesPatchTheAccountAndTheRewards() {
        val account = accounts.get(accountId, true).blockingFirst()
        val useCases = object : PreferencesUseCases {
            override val updateReward = UpdateRewardUseCase.UpdateRewardInteractor(rewards)
            override val patchAccount = PatchAccountUseCase.Impl(accounts)
        }
        val presenter = PreferencesPresenter(account, Reward.EMPTY, network.behavior, view<PreferencesView>(), useCases, schedulers)

        // Each switch is checked through the view call it ends in: showAccountUpdated carries the
        // patched account, and showReward carries the updated reward.
        presenter.patchAccount(PatchAccount(optInSystem = true))
        val updated = callsUntil("showAccountUpdated").last().second as Account
        assertEquals(Account.OptIn.ACTIVATED, updated.optInSystem)

        presenter.updateReward(UpdateReward(autoSpend = true))
        assertTrue((callsUntil("showReward").last().second as Reward).autoSpend)
    }

    @Test
    fun anInvitationNeedsThePointsOfThePromoCodeRule() {
        // Adds a PROMOCODE rule worth 50 points for this contract; with a balance of 30 the view
        // is told that 20 points are missing.
        state().addRewardConfiguration(ObjectMapper().readValue("""{"id":"${UUID.randomUUID()}","contractName":"${network.behavior.contractName}",
            "name":"PROMOCODE","type":"VALUATION","i18nKey":"promocode","enable":true,"reward":50}""", ObjectNode::class.java))
        state().setRewardBalance(accountId, 30)
        state().setPaid(accountId, true)
        val useCases = object : InviteFriendUseCases {
            override fun inviteFriend() = ConsumeRewardPromoUseCaseImpl(rewards, processes)
            override fun loadReward() = RewardConfigurationsUseCaseImpl(rewards)
        }
        val presenter = InviteFriendPresenter(view<InviteFriendView>(), useCases, session, schedulers)

        presenter.onStart()
        assertEquals("showMissingPoints" to 20, callsUntil("showMissingPoints").last())

        // At 60 points the invite is enabled. Spending the 50 leaves 10 and files a
        // SHORT_TERM_SUBSCRIPTION_V2 process.
        state().setRewardBalance(accountId, 60)
        presenter.onStart()
        callsUntil("enableInvite")
        presenter.onInviteClicked()
        callsUntil("showInviteFriendSuccess")
        assertEquals(10, state().reward(accountId).path("balance").asInt())
        assertEquals("SHORT_TERM_SUBSCRIPTION_V2", state().processes(accountId).last().path("type").asText())
    }

    @Test
    fun sponsoringAFriendFilesASponsorshipPromoCodeProcess() {
        // The form is built from the session and run once before the sponsorship action uses it.
        val form = AccountForm.AccountFormPresenter(session).apply { execute(AccountForm.Input(state)) }
        val useCases = object : SponsorshipUseCases { override fun createSponsorship() = SponsorshipAction.SponsorshipImpl(processes, form) }

        // A subscription is first added for the rider through SelfCareAccountScreensTest's helper.
        addSubscription(accountId, email)
        // The test does not wait on submitEmail's result; it waits for showSuccess in the queue
        // instead.
        SponsorshipPresenterImpl(view<SponsorshipView>(), useCases, schedulers).submitEmail("friend@vls.example")

        callsUntil("showSuccess")
        val process = state().processes(accountId).single()
        assertEquals("CREATE_SPONSORSHIP_PROMOCODE", process.path("type").asText())
        assertTrue(process.toString().contains("friend@vls.example"))
    }
}
