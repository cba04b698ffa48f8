/*
 * Gson model for AppsFlyer identifiers, sent with a platform and device OS that keep fixed
 * defaults unless a caller overrides them.
 */
package unnamed

import com.google.gson.annotations.SerializedName

open class AppsFlyerInfo(

        @SerializedName("appsflyer_id")
        val appsflyerId: String,

        @SerializedName("appsflyer_app_id")
        val appsflyerAppId: String,

        @SerializedName("app_platform")
        val appPlatform: String = "social_trading",

        @SerializedName("device_os")
        val os: String = "android"
)
