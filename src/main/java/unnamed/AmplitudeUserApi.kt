/*
 * Retrofit endpoints that look up an Amplitude user match by device id and fetch a user's
 * activity, each returned as one Single.
 */
package unnamed

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

interface AmplitudeUserApi {

    @GET("2/usersearch/")
    fun searchAmplitudeUserByDeviceId(@Query("user") deviceId: String): Single<AmplitudeUserMatchData>

    @GET("2/useractivity/")
    fun getAmplitudeUser(@Query("user") userId: String, @Query("limit") limit: Int = 0): Single<AmplitudeUserResponse>

}
