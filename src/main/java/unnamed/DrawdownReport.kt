/*
 * Gson model of a drawdown report: a total plus a drawdown value for each key.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class DrawdownReport(
    @SerializedName("total") val total: Float,
    @SerializedName("data") val data: Array<DrawdownPoint>
) {
    class DrawdownPoint(
        @SerializedName("key") val key: Int,
        @SerializedName("drawdown") val drawdown: Float
    )
}
