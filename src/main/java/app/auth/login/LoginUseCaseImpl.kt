/*
 * Logs a user in by email and password, then links the session to their account and registers the
 * device, emitting the login payload. The multiple-contracts feature flag picks which login call
 * is made. The payload is saved as the session before the account UUID is looked up. That UUID
 * becomes the session id and the authenticator's account id, and the fetched account is dropped in
 * favour of the payload. Any error from login or the account steps records the email as the
 * session subtitle. A success stores the email, and device registration then re-emits the payload
 * once per value it produces.
 */
package app.auth.login

import account4.AccountForm
import app.account.token.AccountFetcher
import app.accounts.login.LoginUseCase
import app.auth.model2.OpenIDPayload
import app.mvp.SessionView
import app.service.AccountService
import app.service.UserService
import app.behavior.AppBehavior
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject

class LoginUseCaseImpl @Inject constructor(
        private val identitiesRepository: UserService,
        private val accountsRepository: AccountService,
        private val accountManager: SessionView,
        private val authenticateUseCase: AccountForm,
        private val registerDeviceUseCase: AccountFetcher,
        private val behavior: AppBehavior
) : LoginUseCase {

    override fun execute(input: LoginUseCase.Input): Observable<OpenIDPayload> {
        // Both login calls take the same email and password and must yield the same payload type,
        // since everything after this step treats them alike.
        return (if (behavior.contract.features.userMultipleContracts) {
            identitiesRepository.loginUserV2(input.email, input.password)
        } else {
            identitiesRepository.loginUser(input.email, input.password)
        })
                .doOnNext { payload ->
                    accountManager.saveSession(payload)
                }.flatMap { payload ->
                    val accountUUID = accountsRepository.getAccountUUID(input.email)
                    // The id is written to the session and to the authenticator before get(sid)
                    // runs, so it stays set even if fetching the account fails.
                    accountUUID.flatMap { sid ->
                        accountManager.sessionId = sid
                        authenticateUseCase.setAccountId(sid)
                        accountsRepository.get(sid)
                    }.map {
                        payload
                    }
                }.doOnError { t ->
                    accountManager.subtitle = input.email
                }.doOnNext { payload ->
                    authenticateUseCase.setEmail(input.email)
                }.flatMap { payload ->
                    registerDeviceUseCase.execute().map { it ->
                        payload
                    }
                }
    }

}
