/*
 * Gson-mapped response holding a total and an array of entries, each pairing an integer key with a
 * profitability value; SerializedName fixes the JSON field names.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class ProfitabilityResponse(
    @SerializedName("total")
    val total: Float,
    @SerializedName("data")
    val data: Array<ProfitabilityEntry>
) {
    class ProfitabilityEntry(@SerializedName("key") val key: Int, @SerializedName("profitability") val profitability: Float)
}
