/*
 * Exercises the FAQ, news and content use cases end to end. Each test builds the real repository
 * from the Retrofit client, app behavior and schedulers of a StandInNetwork, wraps it in its use
 * case and blocks on the first or last emission. setUp starts the server and initialises storage
 * through the companion before the instance is constructed. Every assertion depends on the fixed
 * answers that server gives.
 */
package app.faq

import android.app.Application
import api.FaqService
import app.data.StandInNetwork
import app.faq2.FaqProvider
import app.mapper3.ContentMapper
import app.news.data.GetNewsUseCase
import app.news.remote.NewsQuery
import app.remote.api.ContentApi
import app.remote.api.NewsFeedApi
import app.repository.LoggerFactory
import app.repository.NewsRepository
import app.repository2.FaqsRepositoryImpl
import com.telmerio.cyclocity.vls.core.domain.model.trip.Trip
import com.telmerio.cyclocity.vls.core.domain.model.faqs.Code
import com.telmerio.cyclocity.vls.data.source.local.room.VLSDatabase
import com.telmerio.cyclocity.vls.domain.model.contents.ContentType
import contents.ContentListUseCase
import contents2.ContentsInteractor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Where the FAQ, news and content screens get their data: the real repositories and clients
 * against the stand-in server (and the app's database for the news cache).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ContentSourcesTest {

    /**
     * Recreated in setUp for each test, so no test reuses another's client or behavior.
     */
    private lateinit var network: StandInNetwork

    @Before
    fun setUp() {
        StandInNetwork.startServer()
        val context = RuntimeEnvironment.getApplication()
        StandInNetwork.initStorage(context)
        network = StandInNetwork(context)
    }

    @Test
    fun faqTopicFollowsTheScreenContextTripFirst() {
        val faqs = FaqProvider(FaqsRepositoryImpl(network.behavior, network.retrofit.create(FaqService::class.java), network.schedulers))
        // A Trip with every nullable field null and 0.0 for the two numeric ones; only whether a
        // trip is passed changes the topics.
        val trip = Trip(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 0.0, 0.0, null, null)

        // With no trip in the Input the topics are ABO only, and with the trip they are RIDE
        // twice. So the Input's first argument alone decides the topic codes returned.
        val general = faqs.execute(FaqInteractor.Input(null, null, null)).blockingFirst()
        // A fresh provider and repository are built for the trip query, so nothing from the first
        // call's objects carries over.
        val ride = FaqProvider(FaqsRepositoryImpl(network.behavior, network.retrofit.create(FaqService::class.java), network.schedulers))
            .execute(FaqInteractor.Input(trip, null, null)).blockingFirst()

        assertEquals(listOf(Code.ABO), general.map { it.topicCode })
        assertEquals(listOf(Code.RIDE, Code.RIDE), ride.map { it.topicCode })
    }

    @Test
    fun newsComeFromTheFeedAndAreKeptForTheNextLoad() {
        val database = VLSDatabase.getDatabase(RuntimeEnvironment.getApplication())
        val news = NewsQuery(NewsRepository(network.behavior, network.retrofit.create(NewsFeedApi::class.java),
            database.getNewsDao(), network.schedulers))

        // Input(true) reads the feed. blockingLast waits for the final emission, which holds the
        // two titles the server returns.
        val fromFeed = news.execute(GetNewsUseCase.Input(true)).blockingLast()
        // Input(false) with blockingFirst reads what the first call left in the news table, so its
        // ids must match the feed's.
        val fromCache = news.execute(GetNewsUseCase.Input(false)).blockingFirst()

        assertEquals(listOf("New stations in Kirchberg", "Winter hours"), fromFeed.map { it.title })
        assertEquals(fromFeed.map { it.id }.toSet(), fromCache.map { it.id }.toSet())
    }

    @Test
    fun privacyPolicyIsTheContentOfItsType() {
        val contents = ContentsInteractor(LoggerFactory(network.behavior, network.retrofit.create(ContentApi::class.java),
            network.schedulers, ContentMapper))

        // The PRIVACY_POLICY list must hold exactly one item (single() throws otherwise), and its
        // obj must carry the French heading.
        val privacy = contents.execute(ContentListUseCase.ContentListInput(ContentType.PRIVACY_POLICY, true)).blockingFirst()

        assertTrue(privacy.single().obj.contains("Données personnelles"))
    }
}
