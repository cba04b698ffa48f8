/*
 * Declares a Retrofit GET call whose JSON reply Gson maps to a country name and two-letter code,
 * emitted once.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import retrofit2.http.GET
import io.reactivex.Single

interface CountryApi {
    data class LocationData(
        @SerializedName("country")
        val name: String,
        @SerializedName("countryCode")
        val alpha2Code: String
    )
    @GET("http://ip-api.com/json")
    fun getCurrentCountry(): Single<LocationData>
}
