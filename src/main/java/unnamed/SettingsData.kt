/*
 * Gson model holding the instrument categories read from initial_categories.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class SettingsData(
    @SerializedName("initial_categories")
    val initialCategories : List<InstrumentSpec>,
)
