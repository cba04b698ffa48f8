/*
 * Trade volume report parsed by Gson, holding a period label, an optional year, a total and
 * per-key entries. Each entry pairs a trade volume with an investor count.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class TradeVolumeResponse constructor(@SerializedName("period") val period: String,
                                      @SerializedName("year") val year: Int?,
                                      @SerializedName("total") val total: Int,
                                      @SerializedName("data") val data: Array<TradeVolumeEntry>) {
    class TradeVolumeEntry constructor(@SerializedName("key") val key: Int,
                                       @SerializedName("trade_volume") val volume: Double,
                                       @SerializedName("investors_count") val investors: Int)
}
