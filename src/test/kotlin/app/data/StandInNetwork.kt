/*
 * Builds the same OkHttp and Retrofit clients that the app's dependency modules build, for tests
 * against the StandInServer. An auth client backs the AuthRepository that feeds
 * AuthTokenInterceptor. The main client carries that interceptor plus a SessionView that hands out
 * the signed-in identity token, and a separate identities client serves sign-up and login. All
 * three share one HTTP cache, the same interceptors, call adapter and converter. The companion
 * keeps one server per test application and resets JVM-wide storage: tests call startServer, then
 * initStorage, then construct this class.
 */
package app.data

import android.content.Context
import androidx.core.content.FileProvider
import api.AccountService
import api.AuthService
import api.IdentityService
import app.converter2.JacksonConverterFactory
import app.di2.AuthModule
import app.di2.IdentitiesModule
import app.di2.ServiceModule
import app.mvp.SchedulerProvider
import app.mvp.SessionView
import app.auth.model2.OpenIDPayload
import app.network.interceptors.AuthTokenInterceptor
import app.network.interceptors.ConnectivityInterceptor
import app.network.interceptors.UserAgentInterceptor
import app.repository2.AuthRepository
import app.retrofit.errors.RetrofitErrorCallAdapterFactory
import com.orhanobut.hawk.Hawk
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.identities.CreateUser
import com.telmerio.cyclocity.vls.core.CoreBehavior
import com.telmerio.cyclocity.vls.data.source.local.room.VLSDatabase
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers
import mock.MockInterceptor
import mock.MockMode
import okhttp3.Cache
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import rxcache.CacheProvider
import standin.server.StandInServer
import java.io.File
import java.util.UUID
import java.util.concurrent.Executor

/**
 * The app's main-API client as ServiceModule and AuthModule build it (same interceptors, converter
 * and call adapter), pointed by the string resources at the stand-in server, which runs on the
 * loopback port those resources name.
 */
class StandInNetwork(val context: Context) {
    val behavior = CoreBehavior(context)
    /**
     * Main work runs on the calling thread through trampoline, and the background executor runs
     * tasks inline, so blocking test calls get their results on the test thread.
     */
    val schedulers = object : SchedulerProvider {
        override val mainScheduler: Scheduler = Schedulers.trampoline()
        override val ioScheduler: Scheduler = Schedulers.io()
        override val net: Scheduler = Schedulers.io()
        override val computationScheduler: Scheduler = Schedulers.computation()
        override val singleScheduler: Scheduler = Schedulers.single()
        override val backgroundExecutor: Executor = Executor { it.run() }
    }
    /** The signed-in user's identity token, as the account manager holds it (null: nobody signed in). */
    var identityToken: String? = null

