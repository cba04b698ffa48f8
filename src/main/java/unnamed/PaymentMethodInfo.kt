/*
 * A Gson model of a payment method's name and icon URL.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class PaymentMethodInfo(
    @SerializedName("name") val pmName: String,
    @SerializedName("icon_url") val iconUrl: String
)
