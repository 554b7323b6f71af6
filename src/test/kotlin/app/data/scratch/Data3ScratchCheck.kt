package app.data.scratch

import android.app.Application
import api.BikeService
import api.ProcessService
import api.TripApi
import app.data.StandInNetwork
import app.mapper4.BikeMapper
import app.repository.AccountRepository
import app.repository2.BikesRepository
import app.repository2.ProcessesServiceImpl
import app.repository2.TripsRepository
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.identities.CreateUser
import com.telmerio.cyclocity.vls.core.domain.model.processes.Process
import com.telmerio.cyclocity.vls.core.domain.model.trip.ReleaseBikeRequest
import com.telmerio.cyclocity.vls.data.source.local.room.VLSDatabase
import device.DisplayInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import standin.server.StandInServer
import java.util.UUID
import api.AccountService as AccountApi

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class Data3ScratchCheck {
    @Test
    fun paymentAndRelease() {
        StandInNetwork.startServer()
        val context = RuntimeEnvironment.getApplication()
        StandInNetwork.initStorage(context)
        val network = StandInNetwork(context)
        val email = "rider-${UUID.randomUUID()}@vls.example"
        val redirect = network.behavior.redirectUri + "openid_connect_login/"
        network.identities.createUser(network.behavior.contractName, CreateUser(email, "s3cret!", null, null)).blockingFirst()
        val code = network.identities.loginUser(email, "s3cret!", redirect).blockingFirst()
        network.identityToken = network.identities.getOpenIdTokenByCode(network.behavior.authCodeGrantType, code.code, redirect).blockingFirst().idToken
        val accounts = AccountRepository(network.behavior, network.retrofit.create(AccountApi::class.java),
            VLSDatabase.getDatabase(context).getAccountDao(), network.schedulers)
        val accountId = accounts.getAccountUUID(email).blockingFirst()
        val state = (StandInNetwork::class.java.getDeclaredField("server").apply { isAccessible = true }.get(null) as StandInServer).state()
        state.setPaid(accountId, true)
        println("ACCOUNT " + accounts.get(accountId, true).blockingLast().payment)
        val sub = UUID.fromString(ProcessesServiceImpl(network.behavior, network.retrofit.create(ProcessService::class.java),
            DisplayInfo(32, true, 640, 360, -60), network.schedulers)
            .subscribe(accountId, Process.ProcessBuilder().withOfferId(2), Process.Type.SHORT_TERM_SUBSCRIPTION_V2)
            .blockingFirst().results["subscriptionId"] as String)
        val bikes = BikesRepository(network.behavior, network.retrofit.create(BikeService::class.java), network.schedulers, BikeMapper)
        val bike = bikes.getAll(2, true).blockingFirst().first()
        val trips = TripsRepository(network.behavior, network.retrofit.create(TripApi::class.java), network.schedulers)
        println("RELEASE " + trips.freeBike(accountId, sub, ReleaseBikeRequest(2, bike.standNumber, bike.number, ReleaseBikeRequest.TypeFrom.SMARTPHONE), true).blockingFirst())
        val ongoing = trips.getOnGoingTrips(accountId, true).blockingFirst()
        println("ONGOING " + ongoing)
        assertEquals(listOf(bike.number), ongoing.map { it.bikeNumber })
        assertTrue(bikes.getAll(2, true).blockingFirst().none { it.id == bike.id })
    }
}
