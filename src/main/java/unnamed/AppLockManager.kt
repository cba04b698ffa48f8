/*
 * Keeps the app's lock state, which covers passcode presence, fingerprint settings, failed PIN
 * attempts, foreground timestamps, logout and push-token registration, on top of persistent and
 * in-memory storage. The passcode, fingerprint-status, fingerprint-unlock and user processors hold
 * current values, and the subscribe methods expose them with duplicates removed. getAppLockState
 * checks whether a passcode exists, passes that to PassCodeLockChecker, and stamps the foreground
 * time when access is allowed. validatePassCode compares the trimmed encryption of the entered
 * code with the stored value, then resets counters through onAuthorized or increments the attempt
 * count.
 */
package unnamed

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

internal class AppLockManager(
    private val storage: PassCodeStorage,
    private val inMemoryStorage: ForegroundTimeStorage,
    private val encryptHelper: DesEncryptor,
    private val fingerPrintUtils: FingerprintChecker,
    private val lockPinRequiredPeriodSeconds: Int,
    private val lockAuthRequiredPeriodMinutes: Int,
    private val api: InvestmentApi,
    private val afcHeaders: () -> AfcHeaders
) : AppLockRepository {

    /**
     * Emits a fresh AuthUser after logout.
     */
    private val userProcessor: StateProcessor<AuthUser> by lazy { StateProcessor<AuthUser>() }

    /**
     * Holds ON or OFF for passcode presence; updateFingerprintStatus reads its current value.
     */
    private val passCodeStatusProcessor: StateProcessor<SettingStatus> by lazy { StateProcessor<SettingStatus>() }

    private val fingerprintStatusProcessor: StateProcessor<SettingStatus> by lazy { StateProcessor<SettingStatus>() }

    /**
     * Holds whether fingerprint unlock can be offered now; setFingerprintAttemptsAvailable(false)
     * pushes false into it.
     */
    private val fingerprintUnlockProcessor: StateProcessor<Boolean> by lazy { StateProcessor<Boolean>() }

    // Decides the lock state from the last interaction time and the configured auth / PIN periods.
    internal fun checkAuthState(lastTime: Long, pinRequired: Boolean, isPassCodeSet: Boolean): AppLockState {
        val current = System.currentTimeMillis()
        // When pinRequired is true, the minutes timeout never applies, but a lastTime later than
        // now (for example after a clock change) always gives UNAUTHORIZED.
        val authRequireIntervalExpired = (!pinRequired && lastTime + TimeUnit.MINUTES.toMillis(lockAuthRequiredPeriodMinutes.toLong()) < current) || lastTime > current
        val pinRequireIntervalExpired = lastTime + TimeUnit.SECONDS.toMillis(lockPinRequiredPeriodSeconds.toLong()) < current
        val state = when {
            authRequireIntervalExpired -> AppLockState.UNAUTHORIZED
            // With a 30-second PIN period, a passcode set and lastTime 60 s ago, pinRequired true
            // gives PIN_REQUIRED; with pinRequired false and a 5-minute auth period, the same
            // input gives SET_PIN_PROMPT.
            isPassCodeSet && pinRequireIntervalExpired && pinRequired -> AppLockState.PIN_REQUIRED
            isPassCodeSet && pinRequireIntervalExpired && !pinRequired -> AppLockState.SET_PIN_PROMPT
            else -> AppLockState.AUTHORIZED
        }
        log("CHECK PIN: lastInteractionTime={}, pinRequireIntervalExpired={}, current={}, state={}", lastTime, pinRequireIntervalExpired, current, state)
        return state
    }

    /**
     * The attempt counter is reset only after clearAll completes, so it is not wiped by the clear.
     * The in-memory time, passcode status and session state are updated only if clearing succeeds.
     */
    private fun clearOnLogout(): Completable {
        return storage
                .clearAll()
                .doOnComplete { inMemoryStorage.saveLastForegroundTime(null) }
                .doOnComplete { passCodeStatusProcessor.onNext(SettingStatus.OFF) }
                .doOnComplete { SessionStore.changeAppLockState(AppLockState.UNAUTHORIZED) }
                .andThen(storage.savePassAttemptsCount(0))
    }

    /**
     * Both sources subscribe on the io scheduler; zip waits for the token and the installation id
     * before pairing them.
     */
    private val firebaseTokenAndId: Single<Pair<String, String>>
        get() = Single.zip(pushToken, installationId, BiFunction<String, String, Pair<String, String>> { token, id -> Pair(token, id) })

    /**
     * Returns 0 when no time has been kept in memory.
     */
    internal val inMemoryLastForegroundTime: Single<Long>
        get() = Single.fromCallable { inMemoryStorage.getLastForegroundTime()?.systemTime ?: 0L }

    private val installationId: Single<String>
        get() = Single.create<String>(InstallationIdSource()).subscribeOn(Schedulers.io())

    /**
     * An empty stored value becomes 0.
     */
    internal val persistentLastForegroundTime: Single<Long>
        get() = storage.getPersistentLastForegroundTime().toSingle(0L)

    private val pushToken: Single<String>
        get() = Single.create<String>(PushTokenSource()).subscribeOn(Schedulers.io())

    /**
     * The result is true only if the user enabled fingerprint (true when unset), the hardware
     * check passes and the stored attempts flag is true (also true when unset).
     */
    private fun isFingerprintAvailableInternal(): Single<Boolean> = userEnabledFingerprint
        .map { it && fingerPrintUtils.isFingerprintAvailable() }
        .flatMap { available ->
            if (available) storage.getFingerprintAttemptsAvailable().toSingle(true)
            else Single.just(false)
        }

    private fun registerPushTokenOnServer(firebaseToken: String, deviceId: String)
            : Completable {
        // Offset from UTC in seconds at the current instant, so UTC+3 gives 10800000 / 1000 =
        // 10800.
        val diff = (TimeZone.getDefault().getOffset(Date().time) / 1000)
        val lang = Locale.getDefault().toLanguageTag()
        val request = PushTokenRequest(firebaseToken, deviceId, lang, diff)
        return api.registerPushToken(request)
    }

    /**
     * Gives HIDDEN unless the hardware is available and the passcode processor currently holds ON,
     * including when it holds no value yet. Otherwise it gives ON or OFF from the user setting,
     * and every result is pushed to the fingerprint status processor.
     */
    private fun updateFingerprintStatus(): Single<SettingStatus> =
        isFingerprintTechnicallyAvailable()
            .flatMap { techAvailable ->
                if (techAvailable && passCodeStatusProcessor.getValue() == SettingStatus.ON)
                    userEnabledFingerprint.map {
                        if (it) SettingStatus.ON
                        else SettingStatus.OFF
                    }
                else Single.just(SettingStatus.HIDDEN)
            }
            .doOnSuccess {
                fingerprintStatusProcessor.onNext(it)
            }

    /**
     * On success the counters are reset through onAuthorized. On failure the stored count is
     * incremented, so 3 becomes 4. The given state passes through unchanged.
     */
    internal fun updateUnlockAttempts(lockState: AppLockState, attemptsCount: Int): Single<AppLockState> {
        return if (lockState == AppLockState.AUTHORIZED) {
            onAuthorized().andThen(Single.just(lockState))
        } else {
            storage.savePassAttemptsCount(attemptsCount + 1).andThen(Single.just(lockState))
        }

    }

    override fun getAppLockState(
        needCheckPin: Boolean,
        launch: Boolean
    ): Single<AppLockState> {
        return isPassCodeSet()
            .compose(PassCodeLockChecker(this, needCheckPin))
            .flatMap {
                when (it) {
                    // Only these states refresh the foreground time. For PIN_REQUIRED or
                    // UNAUTHORIZED the old timestamp is kept, so the next check still finds the
                    // interval expired.
                    AppLockState.AUTHORIZED, AppLockState.SET_PIN_PROMPT ->
                        saveLastForegroundTime().andThen(Single.just(it))
                    else -> Single.just(it)
                }
            }
            .doOnSuccess(AppLockTransition(launch))
    }

    override val currentTime: Single<InteractionTime>
        get() = Single.fromCallable(CurrentTimeSource())

    override val userEnabledFingerprint: Single<Boolean>
        get() = storage.getFingerprintEnabled().toSingle(true)

    override fun isFingerprintAvailable(): Single<Boolean> = isFingerprintAvailableInternal()
        .doOnSuccess { fingerprintUnlockProcessor.onNext(it) }

    override fun isFingerprintTechnicallyAvailable(): Single<Boolean> {
        return Single.fromCallable { fingerPrintUtils.isFingerprintAvailable() }
    }

    /**
     * A missing or empty stored passcode counts as not set. Each call also pushes ON or OFF to the
     * passcode processor.
     */
    override fun isPassCodeSet(): Single<Boolean> = storage
        .getPassCode()
        .toSingle("")
        .map { it.isNotEmpty() }
        .doOnSuccess {
            passCodeStatusProcessor.onNext(if (it) SettingStatus.ON else SettingStatus.OFF)
        }

    /**
     * The headers are built only when the call is subscribed. If the server logout fails, the
     * chain errors before local data is cleared and before the push token is sent again.
     */
    override fun logoutNew(needLogout: Boolean): Completable =
        (if (needLogout) Single.fromCallable { afcHeaders() }.flatMapCompletable(api::logout) else Completable.complete())
            .andThen(clearOnLogout())
            .andThen(sendPushToken())
            .doOnComplete { userProcessor.onNext(AuthUser()) }

    /**
     * Re-enables fingerprint attempts, zeroes the PIN counter and stamps the foreground time, in
     * that order, before AuthorizedStateAction runs.
     */
    override fun onAuthorized() = setFingerprintAttemptsAvailable(true)
        .andThen(storage.savePassAttemptsCount(0))
        .andThen(saveLastForegroundTime())
        .doOnComplete(AuthorizedStateAction())

    override fun saveEncryptedPassCode(passCode: String): Completable {
        // The trimmed encryption is what validatePassCode compares against, so both places must
        // trim the same way.
        return Single.fromCallable { encryptHelper.encrypt(passCode).trim() }
                .flatMapCompletable(storage::savePassCode)
                .andThen(Completable.fromAction { passCodeStatusProcessor.onNext(SettingStatus.ON) })
                .andThen(updateFingerprintStatus().ignoreElement())
    }

    override fun saveLastForegroundTime(): Completable {
        return currentTime
                .map {
                    inMemoryStorage.saveLastForegroundTime(it)
                    it
                }
                .flatMapCompletable { storage.savePersistentLastForegroundTime(it.systemTime) }
    }

    /**
     * Building the request, the network call and any retries from retryExponential all run on the
     * io scheduler.
     */
    override fun sendPushToken(): Completable = firebaseTokenAndId
        .flatMapCompletable { (firebaseToken, deviceId) ->
            registerPushTokenOnServer(firebaseToken, deviceId)
        }
        .subscribeOn(Schedulers.io())
        .retryExponential(100)

    override fun setFingerprintAttemptsAvailable(available: Boolean): Completable =
        Completable.fromCallable {
            // Only disabling pushes to the unlock processor; enabling emits nothing there.
            if (!available) fingerprintUnlockProcessor.onNext(false)
        }.andThen(storage.saveFingerprintAttemptsAvailable(available))

    override fun setUserEnabledFingerprint(enabled: Boolean): Completable =
        storage.saveFingerprintEnabled(enabled)
            .andThen(updateFingerprintStatus())
            .ignoreElement()


    override fun subscribeForFingerprintStatus(): Flowable<SettingStatus> =
        fingerprintStatusProcessor.distinctUntilChanged()
            .doOnSubscribe {
                // Recomputes the status synchronously on the subscribing thread, so a new
                // subscriber receives a current value.
                updateFingerprintStatus().blockingGet()
            }


    override fun subscribeForPassCodeStatus(): Flowable<SettingStatus> =
        passCodeStatusProcessor.distinctUntilChanged()
            .doOnSubscribe {
                // Seeds the processor with the stored passcode state when a subscriber arrives.
                val status = if (isPassCodeSet().blockingGet()) SettingStatus.ON else SettingStatus.OFF
                passCodeStatusProcessor.onNext(status)
            }
            .doOnNext {
                // Each passcode status change recomputes fingerprint status, because HIDDEN versus
                // ON/OFF depends on it.
                updateFingerprintStatus().blockingGet()
            }

    override fun subscribeForAuthUser(): Flowable<AuthUser> = userProcessor.distinctUntilChanged()

    override fun subscribeForFingerPrintAvailability(): Flowable<Boolean> =
        fingerprintUnlockProcessor.distinctUntilChanged()
            .doOnSubscribe {
                // Blocks the subscribing thread to push the current availability.
                fingerprintUnlockProcessor.onNext(isFingerprintAvailableInternal().blockingGet())
            }

    override fun validatePassCode(passCode: String): Single<AppLockState> {
        return storage.getPassAttemptsCount()
                .toSingle(0)
                .flatMap { count ->
                    if (count >= PIN_ATTEMPTS_COUNT - 1) {
                        Single.just(AppLockState.UNAUTHORIZED)
                    } else {
                        storage.getPassCode()
                                .toSingle("")
                                .map { it == encryptHelper.encrypt(passCode).trim() }
                                .map { if (it) AppLockState.AUTHORIZED else AppLockState.PIN_REQUIRED }
                                .flatMap { appLockState -> updateUnlockAttempts(appLockState, count) }
                                .doOnSuccess { SessionStore.changeAppLockState(it) }
                    }

                }
    }

    companion object {

        const val PIN_ATTEMPTS_COUNT = 10
    }
}
