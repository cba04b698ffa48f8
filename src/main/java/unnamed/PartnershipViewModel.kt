/*
 * Keeps partner referral attribution in a private SharedPreferences file and mirrors it in
 * partnershipLiveData. On creation it reloads any saved record. It then saves a record when
 * AppsFlyer install-conversion attributes carry a click time and at least one partner field, and
 * wipes the record once authorization reaches AUTHORIZED. Each disk read or write runs in a
 * Single, and the LiveData is updated with postValue, so observers see changes only after the work
 * completes.
 */
package unnamed

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.appsflyer.AppsFlyerLib
import io.reactivex.Single

class PartnershipViewModel constructor(val appsFlyerViewModel: AppsFlyerViewModel) : BaseViewModel(appsFlyerViewModel.app) {
    val partnershipLiveData = MutableLiveData<PartnershipData>()

    /**
     * Clears every key in the partnership file, not only the two this class writes, and posts null
     * so getPartnerData falls back to a fresh record.
     */
    private fun removePartnership() {
        val single = Single.fromCallable {
            app.getSharedPreferences(keyPartnership, Context.MODE_PRIVATE)
                .edit().clear()
                .commit()
        }

        single.subscribeBy({
            Logger.d(this, "Partnership removed")
            partnershipLiveData.postValue(null)
        }, {
            Logger.e(this, "Error to remove partnership", it)
        })
    }

    private fun restorePartnership() {
        val single = Single.fromCallable {
            val storage = app.getSharedPreferences(keyPartnership, Context.MODE_PRIVATE)

            val clickTime = storage.getString(keyPartnershipClickTime, null)
            val data = storage.getString(keyPartnershipData, null)

            log("BrokerPartnershipModule::restorePartnership: {} -> {}", clickTime, data)
            // Both keys must be present; if either is missing, the LiveData is left as it was.
            if (clickTime != null && data != null) {
                log("BrokerPartnershipModule::restorePartnership: restored {} -> {}", clickTime, data)
                // Decodes the JSON string that storePartnership wrote.
                partnershipLiveData.postValue(data.fromJson())
            }
        }

        single.subscribeBy(
            { Logger.d(this, "Partnership restored") },
            { Analytics.error("error_restore_partnership", it) }
        )
    }

    private fun storePartnership(attrs: Map<String, String>) {
        // The click_time attribute is required and is saved under its own key; it is separate from
        // agent_timestamp, which feeds PartnershipData.clickTime.
        val clickTime = attrs[keyPartnershipClickTime]
        if (clickTime == null) {
            return
        }

        // Keeps only the four partner parameters. For example, {click_time=5, agent=p1, x=y}
        // leaves {agent=p1}. That gives a record with partnerId p1, affiliate and agentFullPath
        // null, and clickTime 0.
        val data: Map<String, String>? = attrs.filterKeys {
            partnershipParams.contains(it)
        }.takeIf {
            it.isNotEmpty()
        }

        if (data == null) {
            return
        }

        val agentData = PartnershipData(
            affiliate = data["track_uid"],
            agentFullPath = data["agent_full_path"],
            clickTime = data["agent_timestamp"]?.toLongOrNull() ?: 0L,
            partnerId = data["agent"],
            appsFlyerUID = AppsFlyerLib.getInstance().getAppsFlyerUID(app),
            packageName = app.packageName
        )

        storePartnership(clickTime, agentData)
    }

    private fun storePartnership(clickTime: String, partner: PartnershipData) {
        val single = Single.fromCallable {
            log("BrokerPartnershipModule::partnershipLiveData: {} -> {}", clickTime, partner)

            val data = partner.toJson()
            // commit writes synchronously inside the callable, so the success callback runs only
            // after the write has been attempted.
            app.getSharedPreferences(keyPartnership, Context.MODE_PRIVATE).edit().apply {
                putString(keyPartnershipClickTime, clickTime)
                putString(keyPartnershipData, data)
            }.commit()
        }

        single.subscribeBy(
            {
                Logger.d(this, "Partnership stored")
                // Posted only on success; on failure the error goes to Analytics and the LiveData
                // keeps its previous value.
                partnershipLiveData.postValue(partner)
            },
            { Analytics.error("error_store_partnership", it) }
        )
    }

    /**
     * The fallback is built anew on each call and is neither posted nor saved.
     */
    fun getPartnerData(): PartnerReferralData {
        return partnershipLiveData.value ?: PartnerReferralData(
            appsFlyerUID = AppsFlyerLib.getInstance().getAppsFlyerUID(app),
            packageName = app.packageName
        )
    }

    init {
        restorePartnership()

        // observeForever has no lifecycle owner, so these observers stay attached for as long as
        // the source LiveData holds them.
        authorizationLiveData.observeForever {
            when (it) {
                AuthorizationState.AUTHORIZED -> removePartnership()
                else -> Unit
            }
        }
        appsFlyerViewModel.installConversionLiveData.observeForever {
            it?.let { storePartnership(it) }
        }
    }

    companion object {
        const val keyPartnership = "__key_partnership__"
        const val keyPartnershipClickTime = "click_time"
        const val keyPartnershipData = "data"

        private val partnershipParams = arrayOf(
            "agent",
            "track_uid",
            "agent_full_path",
            "agent_timestamp"
        )
    }
}
