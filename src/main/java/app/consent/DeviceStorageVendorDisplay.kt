/*
 * Turns a device storage disclosure into localized text for a vendor detail screen, extending the
 * consent SDK's base vendor display with its repositories and helpers. The title joins an
 * upper-cased section label with the identifier of the disclosure returned by D(). f builds
 * labeled lines, and u supplies the purposes text that f uses.
 */
package app.consent

import io.didomi.sdk.ab_2
import io.didomi.sdk.e3_2
import io.didomi.sdk.models.DeviceStorageDisclosure
import io.didomi.sdk.o5_2
import io.didomi.sdk.t1_2
import io.didomi.sdk.t2_2
import io.didomi.sdk.vendors.a_2
import io.didomi.sdk.x1_2
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DeviceStorageVendorDisplay @Inject constructor(
    configurationRepository: x1_2,
    private val languagesHelper: t2_2,
    resourcesHelper: e3_2,
    vendorRepository: t1_2
) : a_2(configurationRepository, languagesHelper, resourcesHelper, vendorRepository) {

    val title: String
        get() {
            // When D() returns null, the safe call yields null and string concatenation prints
            // "null" after the colon.
            return languagesHelper.c("device_storage", o5_2.UPPER_CASE) + ": " + D()?.identifier
        }

    override fun f(disclosure: DeviceStorageDisclosure): String {
        val components = mutableListOf<String>()

        // Each part is added only when present and non-empty, in the fixed order name, type,
        // domain, expiration, purposes; a disclosure with only a domain gives a single "domain: …"
        // entry.
        disclosure.identifier?.takeIf { it.isNotEmpty() }?.let { identifier ->
            components.add(languagesHelper.b("name") + ": " + identifier)
        }

        w(disclosure)?.takeIf { it.isNotEmpty() }?.let { type ->
            components.add(languagesHelper.b("type") + ": " + type)
        }

        disclosure.domain?.takeIf { it.isNotEmpty() }?.let { domain ->
            components.add(languagesHelper.b("domain") + ": " + domain)
        }

        // Expiration is skipped only when null; an empty result is still added.
        o(disclosure)?.let { expires ->
            components.add(languagesHelper.b("expiration") + ": " + expires)
        }

        u(disclosure).takeIf { it.isNotEmpty() }?.let { purposes ->
            components.add(languagesHelper.b("used_for_purposes") + ": " + purposes)
        }

        return ab_2.e(components)
    }

    override fun u(disclosure: DeviceStorageDisclosure): String {
        // Each purpose from s is mapped to its translated name and the names are joined with ", ".
        // With no purposes the result is an empty string, which f then drops.
        return s(disclosure).map {
            languagesHelper.c(it.translationKeyForName)
        }.toList().joinToString(", ")
    }
}
