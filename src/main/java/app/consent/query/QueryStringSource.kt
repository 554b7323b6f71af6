/*
 * Gson-mapped source of a consent record: a type string and an optional domain that may be null.
 */
package app.consent.query

import com.google.gson.annotations.SerializedName

data class QueryStringSource(
    @SerializedName("type") private val type: String,
    @SerializedName("domain") private val domain: String?
) {
    override fun toString(): String {
        return "QueryStringSource(type=$type, domain=$domain)"
    }
}
