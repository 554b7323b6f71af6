/*
 * Checks that DidomiConsentTracker takes the consent purposes from the Didomi SDK and applies them
 * to Firebase. The PERFORMANCE purpose switches performance and crash collection on or off. This
 * happens both when the SDK first becomes ready and on each later commit. The test runs under a
 * plain Application rather than the app's own class, and the tracker shares the SDK and Firebase
 * instances the test holds.
 */
package consent

import android.app.Application
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.perf.FirebasePerformance
import io.didomi.sdk.Didomi
import io.didomi.sdk.DidomiInitializeParameters
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The consent choices made in Didomi switch the Firebase collections on and off. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DidomiConsentTrackerTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * These instances are the same ones the tracker gets, so the test can drive consent through
     * one and read the collection flags back from the others.
     */
    private val didomi = Didomi.getInstance()
    private val performance = FirebasePerformance.getInstance()
    private val crashlytics = FirebaseCrashlytics.getInstance()

    private fun tracker() =
        DidomiConsentTracker(didomi, FirebaseAnalytics.getInstance(app), performance, crashlytics)

    @Test
    fun flagsFollowTheChoicesOnceReadyAndOnEveryChange() {
        // The tracker is built before the SDK is ready: nothing is applied until it is.
        val tracker = tracker()
        didomi.initialize(app, DidomiInitializeParameters("key"))
        didomi.openCurrentUserStatusTransaction()
            .enablePurpose(DidomiConsentTracker.PERFORMANCE)
            .disablePurpose(DidomiConsentTracker.ANALYTICS)
            .commit()

        // Analytics consent is tracked apart from the performance flags: refusing it here leaves
        // performance and crash collection on.
        assertTrue(tracker.hasContentPerformanceConsent())
        assertFalse(tracker.hasAnalyticsConsent())
        assertTrue(performance.isPerformanceCollectionEnabled)
        assertTrue(crashlytics.isCrashlyticsCollectionEnabled)

        // Withdrawing the performance purpose turns performance and crash collection off.
        didomi.openCurrentUserStatusTransaction()
            .disablePurpose(DidomiConsentTracker.PERFORMANCE)
            .enablePurpose(DidomiConsentTracker.ANALYTICS)
            .commit()

        // The second commit is applied as well, so the tracker reacts to every change and not only
        // to the first ready state.
        assertTrue(tracker.hasAnalyticsConsent())
        assertFalse(performance.isPerformanceCollectionEnabled)
        assertFalse(crashlytics.isCrashlyticsCollectionEnabled)
    }
}
