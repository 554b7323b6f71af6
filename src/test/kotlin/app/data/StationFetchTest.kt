/*
 * Fetches stations and parks through StationRepository, built on StandInNetwork's client and the
 * Room station and park DAOs, and checks that the rows are stored and served back. setUp first
 * initialises CoreBehavior with the contract from the server, then builds the repositories.
 * CargosRepository is only handed to StationRepository. The stations test reads from the server
 * with refresh, then from storage. The parks test fetches twice to show that a second fetch
 * replaces the stored rows rather than adding to them.
 */
package app.data

import android.app.Application
import api.OpenDataService
import app.repository.StationRepository
import app.repository2.CargosRepository
import app.repository2.ContractsRepository
import api.ContractService
import app.mapper4.CargoMapper
import com.telmerio.cyclocity.vls.data.source.local.room.VLSDatabase
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import api.AssetService

/** The map's stations and parks: fetched from the open-data API through the real client, kept in Room. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StationFetchTest {

    private lateinit var network: StandInNetwork
    private lateinit var database: VLSDatabase
    private lateinit var repository: StationRepository

    @Before
    fun setUp() {
        StandInNetwork.startServer()
        val context = RuntimeEnvironment.getApplication()
        StandInNetwork.initStorage(context)
        network = StandInNetwork(context)
        // As the start does: the contract from the server sets the behaviour up.
        network.behavior.initialize(ContractsRepository(network.behavior, network.retrofit.create(ContractService::class.java),
            network.schedulers).getContract(true).blockingFirst())
        database = VLSDatabase.getDatabase(context)
        val cargos = CargosRepository(network.behavior, network.retrofit.create(AssetService::class.java), network.schedulers, CargoMapper)
        repository = StationRepository(network.behavior, network.retrofit.create(OpenDataService::class.java),
            database.getStationDao(), database.getParkDao(), network.schedulers, cargos)
    }

    @Test
    fun stationsComeFromTheServerAndAreKept() {
        // With refresh, the stored rows (none yet) and the server's list are combined; the server's wins.
        val stations = repository.getAllStations(refresh = true).blockingLast()

        val gare = stations.first { it.id == 1L }
        assertEquals("GARE CENTRALE", gare.name)
        // Doubles are compared with a tolerance of 1e-9.
        assertEquals(49.5999, gare.location.latitude, 1e-9)
        assertEquals(8, gare.totalStands.availabilities.bikes)
        // The list is kept: the stored copy answers without the network.
        val stored = repository.getStationsByIds(listOf(1L)).blockingFirst()
        assertEquals(listOf("GARE CENTRALE"), stored.map { it.name })
    }

    @Test
    fun parksFetchedTwiceReplaceTheStoredOnes() {
        // Two refreshed fetches of the same parks; if rows were appended, park 101 would be stored
        // twice.
        repeat(2) { repository.getAllParks(-1, refresh = true).blockingLast() }

        val stored = repository.getAllParks(-1, refresh = false).blockingFirst()

        // Exactly one stored park, number 101, remains after both fetches.
        assertEquals(listOf(101), stored.map { it.number })
    }
}
