package unnamed

import io.reactivex.Single

/** The app version that the user first started (StartVersionRepository). */
interface StartVersionProvider {

    fun getStartVersion(): Single<String>
}
