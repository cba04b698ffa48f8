/*
 * Gson model for a response whose result array lists symbols with integer proportions.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class SymbolsData(
    @SerializedName("result")
    val data: Array<ItemData>
) {
    data class ItemData(
        @SerializedName("symbol")
        val symbol: String ,
        @SerializedName("proportion")
        val proportion: Int
    )
}
