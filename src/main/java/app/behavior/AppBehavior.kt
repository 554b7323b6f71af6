/*
 * Gathers in one object everything the app needs before calling its services: endpoint URLs, grant
 * type and client strings, locale data, and the contract the user works under. Most settings are
 * read-only, while contract and redirectUri are mutable and change together through initialize.
 * isInitialized reports whether that call has happened, and stubContract serves callers that need
 * a contract earlier. resourceProvider carries the separate settings of the second API.
 */
package app.behavior

import ia.Contract as Contract2
import java.util.Currency
import java.util.Locale

/**
 * Application settings and the state of the active contract. The one implementation is
 * com.telmerio.cyclocity.vls.core.CoreBehavior, which reads the settings from string resources.
 */
interface AppBehavior {

    /** The active contract; set by initialize. */
    var contract: Contract2

    /** The currency of the active contract; set by initialize. */
    val currency: Currency

    val apiUrl: String
    val authUrl: String

    /** Replaced by the contract URL, when there is one, on initialize. */
    var redirectUri: String
    val opendataUrl: String
    val opendataKey: String
    val authCodeGrantType: String
    val refreshTokenGrantType: String

    /** The contract name, as sent in the API paths. */
    val contractName: String
    val serviceName: String
    val environment: String
    val authCode: String
    val authKey: String
    val countryCode: String

    /** The contract built from contractName alone, used before (or instead of) the fetched one. */
    val stubContract: Contract2
    val defaultBikeName: String

    /** The country of the current locale. */
    val localeCountry: String

    /** Accept-Language tags, best first, ending with "*". */
    val languages: List<String>

    val resourceProvider: ResourceProvider

    fun initialize(contract: Contract2)

    fun isInitialized(): Boolean

    fun locale(): Locale

    /** The address the card page of the payment goes to once the card is accepted. */
    fun getSuccessUrl(): String
}
