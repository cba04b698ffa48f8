/*
 * Holds device and app details as a Gson-mapped record whose JSON keys are the quoted names; only
 * the carrier may be null.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class AfcData(
    @SerializedName("OS") val os: String,
    @SerializedName("OS-Version") val osVersion: String,
    @SerializedName("App-Version") val appVersion: String,
    @SerializedName("Device-type") val deviceType: String,
    @SerializedName("Finger-Print") val fingerPrint: String,
    @SerializedName("Carrier") val carrier: String?
)
