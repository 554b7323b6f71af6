/*
 * Builds SelfCareUnsubscribePresenter with a recording view, trampoline schedulers, CloseAccount
 * over a reflection-made ProcessGateway, and a session whose sessionId the test chooses, then
 * calls unsubscribe. Every scheduler is trampoline and the gateway answers with Observable.just,
 * so the whole chain finishes before unsubscribe returns. shown and filed can therefore be checked
 * right away. inError decides whether the gateway's ProcessResult reports a failure.
 */
package app.selfcare

import app.accounts.CloseAccount
import app.auth.model2.OpenIDPayload
import app.mvp.SchedulerProvider
import app.mvp.SessionView
import app.process.result.ProcessResult
import app.service.ProcessGateway
import com.telmerio.cyclocity.vls.core.domain.model.processes.Process
import com.telmerio.cyclocity.vls.domain.accounts.AccountsException
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.lang.reflect.Proxy
import java.util.UUID
import java.util.concurrent.Executor

/** Closing the account from self-care: the process filed, and what the user is shown. */
class SelfCareUnsubscribeTest {

    private val account = UUID.randomUUID()
    /**
     * The process the gateway builds from its second argument. It is null until createProcess is
     * called, and the second test resets it before its null-session run.
     */
    private var filed: Process? = null
    /**
     * Passed as the ProcessResult's error flag; true makes the presenter show the NotUnsubscribed
     * error.
     */
    private var inError = false

    /** A gateway that answers the account-closing process, failed or not. */
    private val gateway = Proxy.newProxyInstance(
        ProcessGateway::class.java.classLoader, arrayOf(ProcessGateway::class.java)
    ) { _, method, args ->
        assertEquals("createProcess", method.name)
        // Builds the ProcessBuilder the use case passed, with ACCOUNT_UNSUBSCRIBE, so the test can
        // read the parameters it set, such as processOrigin.
        filed = (args[1] as Process.ProcessBuilder).build(Process.Type.ACCOUNT_UNSUBSCRIBE)
        Observable.just(ProcessResult(1, Process.Type.ACCOUNT_UNSUBSCRIBE, inError, null, false, null, null, mapOf()))
    } as ProcessGateway

    /**
     * Records the view's calls in order as plain strings; an error entry carries the exception's
     * simple class name.
     */
    private val shown = mutableListOf<String>()
    private val view = object : SelfCareUnsubscribeView {
        override val presenter: SelfCareUnsubscribeActions get() = throw UnsupportedOperationException()
        override fun showLoading() { shown += "loading" }
        override fun hideLoading() { shown += "hidden" }
        override fun showUnsubscribeError(error: Throwable?) { shown += "error:" + error?.javaClass?.simpleName }
        override fun showUnsubscribed() { shown += "unsubscribed" }
    }

    /**
     * Each call builds a new session, schedulers and use cases around the shared gateway and view,
     * so only accountId differs between runs.
     */
    private fun unsubscribe(accountId: UUID?) {
        val session = object : SessionView {
            override val cachedAuthToken: String? = null
            override val authToken: String? = null
            override var sessionId: UUID? = accountId
            override val signInActivityClass: Class<*> = Any::class.java
            override val needsSignIn = true
            override var subtitle: String? = null
            override var isVisible = true
            override fun setEnabled(isEnabled: Boolean) {}
            override fun setSignInActivityClass(target: Class<*>) {}
            override fun showSignIn() {}
            override fun saveSession(payload: OpenIDPayload) {}
        }
        val schedulers = object : SchedulerProvider {
            override val mainScheduler: Scheduler = Schedulers.trampoline()
            override val ioScheduler: Scheduler = Schedulers.trampoline()
            override val net: Scheduler = Schedulers.trampoline()
            override val computationScheduler: Scheduler = Schedulers.trampoline()
            override val singleScheduler: Scheduler = Schedulers.trampoline()
            override val backgroundExecutor: Executor = Executor { it.run() }
        }
        val useCases = object : UnsubscribeUseCases {
            override val unsubscribeAccount: CloseAccount = CloseAccount.Impl(gateway)
        }
        SelfCareUnsubscribePresenter(view, useCases, session, schedulers).unsubscribe()
    }

    @Test
    fun closingTheAccountFilesTheProcessFromSelfCare() {
        unsubscribe(account)

        assertEquals(listOf("loading", "unsubscribed", "hidden"), shown)
        assertEquals(Process.Type.ACCOUNT_UNSUBSCRIBE, filed!!.type)
        assertEquals("Selfcare", filed!!.parameters["processOrigin"])
    }

    @Test
    fun aRefusedClosingOrNoSessionShowsTheError() {
        inError = true
        unsubscribe(account)
        // A failed result still shows loading first and hidden last, with the error in between.
        assertEquals(listOf("loading", "error:NotUnsubscribed", "hidden"), shown)

        shown.clear()
        filed = null
        // With no session id, the error is the only call shown, with no loading or hidden. The
        // gateway is not reached, so filed stays null.
        unsubscribe(null)
        assertEquals(listOf("error:" + AccountsException.Unauthenticated::class.java.simpleName), shown)
        assertTrue(filed == null)
    }
}
