/*
 * Fetches the contract through ContractsRepository and through the raw ContractService on
 * StandInNetwork's client. It checks the returned fields and that the client and refresh tokens
 * fetched along the way are stored. It also checks that an error response reaches the caller as a
 * RetrofitApiException carrying the server's error code. Nobody signs in here, so only the client
 * token is involved.
 */
package app.data

import android.app.Application
import org.robolectric.RuntimeEnvironment
import app.repository2.ContractsRepository
import app.utils.AuthTokenStore
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.exception.RetrofitApiException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import api.ContractService as ContractApi

/** The start's first call: the contract, fetched by the repository through the real client. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ContractFetchTest {

    private lateinit var network: StandInNetwork

    @Before
    fun setUp() {
        StandInNetwork.startServer()
        val context = RuntimeEnvironment.getApplication()
        StandInNetwork.initStorage(context)
        network = StandInNetwork(context)
    }

    @Test
    fun contractComesFromTheServerWithAClientToken() {
        val repository = ContractsRepository(network.behavior, network.retrofit.create(ContractApi::class.java), network.schedulers)

        // The repository call takes no contract name, unlike the raw API call below, which passes
        // one.
        val contract = repository.getContract(true).blockingFirst()

        assertEquals("luxembourg", contract.name)
        assertEquals("VLS Luxembourg", contract.commercialName)
        assertTrue(contract.features.isRewardsEnabled)
        assertEquals(listOf("fr", "en", "de"), contract.languages.map { it.locale })
        // The client token the interceptor fetched on the way is kept for the next calls.
        assertNotNull(AuthTokenStore.getAccessToken())
        assertNotNull(AuthTokenStore.getRefreshToken())
    }

    @Test
    fun anErrorBodyBecomesTheApiErrorOfTheException() {
        val api = network.retrofit.create(ContractApi::class.java)

        // The server has no contract by this name, so it answers with an error body instead of a
        // contract.
        val error = runCatching { api.getContract("atlantis").blockingFirst() }.exceptionOrNull()

        assertTrue(error is RetrofitApiException)
        // The call adapter parsed the error body into the exception's error, which carries the
        // server's code.
        assertEquals("contract.exception.not.found", (error as RetrofitApiException).error.code)
    }
}
