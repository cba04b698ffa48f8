/*
 * Holds a single name string that Gson maps from the JSON "name" key.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class CalendarLang(
    @SerializedName("name")
    val name: String
)
