/*
 * Holds one investment id, read from or written as the JSON field id by Gson.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class InvestmentIdData(
    @SerializedName("id")
    val id: Long
)