    /**
     * authToken reads identityToken on every access, so a later sign-in changes what the clients
     * send. The other members do nothing, and saveSession discards the payload.
     */
    private val session = object : SessionView {
        override val cachedAuthToken: String? = null
        override val authToken: String? get() = identityToken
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
     * 10L * 1024 * 1024 = 10,485,760 bytes, a 10 MiB cache in the context's cache folder, shared
     * by all three clients.
     */
    private val cache = Cache(File(context.cacheDir, "http-cache"), 10L * 1024 * 1024)
    private val mock = MockInterceptor(context, MockMode())
    private val userAgent = UserAgentInterceptor(context, behavior)
    private val connectivity = ConnectivityInterceptor()
    private val callAdapter = RetrofitErrorCallAdapterFactory()
    private val converter = JacksonConverterFactory.create()

    /**
     * The auth client gets neither AuthTokenInterceptor nor the session, so token fetches do not
     * pass through the interceptor that depends on them.
     */
    val authApi: AuthService = AuthModule().let { m ->
        m.provideAuthApi(m.provideRetrofit(behavior, m.provideHttpClient(behavior, mock, userAgent, connectivity, cache), callAdapter, converter))
    }
    /**
     * AuthRepository must exist before the interceptor, which takes it as its token source;
     * property initialisers run top to bottom.
     */
    val tokenService = AuthRepository(behavior, authApi, schedulers)

    /**
     * One interceptor instance is shared by the main and identities clients.
     */
    private val authTokenInterceptor = AuthTokenInterceptor(behavior, tokenService)

    /**
     * ServiceModule's provideHttpClient takes the interceptor before the session, while
     * IdentitiesModule's takes the mock interceptor before the session.
     */
    val retrofit: Retrofit = ServiceModule().let { m ->
        m.provideRetrofit(behavior,
            m.provideHttpClient(behavior, authTokenInterceptor, session, mock, userAgent, connectivity, cache),
            callAdapter, converter)
    }

    /** The sign-in API on its own client (IdentitiesModule), with the OpenID redirect interceptor. */
    val identities: IdentityService = IdentitiesModule().let { m ->
        m.provideIdentitiesApi(m.provideRetrofit(behavior,
            m.provideHttpClient(behavior, authTokenInterceptor, mock, session, userAgent, connectivity, cache),
            callAdapter, converter))
    }

    /**
     * A new rider, registered and signed in on the stand-in server as the sign-in screen does it
     * (this client sends the rider's identity token from then on); returns the token payload.
     */
    fun signInNewRider(email: String): com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.identities.OpenIDPayload {
        // The code is exchanged with the same redirect that the login was given.
        val redirect = behavior.redirectUri + "openid_connect_login/"
        identities.createUser(behavior.contractName, CreateUser(email, "s3cret!", null, null)).blockingFirst()
        val code = identities.loginUser(email, "s3cret!", redirect).blockingFirst()
        // Storing the idToken makes the session's authToken non-null, so later calls on retrofit
        // go out as this rider.
        return identities.getOpenIdTokenByCode(behavior.authCodeGrantType, code.code, redirect).blockingFirst()
            .also { identityToken = it.idToken }
    }

    /** The account id the server gives to [email]. */
    fun accountId(email: String): UUID =
        retrofit.create(AccountService::class.java).getAccountIdByEmail(behavior.contractName, email).blockingFirst()

    companion object {
        // Static, so it outlives one instance and one test; tests read it by reflection to reach
        // the server's state.
        private var server: StandInServer? = null

        /** The test (its application) that the server was started for. */
        private var startedFor: Context? = null

        /** Held until the JVM ends: one test JVM at a time on the machine owns the port. */
        private var portLock: java.nio.channels.FileLock? = null

        /**
         * Starts the stand-in server for a test, on the port of the api_url resource, with the state
         * of its data files: the server of an earlier test (whose rides moved bikes, for one) is
         * stopped first; later calls in the same test keep the server.
         * Test JVMs that run side by side on one machine take turns: each waits for the lock file
         * of the port, then for the port itself. A server that another test class (another class
         * loader) of this JVM started already keeps serving.
         */
        fun startServer() {
            val test = RuntimeEnvironment.getApplication()
            // A repeated call within the same test returns early. Comparing the application by
            // identity tells a new test from the same one, since each test gets its own
            // application.
            if (server != null && startedFor === test) return
            startedFor = test
            val started = StandInServer(File("stubs/server/data"))
            if (portLock == null) {
                try {
                    // The lock file's path can be overridden with the standin.lock system
                    // property.
                    val lockFile = File(System.getProperty("standin.lock", "/tmp/standin-server-8080.lock"))
                    // lock() blocks until no other process holds the file, so JVMs take turns.
                    // portLock is not released in this code, so the lock lasts until the JVM
                    // exits.
                    portLock = java.io.RandomAccessFile(lockFile, "rw").channel.lock()
                } catch (e: java.nio.channels.OverlappingFileLockException) {
                    server = started
                    return
                }
            }
            // The earlier test's server is stopped before binding, so the port can come free for
            // the new one.
            server?.stop()
            // Up to 120 tries 500 ms apart, about 60 seconds, waiting for the port to come free
            // after a stop or after another process releases it.
            for (attempt in 1..120) {
                try {
                    started.start(8080)
                    break
                } catch (e: java.net.BindException) {
                    Thread.sleep(500)
                }
            }
            server = started
        }

        /** Hawk as the app sets it up (its encryption falls back to none: no native library here). */
        /**
         * Fresh storage for a test: the app's preferences, and what outlives a test in a JVM-wide
         * static (the app's request cache; RxJava's standard schedulers, whose timers go on running
         * the station polls of earlier tests, which the cache no longer holds, into the database;
         * FileProvider's roots, read from the temporary folders of the first test that shared a file;
         * the Room database, one instance for the JVM).
         */
        fun initStorage(context: Context) {
            // Hawk is initialised with this test's context before deleteAll clears its stored
            // preferences.
            Hawk.init(context).build()
            Hawk.deleteAll()
            CacheProvider.get().clearAll()
            // Shutting down and restarting RxJava's standard schedulers drops the timers that
            // earlier tests left running.
            Schedulers.shutdown()
            Schedulers.start()
            (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
            // Room refuses the main thread
            Completable.fromAction { VLSDatabase.getDatabase(context).clearAllTables() }.subscribeOn(Schedulers.io()).blockingAwait()
        }
    }
}
