/*
 * Resolves the app version a user first installed. It uses the value cached in preferences if
 * there is one, and otherwise asks Amplitude. The remote path waits for Amplitude's device id,
 * searches users by that id, takes the first Android match, fetches that user and reads its start
 * version. The result is pushed through a PublishProcessor, and an AtomicBoolean guard means the
 * lookup starts at most once per repository instance, on the first remote subscription.
 */
package unnamed

import io.reactivex.functions.Function
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import io.reactivex.schedulers.Schedulers
import io.reactivex.Single
import com.amplitude.api.AmplitudeClient
import io.reactivex.functions.Predicate
import io.reactivex.SingleSource
import io.reactivex.processors.PublishProcessor
import com.amplitude.api.Amplitude
import unnamed.AmplitudeUserMatchData.UserMatchData

class StartVersionRepository(private val localStorage: AppPreferences,
                             private val amplitudeApi: AmplitudeUserApi):
        StartVersionProvider {
    private val versionPublisher = PublishProcessor.create<String>()
    private val initialized = AtomicBoolean(false)

    override fun getStartVersion(): Single<String> =
            localStorage.getStartAppVersion().switchIfEmpty(getStartVersionFromRemote().flatMap {
                // A known version is saved before it is emitted, while START_VERSION_UNKNOWN is
                // returned without being written to preferences.
                if (it != START_VERSION_UNKNOWN) {
                    localStorage.saveStartAppVersion(it).andThen(Single.just(it))
                } else {
                    Single.just(it)
                }
            })

    private fun getStartVersionFromRemote(): Single<String> =
            Single
                    .fromPublisher(versionPublisher.onBackpressureLatest().hide())
                    .doOnSubscribe { initVersion() }

    private fun initVersion() {
        // Only the caller that flips the flag from false to true starts the lookup, so concurrent
        // subscribers share one request.
        if (initialized.compareAndSet(false, true))
            Single.fromCallable(DeviceIdPoller)
                    .subscribeOn(Schedulers.io())
                    .timeout(5, TimeUnit.SECONDS)
                    .flatMap(AmplitudeVersionLookup())
                    .map(IdentityMapper)
                    .subscribe { t1, _ ->
                        versionPublisher.onNext(t1 ?: START_VERSION_UNKNOWN)
                        // Completing right after the single value lets the Single built from the
                        // publisher finish with that value.
                        versionPublisher.onComplete()
                    }
    }

    object DeviceIdPoller : Callable<String> {
        override fun call(): String? {
            // The range 0..50 is inclusive, giving 51 tries 100 ms apart, about 5.1 s in all. That
            // is longer than the 5-second timeout applied to this callable.
            for (i in 0..50) {
                val errorFixer: AmplitudeClient = Amplitude.getInstance()
                if (errorFixer.deviceId != null) {
                    return errorFixer.deviceId
                }
                // the device id may not be available yet, wait and try again
                TimeUnit.MILLISECONDS.sleep(100)
            }
            return null
        }
    }

    /**
     * Returns its input unchanged.
     */
    object IdentityMapper: Function<String, String> {
        override fun apply(t: String): String = t
    }

    object MatchesExtractor : Function<AmplitudeUserMatchData, Iterable<UserMatchData>> {
        override fun apply(t: AmplitudeUserMatchData) = t.matches
    }

    object AndroidMatchFilter : Predicate<UserMatchData> {
        override fun test(t: UserMatchData) = t.platform == "Android"
    }

    object AmplitudeIdMapper : Function<UserMatchData, String> {
        override fun apply(t: UserMatchData) = t.amplitudeId
    }

    object UserStartVersionMapper : Function<AmplitudeUserResponse, String> {
        /**
         * A user record without a start version yields START_VERSION_UNKNOWN.
         */
        override fun apply(t: AmplitudeUserResponse): String =
                t.userData.startVersion ?: START_VERSION_UNKNOWN
    }

    inner class AmplitudeVersionLookup : Function<String, SingleSource<out String>> {

        inner class AmplitudeUserFetcher : Function<String, SingleSource<out AmplitudeUserResponse>> {
            override fun apply(t: String) =
                    amplitudeApi.getAmplitudeUser(t)
        }

        /**
         * firstOrError fails with NoSuchElementException when no match has platform "Android", and
         * that failure propagates to the subscriber in initVersion.
         */
        override fun apply(deviceId: String): SingleSource<out String> =
                amplitudeApi.searchAmplitudeUserByDeviceId(deviceId)
                        .flattenAsObservable(MatchesExtractor)
                        .filter(AndroidMatchFilter)
                        .firstOrError()
                        .map(AmplitudeIdMapper)
                        .flatMap(AmplitudeUserFetcher())
                        .map(UserStartVersionMapper)
    }

    companion object {
        const val START_VERSION_UNKNOWN = "START_VERSION_UNKNOWN"
    }
}
