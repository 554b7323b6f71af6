/*
 * Tests CABPresenter.sendCAB on the plain JVM against a dynamic-proxy CabScreen. The screen's
 * getters return the mutable address and code fields or fixed values, and every other method the
 * presenter calls is recorded by name in calls and returns null. The send use case records each
 * Input and returns the current answer, and trampoline schedulers make each sendCAB finish before
 * it returns. Between calls the tests change address, code or answer to steer validation and the
 * dialog shown.
 */
package com.telmerio.vls.app.cab

import app.address.AddressLookup
import app.cab.CabDependencies
import app.cab.CabScreen
import app.mvp.SchedulerProvider
import app.mvp.SessionView
import app.process.result.ProcessResult
import com.telmerio.cyclocity.vls.core.domain.model.account.Address
import com.telmerio.cyclocity.vls.core.domain.model.cab.LocalisationCode
import com.telmerio.cyclocity.vls.domain.cab.usecase.SendCABUseCase
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Test
import java.lang.reflect.Proxy
import java.util.UUID
import java.util.concurrent.Executor

/**
 * The found-bike declaration: an incomplete form sends nothing; what the back office answers decides
 * the dialog; a failed geocoding of the address has its own message.
 */
class CABPresenterTest {

    private val calls = mutableListOf<String>()
    private val sent = mutableListOf<SendCABUseCase.Input>()
    private var address = Address("1 Rue de la Gare", null, "Luxembourg", "1611", "LU")
    private var code: LocalisationCode? = LocalisationCode.V
    private var answer: Observable<ProcessResult> = Observable.just(result(false))

    /**
     * Only the inError flag varies between results; every other argument is fixed.
     */
    private fun result(inError: Boolean) = ProcessResult(1L, null, inError, null, false, null, null, emptyMap())

    /**
     * Kotlin property getters reach the proxy under their JVM names, such as getAddress. Any
     * method not listed, such as a show or hide call, is recorded and returns null.
     */
    private val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CabScreen::class.java)) { _, method, _ ->
        when (method.name) {
            "getAddress" -> address
            "getAccepterTypeCode" -> code
            "getBikeNumber" -> 42L
            "getComment" -> "near the bench"
            "hasAntiTheft" -> true
            else -> { calls += method.name; null }
        }
    } as CabScreen

    private val send = object : SendCABUseCase {
        override fun execute(input: SendCABUseCase.Input): Observable<ProcessResult> {
            sent += input
            return answer
        }
    }

    /**
     * The presenter gets the proxy view, dependencies whose geocoder throws if read, a SessionView
     * proxy that answers only getSessionId (with UUID(0, 1)) and returns null for everything else,
     * trampoline schedulers, and false.
     */
    private val presenter = CABPresenter(view, object : CabDependencies {
        // Because reading this throws, geocoding failures are simulated through the send use
        // case's GeocodeAddress error.
        override val geocodeLocation: AddressLookup get() = throw UnsupportedOperationException()
        override val sendCAB: SendCABUseCase = send
    }, Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SessionView::class.java)) { _, method, _ ->
        if (method.name == "getSessionId") UUID(0, 1) else null
    } as SessionView, object : SchedulerProvider {
        override val mainScheduler: Scheduler = Schedulers.trampoline()
        override val ioScheduler: Scheduler = Schedulers.trampoline()
        override val net: Scheduler = Schedulers.trampoline()
        override val computationScheduler: Scheduler = Schedulers.trampoline()
        override val singleScheduler: Scheduler = Schedulers.trampoline()
        override val backgroundExecutor: Executor = Executor { it.run() }
    }, false)

    @Test
    fun anIncompleteFormSendsNothing() {
        // A null city (the Address's third argument) makes the form incomplete. After that, a null
        // accepter code with a full address does too. Each attempt shows the required-fields
        // dialog and sends nothing.
        address = Address("1 Rue de la Gare", null, null, "1611", "LU")
        presenter.sendCAB()
        code = null
        address = Address("1 Rue de la Gare", null, "Luxembourg", "1611", "LU")
        presenter.sendCAB()

        assertEquals(emptyList<SendCABUseCase.Input>(), sent)
        assertEquals(listOf("showRequiredFieldsDialog", "showRequiredFieldsDialog"), calls)
    }

    @Test
    fun theFormIsSentAndTheAnswerDecidesTheDialog() {
        presenter.sendCAB()
        answer = Observable.just(result(true))
        presenter.sendCAB()

        // The Input holds the session id, bike number 42, the address, the anti-theft flag, code
        // V, the comment and false, in that order.
        assertEquals(SendCABUseCase.Input(UUID(0, 1), 42L, address, true, LocalisationCode.V, "near the bench", false), sent[0])
        // Each send is framed by showLoading and hideLoading: inError false gives the success
        // dialog and true gives the error dialog.
        assertEquals(listOf("showLoading", "showSendCABSuccess", "hideLoading", "showLoading", "showSendCABError", "hideLoading"), calls)
    }

    @Test
    fun anAddressThatCannotBeLocatedHasItsOwnMessage() {
        // A GeocodeAddress error leads to showLocationError, while any other exception, such as
        // the IllegalStateException next, leads to the generic error dialog.
        answer = Observable.error(SendCABUseCase.Error.GeocodeAddress(address))
        presenter.sendCAB()
        answer = Observable.error(IllegalStateException("down"))
        presenter.sendCAB()

        assertEquals(listOf("showLoading", "showLocationError", "hideLoading", "showLoading", "showErrorDialog", "hideLoading"), calls)
    }
}
