package unnamed

import io.reactivex.Single

/** Web addresses the app opens that the remote config can change (ConfigUrlProvider). */
interface UrlsRepository {

    fun getBringFriendUrl(source: ProgramSource): String

    fun getKycIframeUrl(): Single<String>

    val urlAffiliatesHelpCentreArticle: String
}

typealias UrlProvider = UrlsRepository
