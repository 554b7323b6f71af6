/*
 * Declares two consent queries, one apply call for everything and one per SDK; implementations
 * decide what each call changes.
 */
package repository

/**
 * Applies the user's consent choices to the collection flags of the analytics SDKs.
 */
interface ConsentRepository {

    fun applyConsent()

    fun hasAnalyticsConsent(): Boolean

    fun hasContentPerformanceConsent(): Boolean

    fun applyAnalyticsConsent()

    fun applyCrashlyticsConsent()

    fun applyPerformanceConsent()
}
