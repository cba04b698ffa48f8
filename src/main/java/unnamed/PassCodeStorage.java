package unnamed;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import kotlin.Pair;

/**
 * Store passcode
 */
public interface PassCodeStorage {

    /**
     * Get last foreground time
     */
    Maybe<Long> getPersistentLastForegroundTime();

    /**
     * Get passcode
     */
    Maybe<String> getPassCode();

    /**
     * Get available fingerprint attempts flag
     */
    Maybe<Boolean> getFingerprintAttemptsAvailable();

    /**
     * Get flag that indicates whether fingerprint unlocking is enabled
     */
    Maybe<Boolean> getFingerprintEnabled();

    /**
     * Get passcode attempts count
     */
    Maybe<Integer> getPassAttemptsCount();

    /**
     * Clear passcode
     */
    Completable clearPassCode();

    /**
     * Save last foreground time
     */
    Completable savePersistentLastForegroundTime(long lastForegroundTime);

    /**
     * Save passcode
     */
    Completable savePassCode(String passCode);

    /**
     * Save available attempts for fingerprint unlocking
     */
    Completable saveFingerprintAttemptsAvailable(boolean attemptsAvailable);

    /**
     * Save flag that indicates whether fingerprint unlocking is enabled
     */
    Completable saveFingerprintEnabled(boolean fingerprintEnabled);

    /**
     * Save passcode attempts count
     */
    Completable savePassAttemptsCount(int attemptsCount);

    /**
     * Get stored credentials
     */
    Maybe<Pair<String, String>> getCredentials();

    /**
     * Save credentials
     */
    Completable saveCredentials(String email, String password);

    /**
     * Clear all stored data
     */
    Completable clearAll();
}
