/*
 * Gson model naming which congratulations screen to show. Each enum constant is serialized under
 * its own name, and the Kotlin default for type is TOP_UP_WALLET.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class FeatureCongratsScreen(
    @SerializedName("type")
    val type: CongratsType = CongratsType.TOP_UP_WALLET
) {

    enum class CongratsType {
        @SerializedName("CONGRATS_WITH_BENEFITS")
        CONGRATS_WITH_BENEFITS,
        @SerializedName("CONGRATS")
        CONGRATS,
        @SerializedName("TOP_UP_WALLET")
        TOP_UP_WALLET,
        @SerializedName("NONE")
        NONE
    }
}
