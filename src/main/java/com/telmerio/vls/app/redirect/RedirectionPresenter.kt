/*
 * Turns an incoming redirect link into account actions and then into the next screen. dispatchUri
 * routes by host: API-host links carry an OpenID login payload or an error, and redirect-host
 * links carry registration, reset or e-mail-change requests. Verified payloads go through
 * handlePayload, which saves the session and resolves the account UUID before calling
 * registerDevice. registerDevice always ends in onRedirectResult, which opens navigation plus the
 * screen for the requested state. All subscriptions share one CompositeDisposable, exposed as
 * dialogs.
 */
package com.telmerio.vls.app.redirect

import android.net.Uri
import android.util.Base64
import androidx.lifecycle.LifecycleObserver
import account4.AccountForm
import com.fasterxml.jackson.databind.ObjectMapper
import com.telmerio.cyclocity.vls.core.authenticator.AccountManager
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.identities.OpenIDPayload as OpenIDPayloadRemote
import com.telmerio.cyclocity.vls.core.domain.model.processes.Process
import com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.identities.OpenIDContext
import com.telmerio.cyclocity.vls.domain.accounts.AccountsException
import app.extensions.addTo
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.auth.model2.Code as AuthorizationCode
import app.auth.model2.OpenIDPayload
import app.mapper4.IdentityMapper
import app.mvp.SchedulerProvider
import app.process.result.ProcessResult as ProcessResult2
import app.service.AccountService
import app.service.ProcessGateway
import app.service.UserService
import app.utils.Formatters
import java.util.UUID
import javax.inject.Inject

