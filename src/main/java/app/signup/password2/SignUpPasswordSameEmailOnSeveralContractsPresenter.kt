/*
 * Signs a new user up and then straight in. signUp checks the password and creates the account
 * through useCases.createUser. On success, signIn logs in with the same email and password, resets
 * the VLSDatabase tables and shows the signed-in state. loadContractCommercialName fetches the
 * contract's display name on its own. Every subscription goes into the one CompositeDisposable
 * exposed as dialogs, so disposing it stops whichever requests are running. handleError and
 * handleSignInError turn failures into view messages.
 */
package app.signup.password2

import app.accounts.login.LoginUseCase
import app.auth.model2.CreateUser as CreateUser2
import app.auth.model2.OpenIDPayload
import app.auth.model2.User as User2
import app.extensions.addTo
import app.mvp.SchedulerProvider
import app.user.UserDataQuery
import app.util.InputValidator
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.exception.RetrofitApiException
import com.telmerio.cyclocity.vls.core.domain.model.Error
import com.telmerio.cyclocity.vls.data.source.local.room.VLSDatabase
import com.telmerio.cyclocity.vls.domain.messages.exception.MessagesException
import contract.ContractNameQuery
import javax.inject.Inject

/**
 * Creates the account with the chosen password, then signs the new user in and clears local
 * tables.
 */
class SignUpPasswordSameEmailOnSeveralContractsPresenter @Inject constructor(
    val view: SignUpPasswordView,
    val useCases: SignUpPasswordUseCases,
    private val schedulers: SchedulerProvider,
    private val database: VLSDatabase,
) : SignUpPasswordPresenterContract {

    /**
     * An invalid password stops here with no request sent; the view reports it as an empty
     * password.
     */
    override fun signUp(email: String, password: String, event: String?) {

        val input = InputValidator.isValidPassword(password)

        if (!input) {
            view.showEmptyPassword()
            return
        }

        // The third field of CreateUser2 is always passed as null here.
        val params = CreateUser2(email, password, null, event)
        // The use case takes the CreateUser2 wrapped in UserDataQuery.Input, not the bare
        // parameters.
        val operation = UserDataQuery.Input(params)

        // The request runs on the io scheduler; creating user is shown while it runs, and success
        // signs in with the same credentials.
        val disposable = useCases.createUser.execute(operation)
            .observeOn(schedulers.ioScheduler)
            .doFinally { onCreateUserFinished() }
            .doOnSubscribe(::onCreateUserStarted)
            .subscribe({ onCreateUserSuccess(email, password, it) }, ::handleCreateUserError)

        // Kept in the shared container so every request can be disposed together.
        disposable.addTo(dialogs)
    }

    /**
     * On failure the view gets an empty name instead of an error.
     */
    override fun loadContractCommercialName(contract: String) {
        val input = ContractNameQuery.ContractNameInput(contract)

        val disposable = useCases.contractCommercialName().execute(input)
            .observeOn(schedulers.ioScheduler)
            .subscribe({ onContractNameLoaded(it) }, { onContractNameFailed(it) })

        disposable.addTo(dialogs)
    }

    /**
     * Runs through doFinally, so the creating-user indicator is hidden after success, after an
     * error and on disposal. On success, sign-in has already started by the time it hides.
     */
    private fun onCreateUserFinished() {
        view.hideCreatingUser()
    }

    /**
     * Takes the Disposable only so it fits doOnSubscribe as a method reference.
     */
    private fun onCreateUserStarted(disposable: io.reactivex.rxjava3.disposables.Disposable) {
        view.showCreatingUser()
    }

    /**
     * The created User2 is not read; the session comes from signing in with the credentials just
     * typed.
     */
    private fun onCreateUserSuccess(email: String, password: String, user: User2) {
        signIn(email, password)
    }

    /**
     * Hides the activity loader, which is a different indicator from the creating-user one that
     * doFinally hides.
     */
    private fun handleCreateUserError(it: Throwable) {
        view.hideActivityLoader()
        handleError(it)
    }

    /**
     * Shared by the account-creation, sign-in and contract-name requests.
     */
    private val disposables = io.reactivex.rxjava3.disposables.CompositeDisposable()

    /**
     * Returns the same instance on every read, so additions and disposal through dialogs act on
     * one container.
     */
    override val dialogs: io.reactivex.rxjava3.disposables.CompositeDisposable get() {
        return disposables
    }

    /**
     * Nothing starts here; requests begin only from signUp and loadContractCommercialName.
     */
    override fun onStart() {
    }

    /**
     * API errors are unwrapped to their Error body first; the original throwable is still what the
     * view receives.
     */
    private fun handleError(throwable: Throwable) {
        // For example, a RetrofitApiException whose error is a bad logon gives that Error here,
        // and view.showSameEmailError then receives the exception itself.
        val error =
            if (throwable is RetrofitApiException) throwable.error else throwable
        if (error is Error) {
            when {
                error.isBadLogon -> {
                    view.showSameEmailError(throwable)
                }
                // A too many login attempts error is shown as a contract name error.
                error.isTooManyLoginAttempts -> {
                    view.showContractNameError(throwable)
                }
                else -> {
                    view.showErrorAndStay(throwable)
                }
            }
        } else {
            // Anything that is neither an Error nor a RetrofitApiException wrapping one also ends
            // here.
            view.showErrorAndStay(throwable)
        }
    }

    /**
     * The local tables are reset on the single scheduler before success is delivered on io, so
     * they are cleared once the new session exists.
     */
    private fun signIn(email: String, password: String) {
        val input = LoginUseCase.Input(email, password)

        // resetTables runs inside doOnNext on the single scheduler. If it throws, the error goes
        // to handleSignInError and showSignedIn is never called.
        val disposable = useCases.signIn().execute(input)
            .observeOn(schedulers.singleScheduler)
            .doOnNext(::clearLocalData)
            .observeOn(schedulers.ioScheduler)
            .subscribe(::onSignInSuccess, ::handleSignInError)

        disposable.addTo(dialogs)
    }

    /**
     * The payload is ignored; all tables are reset whichever account signed in.
     */
    private fun clearLocalData(payload: OpenIDPayload) {
        database.resetTables()
    }

    private fun onSignInSuccess(result: OpenIDPayload) {
        view.showSignedIn(result)
    }

    /**
     * Only register message errors carry details to the view; anything else gets the generic sign
     * up error.
     */
    private fun handleSignInError(th: Throwable) {
        // Only the activity loader is hidden here, because doFinally of the creation request has
        // already hidden the creating-user indicator.
        view.hideActivityLoader()
        if (th is MessagesException.Register) {
            view.showRegisterError(th)
        } else {
            view.showSignUpError()
        }
    }

    private fun onContractNameLoaded(it: String) {
        view.showContractName(it)
    }

    /**
     * The throwable is not passed on; the view receives only the empty string.
     */
    private fun onContractNameFailed(it: Throwable) {
        view.showContractName("")
    }
}
