package unnamed

import io.reactivex.Single
import retrofit2.http.GET

/** The premier-program side of the back end (PremierProgramRepositoryImpl). */
interface MtaApi {

    @GET("v1/premier-program/progress/")
    fun getPremierProgramProgress(): Single<PremierStatusData>
}
