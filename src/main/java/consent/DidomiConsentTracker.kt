/*
 * Keeps Firebase Analytics, Performance and Crashlytics collection in line with the user's Didomi
 * consent. On construction it applies consent once the SDK is ready, and it registers a listener
 * that reapplies it on every consent change. Each apply step reads the enabled consent purposes
 * from the user status and switches one collector on or off. Analytics follows the ANALYTICS
 * purpose, while Performance and Crashlytics both follow PERFORMANCE.
 */
package consent

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.didomi.sdk.Didomi
import io.didomi.sdk.events.ConsentChangedEvent
import io.didomi.sdk.events.EventListener
import com.google.firebase.perf.FirebasePerformance
import repository.ConsentRepository

class DidomiConsentTracker(
    private val didomi: Didomi,
    private val firebaseAnalytics: FirebaseAnalytics,
    private val firebasePerformance: FirebasePerformance,
    private val firebaseCrashlytics: FirebaseCrashlytics
) : ConsentRepository {

    init {
        didomi.onReady {
            applyConsent()
        }
        didomi.addEventListener(object : EventListener() {
            // Re-apply consent whenever it changes.
            override fun consentChanged(event: ConsentChangedEvent) {
                super.consentChanged(event)
                applyConsent()
            }
        })
    }

    override fun applyConsent() {
        applyAnalyticsConsent()
        applyPerformanceConsent()
        // Crashlytics is gated by the same content-performance purpose as Performance.
        applyCrashlyticsConsent()
    }

    /**
     * Read from the SDK on every call; nothing is cached between changes.
     */
    override fun hasAnalyticsConsent(): Boolean =
        didomi.getUserStatus().getPurposes().getConsent().getEnabled()
            .contains(Purposes.ANALYTICS)

    override fun hasContentPerformanceConsent(): Boolean =
        didomi.getUserStatus().getPurposes().getConsent().getEnabled()
            .contains(Purposes.PERFORMANCE)

    override fun applyAnalyticsConsent() {
        firebaseAnalytics.setAnalyticsCollectionEnabled(hasAnalyticsConsent())
    }

    override fun applyCrashlyticsConsent() {
        firebaseCrashlytics.setCrashlyticsCollectionEnabled(hasContentPerformanceConsent())
    }

    override fun applyPerformanceConsent() {
        firebasePerformance.setPerformanceCollectionEnabled(hasContentPerformanceConsent())
    }

    /**
     * Purpose ids are compared to the enabled ids by exact string equality, so an id that doesn't
     * match leaves its collectors switched off.
     */
    companion object Purposes {
        const val ANALYTICS = "mesureda-AeeaMdg6"
        const val PERFORMANCE = "measure_content_performance"
    }
}
