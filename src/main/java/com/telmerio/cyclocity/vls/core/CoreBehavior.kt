/*
 * Supplies app configuration read once from string resources, plus contract state filled in by
 * initialize(). Before a real contract is set, languages offers only the device locale; afterwards
 * it merges the device locale with the contract's languages. initialize() also resolves the
 * currency, pushes it into Formatters and may replace redirectUri; passing the stubContract
 * instance keeps isInitialized() false.
 */
package com.telmerio.cyclocity.vls.core

import android.content.Context
import app.behavior.AppBehavior
import app.behavior.ResourceProvider
import ia.Contract as Contract2
import ia.ContractLanguage as Language2
import app.core.ApiConfig
import com.telmerio.vls.luxembourg.R.string as StringRes
import app.utils.Formatters
import java.util.Currency
import java.util.Locale
import javax.inject.Inject

class CoreBehavior @Inject constructor (
    private val context: Context
) : AppBehavior {

    private var initialized = false

    /**
     * Set only by initialize(); reading either earlier throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var contract: Contract2
    override lateinit var currency: Currency
    /**
     * While null, locale() falls back to Locale.getDefault().
     */
    private var userLocale: Locale? = null

    override val apiUrl = context.getString(StringRes.api_url)
    override fun getSuccessUrl(): String = context.getString(StringRes.payment_success_url)
    override val authUrl = context.getString(StringRes.auth_url)
    override var redirectUri = context.getString(StringRes.redirect_uri)
    override val opendataUrl = context.getString(StringRes.opendata_url)
    override val opendataKey = context.getString(StringRes.opendata_key)
    override val authCodeGrantType = context.getString(StringRes.grant_type_authorization_code)
    override val refreshTokenGrantType = context.getString(StringRes.grant_type_refresh_token)
    override val contractName = context.getString(StringRes.contract)
    override val serviceName = context.getString(StringRes.service_name)
    override val environment = context.getString(StringRes.environment)
    override val authCode = context.getString(StringRes.auth_code)
    override val authKey = context.getString(StringRes.auth_key)
    override val countryCode = context.getString(StringRes.country_code)
    private val languageCode = context.getString(StringRes.language_code)
    /**
     * Created on first access and reused, so initialize() always compares against the same stub
     * object.
     */
    private val stubContractLazy = lazy { Contract2.createContract(contractName) }
    override val stubContract: Contract2
        get() = stubContractLazy.value

    override val defaultBikeName: String = context.getString(StringRes.ZV_DEFAULT_BIKE_NAME).takeIf(String::isNotBlank)
        ?: context.getString(StringRes.bike_lowercase)

    override val localeCountry: String
        get() = locale().country

    override val languages: List<String>
        get() {
            val list = mutableListOf<String>()
            val locale = locale()

            // Example, device fr_LU: the uninitialized path gives [fr-LU, *]; a locale with an
            // empty country gives an entry such as fr-.
            if (!isInitialized()) {
                list += "${locale.language}-${locale.country}"
                //If not initialized, only the device locale is used
            } else {
                // Example, contract languages fr-LU, fr and a default de, device fr_LU: the list
                // becomes [fr-LU, fr, de, *] before filtering.
                if (contract.languages.map(Language2::locale).contains("${locale.language}-${locale.country}"))
                    list += "${locale.language}-${locale.country}"

                if (contract.languages.map(Language2::locale).contains(locale.language))
                    list += locale.language

                (contract.languages.find(Language2::defaultLanguage)?.locale ?: contract.language)?.also {
                    if (!list.contains(it))
                        list += it
                }
            }

            list += "*"
            return filterLanguages(list)
        }

    val localeLanguage: String
        get() = locale().language

    // Puts English first when the current language is listed in the contract's features
    private fun filterLanguages(languages: MutableList<String>): MutableList<String> {
        // Needs the resource flag true and a real contract; English is then prepended to a new
        // list even if already present, otherwise the input list is returned unchanged.
        if (isEnabled() && isInitialized())
            contract.features.altLanguages.map { it.locale }.contains(localeLanguage).also {
                if (it) return mutableListOf<String>().also { l ->
                    l += Locale.ENGLISH.language
                    l += languages
                }
            }
        return languages
    }

    /**
     * toBoolean() is true only for the text true in any letter case; any other text leaves the
     * language order unchanged.
     */
    private val enabled = context.getString(StringRes.ZV_USE_HYRYDATA).toBoolean()

    fun isEnabled() = enabled

    override fun initialize(contract: Contract2) {
        // Only the text before the first space is taken as the ISO code, e.g. EUR € gives EUR; an
        // unknown code makes getInstance throw.
        val currency = contract.currency?.takeIf(String::isNotBlank)?.run {
            Currency.getInstance(this.split(' ').first())
        } ?: Currency.getInstance(locale())

        // The currency is resolved before any field changes, so a getInstance failure leaves the
        // previous contract and currency in place.
        Formatters.setCurrency(currency)

        this.contract = contract
        this.currency = currency
        contract.url?.also { redirectUri = it }
        // The stub is still stored, but languages and filterLanguages keep their uninitialized
        // behaviour.
        setInitialized(contract != stubContract)
    }

    fun setInitialized(initialized: Boolean) { this.initialized = initialized }

    override fun isInitialized() = initialized

    override fun locale() = userLocale ?: Locale.getDefault()
    override val resourceProvider: ResourceProvider = ApiConfig(context)
}
