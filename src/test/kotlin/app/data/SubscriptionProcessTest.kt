/*
 * Runs subscription purchases through ProcessesServiceImpl and reads the results through
 * SubscriptionRepository, flipping the rider's paid flag directly on the StandInServer's state. An
 * unpaid account gets a process in error with a payment error code and no subscription. After
 * setPaid, the same purchase succeeds, its subscriptionId is the only one listed, and the server
 * has recorded the display width sent with the process. A paid long-term subscription is then
 * checked for an empty status list and for switching auto-renewal on.
 */
package app.data

import android.app.Application
import api.ProcessService
import api.SubscriptionApi
import app.repository2.ProcessesServiceImpl
import app.repository2.SubscriptionRepository
import com.telmerio.cyclocity.vls.core.domain.model.processes.Process
import device.DisplayInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import standin.server.StandInServer
import java.util.UUID

/** A subscription process through ProcessesServiceImpl: refused while unpaid; once paid, the subscription is listed. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SubscriptionProcessTest {

    private lateinit var network: StandInNetwork
    private lateinit var accountId: UUID

    @Before
    fun setUp() {
        StandInNetwork.startServer()
        val context = RuntimeEnvironment.getApplication()
        StandInNetwork.initStorage(context)
        network = StandInNetwork(context)
        val email = "rider-${UUID.randomUUID()}@vls.example"
        network.signInNewRider(email)
        accountId = network.accountId(email)
    }

    @Test
    fun aBoughtSubscriptionIsListedOnlyOncePaid() {
        val processes = ProcessesServiceImpl(network.behavior, network.retrofit.create(ProcessService::class.java),
            DisplayInfo(32, true, 640, 360, -60), network.schedulers)
        val subscriptions = SubscriptionRepository(network.behavior, network.retrofit.create(SubscriptionApi::class.java), network.schedulers)

        // A process error comes back as an emitted process with inError and errorCode set, not as
        // an exception.
        val refused = processes.subscribe(accountId, Process.ProcessBuilder().withOfferId(2), Process.Type.SHORT_TERM_SUBSCRIPTION_V2).blockingFirst()
        assertTrue(refused.inError)
        assertEquals("payment.exception", refused.errorCode)
        // Nothing was bought, so the list fetched with refresh is empty.
        assertTrue(subscriptions.getAll(accountId, true).blockingFirst().isEmpty())

        // Only the server's state changes; the same purchase request is then sent again.
        state().setPaid(accountId, true)
        val bought = processes.subscribe(accountId, Process.ProcessBuilder().withOfferId(2), Process.Type.SHORT_TERM_SUBSCRIPTION_V2).blockingFirst()

        assertFalse(bought.inError)
        // subscriptionId comes back as a string, so the listed ids are turned into strings before
        // comparing.
        assertEquals(listOf(bought.results["subscriptionId"]), subscriptions.getAll(accountId, true).blockingFirst().map { it.id.toString() })
        // the device's display data goes with the process (DSP2)
        assertEquals(360, state().processes(accountId).last().path("parameters").path("browserScreenWidth").asInt())
    }

    @Test
    fun aRunningSubscriptionHasNoStatusAndTakesAutoRenewal() {
        // Paid up front, since the purchase below is refused while the account is unpaid.
        state().setPaid(accountId, true)
        val processes = ProcessesServiceImpl(network.behavior, network.retrofit.create(ProcessService::class.java),
            DisplayInfo(32, true, 640, 360, -60), network.schedulers)
        val subscriptions = SubscriptionRepository(network.behavior, network.retrofit.create(SubscriptionApi::class.java), network.schedulers)
        // Offer 1 with LONG_TERM_SUBSCRIPTION_V2; the id comes back as a string in the results and
        // is parsed into a UUID.
        val id = UUID.fromString(processes.subscribe(accountId, Process.ProcessBuilder().withOfferId(1), Process.Type.LONG_TERM_SUBSCRIPTION_V2)
            .blockingFirst().results["subscriptionId"] as String)

        // A running subscription returns an empty status list.
        assertTrue(subscriptions.getStatuses(accountId, id, true).blockingGet().isEmpty())
        // Turns auto-renewal on; the returned subscription carries its periods.
        val renewed = subscriptions.updateAutoRenewal(accountId, id, true, true).blockingFirst()

        // Expects exactly one period whose renewal details report auto-renewal on; null details
        // would give [null] and fail.
        assertEquals(listOf(true), renewed.periods.map { it.renewalDetails?.isAutoRenewal })
    }

    /**
     * The same reflective lookup as in BikeBookingTest: the private static server field is read to
     * reach the running server's state.
     */
    private fun state() = (StandInNetwork::class.java.getDeclaredField("server").apply { isAccessible = true }.get(null) as StandInServer).state()
}
