package unnamed

import com.google.gson.annotations.SerializedName

/** Answer of the ip-api look-up: the country of the caller's address. */
data class IpApiResponse(
    @SerializedName("status")
    val status: String?,
    @SerializedName("country")
    val country: String?,
    @SerializedName("countryCode")
    val countryCode: String?
)
