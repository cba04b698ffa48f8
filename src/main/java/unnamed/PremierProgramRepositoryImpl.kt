/*
 * Fetches premier program progress, maps it to PremierStatus and caches the result.
 */
package unnamed

import io.reactivex.Single

class PremierProgramRepositoryImpl(
    private val api: MtaApi
) : BaseRepository(), PremierProgramApi {

    override fun getPremierProgramProgress(userLogin: String): Single<PremierStatus> {
        val observable = api.getPremierProgramProgress()
                .map(PremierProgramResponseMapper)
        // The cache key includes the login, so each user's status is kept separately.
        return observable.cached("premierStatus::$userLogin", -1)
    }
}
