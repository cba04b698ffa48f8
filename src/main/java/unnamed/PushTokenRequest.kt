/*
 * Gson request body that pairs a push token and Firebase instance id with a language and an
 * integer time zone. The SerializedName annotations fix the JSON keys regardless of the property
 * names.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class PushTokenRequest(
            @SerializedName("token") val pushToken: String,
            @SerializedName("firebase_id") val firebaseInstanceId: String,
            @SerializedName("language") val language: String,
            @SerializedName("time_zone")  val timeZone: Int
        )
