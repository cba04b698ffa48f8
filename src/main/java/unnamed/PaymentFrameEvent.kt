package unnamed

import com.google.gson.annotations.SerializedName
import java.util.TreeMap

/** Event of the payment frame. */
data class PaymentFrameEvent(
    @SerializedName("type")
    val type: PaymentFrameType,
    @SerializedName("payload")
    val payload: TreeMap<String, Any?>?
)
