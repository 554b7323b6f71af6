/*
 * Gson-mapped pair of enabled and disabled ID arrays, serialized under the keys enabled and
 * disabled; toString labels it QueryStringItemsList.
 */
package app.consent.query

import com.google.gson.JsonArray
import com.google.gson.annotations.SerializedName

data class QueryStringItems(
    @SerializedName("enabled") private val enabledList: JsonArray,
    @SerializedName("disabled") private val disabledList: JsonArray
) {
    override fun toString(): String {
        return "QueryStringItemsList(enabledList=$enabledList, disabledList=$disabledList)"
    }
}
