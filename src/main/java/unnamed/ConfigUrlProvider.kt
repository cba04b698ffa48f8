/*
 * Builds affiliate and KYC URLs from remote FeatureConfig values. Null or blank config values fall
 * back to the constants in the companion object.
 */
package unnamed

import android.net.Uri
import io.reactivex.Single

class ConfigUrlProvider(private val remoteConfig: FeatureConfig) : UrlProvider {

    override fun getBringFriendUrl(source: ProgramSource): String {
        // Adds app=<source.code> to the affiliates URL. Uri.Builder encodes the value and keeps
        // any query the base URL already has.
        return Uri.parse(urlAffiliates)
                .buildUpon()
                .appendQueryParameter(PARAM_APP, source.code)
                .build()
                .toString()
    }

    override fun getKycIframeUrl(): Single<String> {
        // If the config source gives no value, FALLBACK_KYC_URL is emitted instead.
        return remoteConfig.getUrlKycFrame().toSingle(FALLBACK_KYC_URL)
    }

    private val urlAffiliates: String
        get() = remoteConfig.getUrlAffiliates()?.takeIf { !it.isBlank() } ?: URL_AFFILIATES_DEFAULT

    override val urlAffiliatesHelpCentreArticle: String
        get() = remoteConfig.getUrlAffiliatesHelpCentreArticle()?.takeIf { !it.isBlank() } ?: URL_AFFILIATES_HC_DEFAULT


    companion object {

        const val FALLBACK_KYC_URL = "https://my.broker.example/kyc/"

        const val PARAM_APP = "app"

        const val URL_AFFILIATES_DEFAULT = "https://www.partners.example/loyalty-program/?source=broker"

        const val URL_AFFILIATES_HC_DEFAULT = "https://help.partners.example/hc/en-us/sections/360002494872-Reward"
    }
}
