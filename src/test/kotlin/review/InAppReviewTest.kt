/*
 * A Robolectric test that switches on the contract's in-app review feature before each test and
 * clears it after. It gives a signed-in rider one finished 20-minute trip, starts the map, then
 * collects the actions of the services the application starts. The review counts as asked when the
 * bind action of Play's in-app review service is among them.
 */
package review

import com.fasterxml.jackson.databind.ObjectMapper
import com.telmerio.vls.app.content.RiderSession
import com.telmerio.vls.app.content.RiderSession.Companion.idleUntil
import com.telmerio.vls.app.map.MapStart
import com.telmerio.vls.app.subscribe.SubscribeSession.Companion.state
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.UUID

/**
 * The in-app review, as the map asks for it when the contract turns it on: on the first launch of
 * this version, a rider whose first trip lasted 10 to 30 minutes is asked through Play's review
 * service (no Play Store here, so the flow goes no further).
 */
@RunWith(RobolectricTestRunner::class)
class InAppReviewTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        RiderSession.prepare(app)
        // Cleared again in tearDown, so later tests run with the feature unset.
        state().setFeature("luxembourg", "notationinapp_android.enabled", "true")
    }

    @After
    fun tearDown() = state().setFeature("luxembourg", "notationinapp_android.enabled", null)

    @Test
    fun aShortFirstTripAsksForAReviewOnTheMap() {
        val rider = RiderSession(app).signIn()
        // The trip runs from 08:00 to 08:20, with a duration of 20, inside the 10 to 30 minute
        // range.
        state().addTrip(rider.accountId, ObjectMapper().createObjectNode().put("id", UUID.randomUUID().toString())
            .put("status", "FINISHED").put("bikeNumber", 7).put("startDateTime", "2024-05-02T08:00:00.000Z")
            .put("endDateTime", "2024-05-02T08:20:00.000Z").put("startStation", 1).put("endStation", 2).put("duration", 20).put("price", 0))
        // Services started earlier are cleared, so any found afterwards were started after this
        // point.
        shadowOf(app).clearStartedServices()

        MapStart.start()

        val asked = mutableListOf<String?>()
        // nextStartedService gives null once the started services are drained, which ends the
        // sequence; actions gathered in earlier polls are kept in asked.
        idleUntil { generateSequence { shadowOf(app).nextStartedService }.forEach { asked += it.action }; asked.isNotEmpty() }
        assertTrue(asked.toString(), "com.google.android.finsky.BIND_IN_APP_REVIEW_SERVICE" in asked)
    }
}
