package unnamed

import com.miralio.api.util.GsonDateAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Gson-mapped status response; expire_date is parsed into a Date by GsonDateAdapter.
 */
data class PremierStatusData(
    @SerializedName("current_status")
    val currentStatus: String,
    @SerializedName("expire_date")
    @JsonAdapter(GsonDateAdapter::class)
    val expireDate: Date
)
