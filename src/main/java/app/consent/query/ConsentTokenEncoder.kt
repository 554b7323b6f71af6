/*
 * Turns a consent token into JSON and embeds that JSON in two kinds of web-view payloads.
 * buildConsentJson reads eight id sets from the token through o9_2 and converts each with
 * toJsonArray. It then formats the created and updated dates and serializes the result with Gson
 * as a WebViewQueryString. Both public builders start from that JSON: one URL-encodes it into a
 * query parameter, and the other wraps it in a JavaScript ready callback.
 */
package app.consent.query

import com.google.gson.Gson
import com.google.gson.JsonArray
import io.didomi.sdk.ConsentToken
import io.didomi.sdk.Log
import io.didomi.sdk.o9_2
import io.didomi.sdk.x4_2
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

object ConsentTokenEncoder {

    fun toJsonArray(strings: Set<String>): JsonArray {
        val ret = JsonArray()

        for (token in strings) {
            var added = false
            // Tokens of one to five digits become JSON numbers and all others stay strings, so
            // {"12", "abc", "007"} yields [12, "abc", 7]; element order follows the set's
            // iteration order.
            if (token.matches("^[0-9]{1,5}$".toRegex())) {
                try {
                    ret.add(token.toInt())
                    added = true
                } catch (e: NumberFormatException) {
                    Log.e("Invalid vendor id", e)
                }
            }

            if (!added) { ret.add(token) }
        }
        return ret
    }

    fun buildConsentJson(consentToken: ConsentToken, source: String?, uuid: String?): String {
        val dateFormat = x4_2.a.m()
        val purposes = toJsonArray(o9_2.o(consentToken))
        val vendors = toJsonArray(o9_2.k(consentToken))
        val vendorsLit = toJsonArray(o9_2.m(consentToken))
        val purposesConsent = toJsonArray(o9_2.g(consentToken))
        val purposesLitConsent = toJsonArray(o9_2.p(consentToken))
        val vendorsConsent = toJsonArray(o9_2.l(consentToken))
        val vendorsLiConsent = toJsonArray(o9_2.n(consentToken))
        val specialFeatures = toJsonArray(o9_2.i(consentToken))
        val created = dateFormat.format(consentToken.getCreated())
        val updated = dateFormat.format(consentToken.getUpdated())

        val query = WebViewQueryString(purposes, vendors,
            vendorsLit, purposesConsent, purposesLitConsent, vendorsConsent, vendorsLiConsent,
            specialFeatures, uuid, created, updated, source
        )

        // Any serialization failure returns an empty string instead of throwing.
        return try {
            val gson = Gson()
            gson.toJson(query)
        } catch (exception: Exception) {
            ""
        }
    }

    @JvmStatic
    fun buildExternalConsentQuery(
        consentToken: ConsentToken, source: String?, uuid: String?
    ): String {
        val json = buildConsentJson(consentToken, source, uuid)
        return try {
            // Form-encoding turns a space into + and a brace into %7B; if the charset is rejected,
            // the raw JSON is appended instead.
            val encoded = URLEncoder.encode(json, "utf-8")
            "didomiConfig.user.externalConsent.value=$encoded"
        } catch (e: UnsupportedEncodingException) {
            Log.e("Unable to URL-encode consent", e)
            "didomiConfig.user.externalConsent.value=$json"
        }
    }

    @JvmStatic
    fun buildOnReadyScript(
        consentToken: ConsentToken, source: String?,
        uuid: String?, additionalUserScript: String?
    ): String {
        // Didomi.setUserStatus được gọi trong sự kiện didomiOnReady của SDK web
        val onReady = StringBuilder()
        // Reusing an existing didomiOnReady array keeps callbacks that were queued earlier.
        onReady.append("window.didomiOnReady = window.didomiOnReady || [];")
        onReady.append("window.didomiOnReady.push(function (Didomi) {")
        onReady.append("Didomi.notice.hide();")
        onReady.append("Didomi.setUserStatus(")
        onReady.append(buildConsentJson(consentToken, source, uuid))
        onReady.append(");")
        // The extra script runs inside the callback after setUserStatus, so it sees the same
        // Didomi argument; null or blank input adds nothing.
        if (!additionalUserScript.isNullOrBlank()) {
            onReady.append(additionalUserScript)
        }
        onReady.append("});")
        return onReady.toString()
    }
}