class RedirectionPresenter
@Inject
constructor(
        val view: RedirectionView,
        val useCases: RedirectionUseCases,
        val identitiesRepository: UserService,
        val accountsRepository: AccountService,
        val processesRepository: ProcessGateway,
        val accountManager: AccountManager,
        val jacksonMapper: ObjectMapper,
        private val schedulers: SchedulerProvider,
        private val mapper: IdentityMapper
) : RedirectionPresenterContract, LifecycleObserver {

    private val disposables = CompositeDisposable()

    override val dialogs: CompositeDisposable
        get() = disposables

    // These strings are stored as OpenIDPayload.action and compared in onRedirectResult, so a new
    // flow needs both a constant and a branch there.
    companion object {
        private val STATE_REGISTER = "REGISTER"
        private val STATE_RESET = "RESET"
        private val STATE_REDEFINE_MAIL = "REDEFINE_MAIL"
    }

    // Navigation opens first, so the state screen starts on top of it. For example, "RESET" with a
    // payload shows reset password, and a null payload skips that screen. Null or unknown states
    // leave only navigation.
    private fun onRedirectResult(requestedState: String?, payload: OpenIDPayload?) {
        view.openNavigation()

        when (requestedState) {
            STATE_REGISTER -> view.showRegisterScreen()
            STATE_RESET -> payload?.let { view.showResetPassword(it) }
            STATE_REDEFINE_MAIL -> accountManager.showSignIn()
            else -> {
            }
        }
    }

    // The process id is the code's state parsed as a number. A missing session or state yields an
    // Unauthenticated error, and a non-numeric state throws inside flatMap, so both reach the
    // error dialog.
    private fun createProcess(context: AuthorizationCode): Observable<ProcessResult2> {
        val uuid = accountManager.sessionId
        val processId = context.state
        return if (uuid != null && processId != null) {
            processesRepository.confirmRedefineMail(uuid, processId.toLong(), Process.ProcessBuilder())
        } else {
            Observable.error(AccountsException.Unauthenticated())
        }
    }

    // A link without data ends the screen; any other link is normalized by Formatters before
    // routing.
    override fun handleUri(uri: Uri?) {
        if (uri == null) {
            // Exit
            view.finish()
        } else {
            val normalizeUri = Formatters.normalizeUri(uri)
            dispatchUri(normalizeUri)
        }
    }

    // The session is saved first because the email is then read back from accountManager.subtitle.
    // Without an email the flow stops with Unauthenticated, reported as a device-registration
    // error.
    fun handlePayload(payload: OpenIDPayload) {
        accountManager.saveSession(payload)
        val email = accountManager.subtitle
        if (email != null) {
            val accountUuidObservable = accountsRepository.getAccountUUID(email)
                    .observeOn(schedulers.ioScheduler)

            // doOnNext stores the UUID as the session id before onUuidReceived runs. On failure
            // the email is written back to subtitle, and the error is reported without opening any
            // screen.
            accountUuidObservable
                            .doOnNext { accountManager.sessionId = it }
                            .doOnError { error: Throwable ->
                                saveRedirectState(email, error)
                            }
                            .subscribe({ uuid -> onUuidReceived(payload, uuid) }
                                    ,
                                    { error ->
                                        onRegisterError(error)
                                    })
                .addTo(disposables)
        } else {
            view.showRegisterDeviceError(AccountsException.Unauthenticated())
        }
    }

    private fun saveRedirectState(email: String, error: Throwable) {
        accountManager.subtitle = email
    }

    // The payload's action, such as "REGISTER" from a registration link, picks the screen shown
    // after device registration.
    private fun onUuidReceived(payload: OpenIDPayload, uuid: UUID) {
        registerDevice(payload.action, payload)
    }

    private fun onRegisterError(error: Throwable) {
        view.showRegisterDeviceError(error)
    }

    private fun toRegisterPayload(payload: OpenIDPayload): OpenIDPayload {
        return payload.copy(action = STATE_REGISTER)
    }

    private fun toResetPayload(payload: OpenIDPayload): OpenIDPayload {
        return payload.copy(action = STATE_RESET)
    }

    private fun toProcessObservable(code: AuthorizationCode): Observable<ProcessResult2> {
        return createProcess(code)
    }

    // No payload is passed, so onRedirectResult only opens navigation and then the sign-in screen.
    private fun onRedefineMailSuccess(result: ProcessResult2) {
        registerDevice(STATE_REDEFINE_MAIL, null)
    }

    fun handleAccountUri(uri: Uri) {
        // The context parameter is Base64-decoded and read as JSON. Any failure in these steps
        // gives null, and the link is then routed by its path.
        val openIDContext = try {
            uri.getQueryParameter("context")?.toByteArray()
                    ?.let { Base64.decode(it, Base64.DEFAULT) }
                    ?.let { jacksonMapper.readValue(it, OpenIDContext::class.java) }
        } catch (ex: Exception) { null }
        // Migration contexts open the whole link as a deep link and close this screen.
        if (openIDContext != null &&
                arrayOf(OpenIDContext.Action.ACCOUNT_MIGRATION, OpenIDContext.Action.ACCOUNT_MIGRATION_LOGIN)
                        .contains(openIDContext.action)) {
            view.openDeepLink(uri)
            view.finish();
            return;
        }
        val segments = uri.getPathSegments()
        // Account links end in an action segment with the email just before it, as in
        // .../{email}/registration?token=..., so at least two path segments are needed.
        when (uri.getLastPathSegment()) {
            "registration" -> {
                val email = segments[segments.size - 2]
                val token = uri.getQueryParameter("token")
                if (token != null) {
                    // The verified identity is marked as a registration so the register screen
                    // follows. A missing token just finishes the screen, and reset links work the
                    // same way with the reset action.
                    identitiesRepository.verifyUser(email, token)
                                    .observeOn(schedulers.ioScheduler)
                                    .map { openIdPayload -> toRegisterPayload(openIdPayload) }
                                    .subscribe(
                                            { openIdPayload -> handlePayload(openIdPayload) },
                                            { throwable -> view.showErrorDialog(throwable) }
                                    )
                .addTo(disposables)
                } else {
                    // Exit
                    view.finish()
                }
            }
            "reset" -> {
                val email = segments[segments.size - 2]
                val token = uri.getQueryParameter("token")
                if (token != null) {
                    identitiesRepository.verifyResetPassword(email, token)
                                    .observeOn(schedulers.ioScheduler)
                                    .map { openIdPayload -> toResetPayload(openIdPayload) }
                                    .subscribe(
                                            { openIdPayload -> handlePayload(openIdPayload) },
                                            { throwable -> view.showErrorDialog(throwable) }
                                    )
                .addTo(disposables)
                } else {
                    // Exit
                    view.finish()
                }
            }
            "redefineMail" -> {
                val email = segments[segments.size - 2]
                val token = uri.getQueryParameter("token")
                if (token != null) {
                    // The verification yields an authorization code that starts the confirm-mail
                    // process for the current session. The device is registered only when that
                    // process succeeds.
                    identitiesRepository.verifyRedefineEmail(email, token)
                                    .observeOn(schedulers.ioScheduler)
                                    .flatMap { code -> toProcessObservable(code) }
                                    .subscribe(
                                            { result -> onRedefineMailSuccess(result) },
                                            { throwable -> view.showErrorDialog(throwable) }
                                    )
                .addTo(disposables)
                } else {
                    // Exit
                    view.finish()
                }
            }
            else -> view.openNavigation()
        }
    }

    // Login links carry JSON extracted by Formatters, which is mapped from the remote model to the
    // app model. Error links become an Error built from their code and status parameters.
    fun handleOpenIdUri(uri: Uri) {
        when (uri.getLastPathSegment()) {
            "openid_connect_login" -> {
                val dataString = Formatters.extractDataString(uri)
                val openIDPayload = jacksonMapper.readValue(dataString, OpenIDPayloadRemote::class.java)
                handlePayload(mapper.toOpenIdModel(openIDPayload))
            }
            "error" -> {
                val code = uri.getQueryParameter("code")
                val status = uri.getQueryParameter("status")
                val error = com.telmerio.cyclocity.vls.core.domain.model.Error(code, status, null)
                view.showErrorDialog(error)
            }
            else -> view.openNavigation()
        }
    }

    // The authenticate use case runs with its own current state before device registration starts.
    // doFinally calls onRedirectResult after success, after an error or on disposal, so the next
    // screen opens in every case.
    fun registerDevice(action: String?, payload: OpenIDPayload?) {
        useCases.authenticate.execute(AccountForm.Input(useCases.authenticate.state))

        useCases.registerDevice.execute()
                        .observeOn(schedulers.ioScheduler)
                        .doFinally { onRedirectResult(action, payload) }
                        .subscribe(
                                { device -> view.onDeviceRegistered(device) },
                                { error -> view.showRegisterDeviceError(error) }
                        )
                .addTo(disposables)
    }

    // A host equal to the API host goes to OpenID handling, and one matching either redirect host
    // goes to account handling. Any other host, including null, finishes the screen.
    fun dispatchUri(uri: Uri) {
        val uriHost = view.getRedirectUriHost()
        val uriHostTmp = view.getRedirectUriHostTmp()
        val apiUrlHost = view.getApiUrlHost()
        val host = uri.getHost()

        if (host == apiUrlHost) {
            handleOpenIdUri(uri)
        } else if (host == uriHost || host == uriHostTmp) {
            handleAccountUri(uri)
        } else {
            // Exit
            view.finish()
        }
    }
}
