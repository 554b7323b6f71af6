/*
 * Loads a signed-in rider's account through AccountRepository and checks that it is stored, using
 * StandInNetwork's client and the app's Room database. It also checks that the account API refuses
 * one rider's token for another rider's account. Each test starts the StandInServer, resets shared
 * storage with initStorage, and only then builds StandInNetwork and fetches the database, in that
 * order. AccountRepository gets its e-mail lookup and account fetch from the same client that
 * carries the identity token that signIn leaves.
 */
package app.data

import android.app.Application
import app.repository.AccountRepository
import com.telmerio.cyclocity.vls.core.domain.model.account.Account
import com.telmerio.cyclocity.vls.data.source.local.room.VLSDatabase
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.UUID
import api.AccountService as AccountApi

/** After sign-in: the account id by e-mail, then the account, sent with the user's identity token and kept in Room. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountLoadTest {

    private lateinit var network: StandInNetwork
    private lateinit var database: VLSDatabase

    @Before
    fun setUp() {
        StandInNetwork.startServer()
        val context = RuntimeEnvironment.getApplication()
        StandInNetwork.initStorage(context)
        network = StandInNetwork(context)
        // Fetched after initStorage, so the tests use the single JVM-wide instance whose tables
        // were just cleared.
        database = VLSDatabase.getDatabase(context)
    }

    private fun signIn(email: String) {
        // signInNewRider registers and signs in a new rider, and leaves that rider's identity
        // token on the client for every later call on network.retrofit.
        network.signInNewRider(email)
    }

    @Test
    fun theSignedInUsersAccountIsLoadedAndKeptLocally() {
        // A random UUID in the address gives each test a rider that no earlier test has
        // registered.
        val email = "rider-${UUID.randomUUID()}@vls.example"
        signIn(email)
        val repository = AccountRepository(network.behavior, network.retrofit.create(AccountApi::class.java), database.getAccountDao(), network.schedulers)

        val id = repository.getAccountUUID(email).blockingFirst()
        // The id resolved from the e-mail feeds the account fetch; the account is then read back
        // from the DAO below to show it was stored.
        val account = repository.get(id, false).blockingFirst()

        assertEquals(email, account.email)
        assertEquals(Account.Sex.UNKNOWN, account.sex)
        // Room refuses queries on the main thread, so the DAO read runs on the io scheduler while
        // the test blocks for its result.
        val stored = Single.fromCallable { database.getAccountDao().findById(id).blockingGet() }.subscribeOn(Schedulers.io()).blockingGet()
        assertEquals(email, stored.email)
    }

    @Test
    fun anotherUsersAccountIsRefused() {
        val other = "rider-${UUID.randomUUID()}@vls.example"
        signIn(other)
        val otherId = AccountRepository(network.behavior, network.retrofit.create(AccountApi::class.java), database.getAccountDao(), network.schedulers)
            .getAccountUUID(other).blockingFirst()
        // Signing in a second rider replaces the client's identity token, so the call below goes
        // out as that rider while asking for the first rider's account.
        signIn("rider-${UUID.randomUUID()}@vls.example")

        val error = runCatching { network.retrofit.create(AccountApi::class.java).getAccount(network.behavior.contractName, otherId).blockingFirst() }.exceptionOrNull()

        // The call adapter turns the error body into a RetrofitApiException, and the server's
        // error code is read from it.
        assertEquals("account.exception.forbidden", (error as com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.exception.RetrofitApiException).error.code)
    }
}
