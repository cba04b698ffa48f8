/*
 * Receives AppsFlyer attribution callbacks and publishes the results through LiveData. Install
 * conversion data is normalised into a string map with UTM fields, an agent and a query-string
 * path. Building the object with a non-blank key starts the SDK with this object as its listener,
 * so later callbacks arrive on the override methods. Conversion data passes through media-source
 * rewriting, strategy handling, agent fallback and path building, then goes to analytics and
 * observers. App-open attribution and failures are posted unchanged.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import io.reactivex.Completable
import java.net.URLEncoder
import java.util.Calendar
import java.util.UUID

class AppsFlyerViewModel(app:Application, val key:String) :  BaseViewModel(app), AppsFlyerConversionListener {

    /**
     * Holds the rewritten conversion map and stays null until onConversionDataSuccess posts it.
     */
    val installConversionLiveData = MutableLiveData<Map<String,String>?>()
    val onAppOpenAttribution = MutableLiveData<Map<String,String>?>()
    val onErrorLiveData = MutableLiveData<String?>()

    /**
     * Runs during construction, so the SDK may post before any observer attaches; LiveData keeps
     * the last value for observers that attach later.
     */
    init {
        initAppsFlyerAsync()
    }

    /**
     * Read fresh each time: the install conversion agent wins over the app-open one, and the
     * result is null when neither map holds an agent.
     */
    val agentId get() =
        installConversionLiveData.value?.get(attr_agent) ?: onAppOpenAttribution.value?.get(attr_agent)

    val appsFlyerId get() = AppsFlyerLib.getInstance().getAppsFlyerUID(app)

    private fun encode(query:String) = URLEncoder.encode(query, "UTF-8")!!

    // Takes whatever follows "_agent_" in the campaign name, or defValue when there is none
    private fun getAgentFromCampaign(attrs:MutableMap<String,String>, defValue: String) =
        attrs["campaign"]?.let { str ->
            val idx = str.indexOf("_agent_")
            // A campaign ending in "_agent_" gives an empty string, not defValue; for example,
            // "summer_agent_77" gives "77".
            if (idx >= 0) str.substring(idx + "_agent_".length, str.length) else null
        } ?: defValue

    private fun initAppsFlyerAsync() {
        if (key.isNotBlank()) {
            // No scheduler is given, so the callable runs synchronously on the constructing thread
            // during subscribe, with init called before start.
            Completable.fromCallable {
                AppsFlyerLib.getInstance().init(key, this, app)
                AppsFlyerLib.getInstance().start(app)
            }.subscribe {
                Logger.d(this, "AppsFlyer initialized")
            }
        }
    }

    override fun onAppOpenAttribution(attrs: Map<String,String>) {
        log("AppsFlyerViewModel::onAppOpenAttribution: {}", attrs)
        // postValue delivers on the main thread, and if several posts arrive before it runs,
        // observers see only the latest.
        onAppOpenAttribution.postValue(attrs)
    }

    override fun onAttributionFailure(message: String) {
        log("AppsFlyerViewModel::onAttributionFailure: {}", message)
        // Both failure callbacks share onErrorLiveData, so observers only get the message and not
        // which callback sent it.
        onErrorLiveData.postValue(message)
    }

    override fun onConversionDataFail(message: String) {
        log("AppsFlyerViewModel::onConversionDataFail: {}", message)
        onErrorLiveData.postValue(message)
    }

    override fun onConversionDataSuccess(data: MutableMap<String,Any?>) {
        log("AppsFlyerViewModel::onConversionDataSuccess: {}", data)
        // Drops null values and turns the rest into strings, keeping the incoming iteration order,
        // which the query string later follows.
        val map = data.entries.mapNotNull { if (it.value != null) it.key to it.value.toString() else null }.toMap().toMutableMap()
        // Each test is a case-insensitive substring match and only the first matching branch
        // applies; without media_source, no UTM fields are set here.
        map[attr_media_source]?.let { media_source ->
            if (media_source.contains(campaign_facebook, true)) {
                map[attr_ad_id]?.takeIf { it.isNotBlank() }?.let { map[attr_utm_term] = it }
                map[attr_adset]?.takeIf { it.isNotBlank() }?.let { map[attr_utm_content] = it }
                map[attr_utm_source] = val_facebook_utm_source
                map[attr_utm_medium] = val_facebook_utm_medium
                map[attr_utm_campaign] = val_facebook_utm_campaign
                // A campaign without "_agent_" gives this branch's default agent.
                map[attr_agent] = getAgentFromCampaign(map, val_facebook_agent)
            } else if (media_source.contains(campaign_yahoo, true)) {
                map[attr_af_siteid]?.takeIf { it.isNotBlank() }?.let { map[attr_utm_term] = it }
                map[attr_af_ad_id]?.takeIf { it.isNotBlank() }?.let { map[attr_utm_content] = it }
                map[attr_utm_source] = val_yahoo_utm_source
                map[attr_utm_medium] = val_yahoo_utm_medium
                map[attr_utm_campaign] = val_yahoo_utm_campaign
                map[attr_agent] = getAgentFromCampaign(map, val_yahoo_agent)
            } else if (media_source.contains(campaign_twitter, true)) {
                map[attr_utm_source] = val_twitter_utm_source
                map[attr_utm_medium] = val_twitter_utm_medium
                map[attr_utm_campaign] = val_twitter_utm_campaign
                map[attr_agent] = getAgentFromCampaign(map, val_twitter_agent)
            } else if (media_source.contains(campaign_google, true)) {
                map[attr_utm_source] = val_google_utm_source
                map[attr_utm_medium] = val_google_utm_medium
                map[attr_utm_campaign] = val_google_utm_campaign
                map[attr_agent] = getAgentFromCampaign(map, val_google_agent)
            }
        }
        if (map[attr_st_strategy] != null) {
            map[attr_st_source] = val_strategy_link
            map[attr_installation_source] = val_installation_source_strategy_link
        }
        // Fallback for any other source: only an all-digit suffix is accepted, so "promo_agent_42"
        // sets 42, while "promo_agent_x1" or a missing campaign leaves agent unset.
        if (map[attr_agent] == null) {
            getAgentFromCampaign(map, "").takeIf { it.matches(Regex("\\d+")) }?.let {
                map[attr_agent] = it
            }
        }
        if (map[attr_agent] != null) {
            // Values already in the data are kept, so an incoming timestamp or track id is not
            // replaced.
            map[attr_agent_timestamp] = map[attr_agent_timestamp] ?: Calendar.getInstance().timeInMillis.toString()
            map[attr_track_uid] = map[attr_track_uid] ?: UUID.randomUUID().toString()
        }
        // Comes after the timestamp step, so any agent set here is not given a timestamp or track
        // id by that step.
        if (map[attr_st_strategy] != null) {
            map.let {
                it[attr_agent].runIfNull { it[attr_agent] = st_agent_id_default }
            }
        }
        // The af_keywords key stays as well, so both keys appear in the path.
        map[attr_af_keywords]?.let { map[attr_keywords] = it }
        // An existing non-blank path gets the query appended, otherwise a new query is started
        val wrapper = map[attr_agent_full_path]?.takeIf { it.isNotBlank() }?.let { "$it&" } ?: "/?"
        // Entries not in excludesFromFullPath are form-encoded, so spaces become '+'; for example,
        // media_source "Facebook Ads" becomes "/?media_source=Facebook+Ads&…" when there was no
        // earlier path.
        map[attr_agent_full_path] = wrapper + map
            .filterNot { excludesFromFullPath.contains(it.key) }
            .map { (key,value) -> "${encode(key)}=${encode(value)}"  }
            .joinToString(separator = "&")
        // Analytics receives the finished map before observers are notified.
        Analytics.addUserProperties(map)
        installConversionLiveData.postValue(map)
    }

    companion object {
        const val val_installation_source_strategy_link = "Strategy link"
        const val attr_installation_source = "Installation source"

        const val val_facebook_agent = "630"
        const val val_facebook_utm_source = "facebook"
        const val val_facebook_utm_medium = "appinstall"
        const val val_facebook_utm_campaign = "prod2004_socialapp"

        const val val_yahoo_agent = "633"
        const val val_yahoo_utm_source = "yahoo"
        const val val_yahoo_utm_medium = "native"
        const val val_yahoo_utm_campaign = "prod2004_socialapp"


        const val val_twitter_agent = "630"
        const val val_twitter_utm_source = "twitter"
        const val val_twitter_utm_medium = "appinstall"
        const val val_twitter_utm_campaign = "prod2004_socialapp"

        const val val_google_agent = "631"
        const val val_google_utm_source = "google"
        const val val_google_utm_medium = "UAC"
        const val val_google_utm_campaign = "prod2004_socialapp"

        const val st_agent_id_default = "tdshrdsh"

        const val val_strategy_link = "strategy_link"

        const val campaign_facebook = "Facebook Ads"
        const val campaign_yahoo = "yahoogemini_int"
        const val campaign_twitter = "Twitter"
        const val campaign_google = "googleadwords_int"

        const val attr_st_strategy = "st_strategy"
        const val attr_st_source = "st_source"
        const val attr_media_source = "media_source"
        const val attr_ad_id = "ad_id"
        const val attr_af_ad_id = "af_ad_id"
        const val attr_adset = "adset"
        const val attr_utm_source = "utm_source"
        const val attr_utm_medium = "utm_medium"
        const val attr_utm_campaign = "utm_campaign"
        const val attr_utm_term = "utm_term"
        const val attr_utm_content = "utm_content"
        const val attr_af_keywords = "af_keywords"
        const val attr_keywords = "keywords"
        const val attr_agent = "agent"
        const val attr_agent_full_path = "agent_full_path"
        const val attr_agent_timestamp = "agent_timestamp"
        const val attr_track_uid = "track_uid"
        const val attr_af_siteid = "af_siteid"
        const val attr_is_first_launch = "is_first_launch"

        /**
         * These keys stay in the published map but are left out of agent_full_path.
         */
        val excludesFromFullPath = listOf(attr_agent, attr_is_first_launch, attr_installation_source)
    }
}
