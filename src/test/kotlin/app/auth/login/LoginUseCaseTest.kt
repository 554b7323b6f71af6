/*
 * Drives LoginUseCaseImpl with fakes that record each call's name in calls, so the tests check
 * both the result and the order of the steps. The session is hand-made and keeps one saved
 * payload. One test follows a full sign-in and one a failed account lookup; the last checks
 * PersonalIdentifierValidation on its own.
 */
package app.auth.login

import account4.AccountForm
import app.account.token.AccountFetcher
import app.accounts.auth.PersonalIdentifierValidation
import app.accounts.login.LoginUseCase
import app.auth.model2.OpenIDPayload
import app.behavior.AppBehavior
import app.mvp.SessionView
import app.service.AccountService
import app.service.UserService
import com.telmerio.cyclocity.vls.core.domain.model.PersonalIdentifierType
import com.telmerio.cyclocity.vls.domain.accounts.AccountsException
import com.telmerio.cyclocity.vls.domain.messages.model.Platform
import com.telmerio.cyclocity.vls.core.domain.model.account.Account
import device.Device
import sun.misc.Unsafe
import io.reactivex.rxjava3.core.Observable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.lang.reflect.Proxy
import java.util.UUID

/** The sign-in orchestration (identity login, session, account id, device) and the identifier rule of complete-account. */
class LoginUseCaseTest {

    private val accountId = UUID.randomUUID()
    private val payload = OpenIDPayload(null, null, "id-token", "refresh-token", "a@b.lu")
    /**
     * JUnit builds a new test instance for each test, so each test starts from an empty list and a
     * fresh session.
     */
    private val calls = mutableListOf<String>()

    /** The session as AndroidAccountManagerImpl keeps it: setting the e-mail as subtitle removes that account. */
    private val session = object : SessionView {
        var saved: OpenIDPayload? = null
        // Follows the saved payload: id-token after saveSession, null once the session is removed.
        override val cachedAuthToken: String? get() = saved?.idToken
        override val authToken: String? = null
        override var sessionId: UUID? = null
        override val signInActivityClass: Class<*> = Any::class.java
        override val needsSignIn = false
        override var subtitle: String?
            get() = saved?.email
            set(email) { if (email == saved?.email) saved = null }
        override var isVisible = false
        override fun setEnabled(isEnabled: Boolean) {}
        override fun setSignInActivityClass(target: Class<*>) {}
        override fun showSignIn() {}
        override fun saveSession(payload: OpenIDPayload) { saved = payload }
    }

    /** The account's content is not read by the sign-in: an instance without its fields will do. */
    private fun anAccount(): Account {
        // The JVM's Unsafe instance is read by reflection. allocateInstance runs no constructor,
        // so every Account field keeps its default null or zero.
        val unsafe = Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as Unsafe
        return unsafe.allocateInstance(Account::class.java) as Account
    }

    /**
     * Each call on the proxy first appends the method's name to calls, then returns what answer
     * gives for that name; null args become an empty array. A null answer for a method with a
     * primitive return type makes the proxy throw a NullPointerException.
     */
    private inline fun <reified T> fake(crossinline answer: (String, Array<Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            calls += method.name
            answer(method.name, args ?: arrayOf())
        } as T

    /**
     * Only accountLookup varies: loginUser yields the payload, get yields a blank account, and
     * every other service call returns null.
     */
    private fun login(accountLookup: Observable<UUID>): LoginUseCaseImpl {
        val users = fake<UserService> { name, _ -> if (name == "loginUser") Observable.just(payload) else null }
        val accounts = fake<AccountService> { name, _ ->
            when (name) {
                "getAccountUUID" -> accountLookup
                "get" -> Observable.just(anAccount())
                else -> null
            }
        }
        // Not a proxy, so build records its own name.
        val registerDevice = object : AccountFetcher {
            override fun build(): Observable<Device> {
                calls += "registerDevice"
                return Observable.just(Device("fcm-token", Platform.ANDROID))
            }
        }
        // getContract returns the luxembourg contract created by ia.Contract.
        val behavior = fake<AppBehavior> { name, _ -> if (name == "getContract") ia.Contract.createContract("luxembourg") else null }
        return LoginUseCaseImpl(users, accounts, session, AccountForm.AccountFormPresenter(session), registerDevice, behavior)
    }

    @Test
    fun aSignInKeepsTheSessionAndItsAccountThenRegistersTheDevice() {
        val result = login(Observable.just(accountId)).execute(LoginUseCase.Input("a@b.lu", "123456")).blockingFirst()

        assertEquals(payload, result)
        assertEquals("a@b.lu", session.subtitle)
        assertEquals(accountId, session.sessionId)
        // The contract is read first, and the device is registered only after the account id and
        // the account itself are fetched.
        assertEquals(listOf("getContract", "loginUser", "getAccountUUID", "get", "registerDevice"), calls)
    }

    @Test
    fun whenTheAccountCannotBeFoundTheSessionIsRemoved() {
        login(Observable.error(AccountsException.Unauthenticated()))
            .execute(LoginUseCase.Input("a@b.lu", "123456")).test().await()
            .assertError(AccountsException.Unauthenticated::class.java)

        // No saved session remains after the failed lookup, and the device step is never reached.
        assertNull(session.subtitle)
        assertTrue("registerDevice" !in calls)
    }

    @Test
    fun onlyAWellFormedDniPassesThePersonalIdentifierStep() {
        val validation = PersonalIdentifierValidation.PersonalIdentifierValidationImpl()

        // Both the all-digit form and the form with a leading letter pass.
        validation.execute(PersonalIdentifierValidation.Input(PersonalIdentifierType.DNI, "12345678Z")).test().assertComplete()
        validation.execute(PersonalIdentifierValidation.Input(PersonalIdentifierType.DNI, "X1234567L")).test().assertComplete()
        // A wrong final letter fails, and so does a null type even with a value that passes as
        // DNI.
        validation.execute(PersonalIdentifierValidation.Input(PersonalIdentifierType.DNI, "12345678A"))
            .test().assertError(AccountsException.InvalidPersonalIdentifier::class.java)
        validation.execute(PersonalIdentifierValidation.Input(null, "12345678Z"))
            .test().assertError(AccountsException.InvalidPersonalIdentifier::class.java)
    }
}
