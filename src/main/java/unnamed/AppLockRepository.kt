/*
 * Contract for the app-lock layer: sending the push token, logout, passcode storage and checks,
 * fingerprint settings and availability, and the last foreground time. One-shot actions return
 * Completable, lookups return Single, and changing settings, fingerprint availability and the
 * authorized user are exposed as Flowable streams that callers subscribe to.
 */
package unnamed

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.Flowable

interface AppLockRepository {

    fun sendPushToken(): Completable

    /**
     * removeData defaults to true, so a plain call also asks for stored data to be removed.
     */
    fun logoutNew(removeData: Boolean = true): Completable

    fun onAuthorized(): Completable

    fun saveEncryptedPassCode(encryptedPassCode: String): Completable

    fun saveLastForegroundTime(): Completable

    fun isFingerprintTechnicallyAvailable(): Single<Boolean>

    val currentTime: Single<InteractionTime>

    /**
     * needCheckPin asks for the passcode when its period is over; launch publishes the state found.
     */
    fun getAppLockState(needCheckPin: Boolean, launch: Boolean): Single<AppLockState>

    fun isPassCodeSet(): Single<Boolean>

    val userEnabledFingerprint: Single<Boolean>

    fun setUserEnabledFingerprint(enabledFingerprint: Boolean): Completable

    fun isFingerprintAvailable(): Single<Boolean>

    /**
     * Checks the entered passcode and returns the resulting lock state, not a plain true or false.
     */
    fun validatePassCode(passCode: String): Single<AppLockState>

    fun subscribeForFingerPrintAvailability(): Flowable<Boolean>

    fun subscribeForFingerprintStatus(): Flowable<SettingStatus>

    fun subscribeForPassCodeStatus(): Flowable<SettingStatus>

    fun subscribeForAuthUser(): Flowable<AuthUser>

    fun setFingerprintAttemptsAvailable(value: Boolean): Completable
}
