/*
 * Groups the consent and legitimate-interest item lists for one category, serialized under consent
 * and legitimate_interest; WebViewQueryString builds one for purposes and one for vendors.
 */
package app.consent.query

import com.google.gson.annotations.SerializedName

data class QueryStringStatus(
    @SerializedName("consent") private val consent: QueryStringItems,
    @SerializedName("legitimate_interest") private val legInt: QueryStringItems
) {
    override fun toString(): String {
        return "QueryStringStatus(consent=$consent, legInt=$legInt)"
    }
}
