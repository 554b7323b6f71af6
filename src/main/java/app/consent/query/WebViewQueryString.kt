/*
 * Builds the consent payload for a web view: purpose and vendor statuses, user ID, created and
 * updated strings, source and action, mapped to JSON keys by Gson annotations. Callers can only
 * use the secondary constructor, because the primary one is private. It takes eight flat ID
 * arrays, nests them into QueryStringStatus and QueryStringItems objects, and fixes the source
 * type to app and the action to webview.
 */
package app.consent.query

import com.google.gson.JsonArray
import com.google.gson.annotations.SerializedName

data class WebViewQueryString private constructor(
    @SerializedName("purposes") private val purposes: QueryStringStatus,
    @SerializedName("vendors") private val vendors: QueryStringStatus,
    @SerializedName("user_id") private val userId: String?,
    @SerializedName("created") private val created: String,
    @SerializedName("updated") private val updated: String,
    @SerializedName("source") private val source: QueryStringSource,
    @SerializedName("action") private val action: String
) {
    /**
     * Argument order matters: arrays come in enabled, disabled pairs, consent before legitimate
     * interest and purposes before vendors. Swapping two arrays still compiles, because all of
     * them are JsonArray, but it files IDs under the wrong key.
     */
    constructor(
        enabledPurposeIds: JsonArray, disabledPurposeIds: JsonArray,
        enabledPurposeLegIntIds: JsonArray, disabledPurposeLegIntIds: JsonArray,
        enabledVendorIds: JsonArray, disabledVendorIds: JsonArray,
        enabledVendorLegIntIds: JsonArray, disabledVendorLegIntIds: JsonArray,
        userId: String?, created: String, updated: String, domain: String?
    ) :
        this(
            QueryStringStatus(
                QueryStringItems(enabledPurposeIds, disabledPurposeIds),
                QueryStringItems(enabledPurposeLegIntIds, disabledPurposeLegIntIds)
            ),
            QueryStringStatus(
                QueryStringItems(enabledVendorIds, disabledVendorIds),
                QueryStringItems(enabledVendorLegIntIds, disabledVendorLegIntIds)
            ),
            userId,
            created,
            updated,
            QueryStringSource("app", domain),
            "webview"
        )

    override fun toString(): String {
        return "QueryStringForWebView(purposes=$purposes, vendors=$vendors, userId=$userId, " +
            "created=$created, updated=$updated, source=$source, action=$action)"
    }
}
