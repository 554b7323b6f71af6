/*
 * Runs the map's use cases under Robolectric against the server StandInNetwork starts, with real
 * repositories over its Retrofit services and the Room database. setUp loads the contract first
 * because the repositories read behavior. The guest form and the unused proxies, which throw with
 * the called method's name, show which services a signed-out user never reaches.
 */
package app.booking

import account4.AccountForm
import android.app.Application
import api.AssetService
import api.ContractService
import api.OpenDataService
import app.data.StandInNetwork
import app.mapper4.CargoMapper
import app.remote.api.ShopApi
import app.repository.ConnectivityMonitor
import app.repository.StationRepository
import app.repository2.CargosRepository
import app.repository2.ContractsRepository
import app.service.AccountService
import app.service.TripService
import app.usecase.OpenDataUseCase
import app.usecase.TripCounterUseCase
import com.telmerio.cyclocity.vls.data.source.local.room.VLSDatabase
import com.telmerio.cyclocity.vls.domain.accounts.AccountsException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

/** The map's data: stations and parks from the open-data API, and what a guest (nobody signed in) gets. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MapUseCasesTest {

    private lateinit var network: StandInNetwork
    private lateinit var stations: StationRepository

    /** Nobody signed in. */
    private val guest = object : AccountForm {
        // No e-mail, token or account id, and execute always returns false.
        override val state = AccountForm.Output(null, null, null)
        override fun setEmail(email: String) {}
        override fun setAccountId(accountId: java.util.UUID) {}
        override fun execute(input: AccountForm.Input) = false
    }

    /** A service the use case must not call. */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> error("called ${m.name}") } as T

    @Before
    fun setUp() {
        // The server starts before storage and the network objects are set up from the application
        // context.
        StandInNetwork.startServer()
        val context = RuntimeEnvironment.getApplication()
        StandInNetwork.initStorage(context)
        network = StandInNetwork(context)
        // getContract(true) is blocked on, so behavior holds the contract before the repositories
        // below are built.
        network.behavior.initialize(ContractsRepository(network.behavior, network.retrofit.create(ContractService::class.java),
            network.schedulers).getContract(true).blockingFirst())
        // The station and park daos come from the Room database of the test application.
        val database = VLSDatabase.getDatabase(context)
        val cargos = CargosRepository(network.behavior, network.retrofit.create(AssetService::class.java), network.schedulers, CargoMapper)
        stations = StationRepository(network.behavior, network.retrofit.create(OpenDataService::class.java),
            database.getStationDao(), database.getParkDao(), network.schedulers, cargos)
    }

    @Test
    fun openDataBringsStationsAndParksAndKeepsTheLastOutput() {
        val useCase = OpenDataStationsUseCase(network.behavior, stations)

        val output = useCase.execute(OpenDataUseCase.OpenDataInput(refresh = true, repeat = false)).blockingFirst()

        // Sorting makes the check independent of the order the stations come back in.
        assertEquals(listOf(1L, 2L, 3L), output.stations.map { it.id }.sorted())
        // parks are asked for only when the contract has them
        assertEquals(if (network.behavior.contract.features.isParkEnabled) 1 else 0, output.parks.size)
        // the presenter reads the stations kept here (nearest station, via, overflow)
        assertSame(output, useCase.currentOutput())
    }

    @Test
    fun aGuestGetsTheShopsButNoAlertAndNoOngoingTrip() {
        val shops = ConnectivityMonitor(network.behavior, network.retrofit.create(ShopApi::class.java), network.schedulers)

        // The unused AccountService shows that no account call is made for a guest; the shops come
        // back empty from the server.
        val status = AccountStatusBuilder(unused<AccountService>(), shops, guest).build().blockingFirst()
        assertNull(status.alert)
        assertNull(status.account)
        assertEquals(emptyList<Any>(), status.shops)

        // With the unused TripService, the Unauthenticated error comes from the guest form before
        // any request.
        val trip = OngoingGardeVikImpl(unused<TripService>(), guest).execute(TripCounterUseCase.Input(true, false))
        trip.test().assertError(AccountsException.Unauthenticated::class.java)
    }
}
