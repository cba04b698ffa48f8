package unnamed;

import kotlin.Pair;

/**
 * Store passcode
 */
public interface PassCodeStorage {

    /**
     * Get last foreground time
     */
    ConfigMaybe<Long> getPersistentLastForegroundTime();

    /**
     * Get passcode
     */
    ConfigMaybe<String> getPassCode();

    /**
     * Get available fingerprint attempts flag
     */
    ConfigMaybe<Boolean> getFingerprintAttemptsAvailable();

    /**
     * Get flag that indicates whether fingerprint unlocking is enabled
     */
    ConfigMaybe<Boolean> getFingerprintEnabled();

    /**
     * Get passcode attempts count
     */
    ConfigMaybe<Integer> getPassAttemptsCount();

    /**
     * Clear passcode
     */
    M00 clearPassCode();

    /**
     * Save last foreground time
     */
    M00 savePersistentLastForegroundTime(long lastForegroundTime);

    /**
     * Save passcode
     */
    M00 savePassCode(String passCode);

    /**
     * Save available attempts for fingerprint unlocking
     */
    M00 saveFingerprintAttemptsAvailable(boolean attemptsAvailable);

    /**
     * Save flag that indicates whether fingerprint unlocking is enabled
     */
    M00 saveFingerprintEnabled(boolean fingerprintEnabled);

    /**
     * Save passcode attempts count
     */
    M00 savePassAttemptsCount(int attemptsCount);

    /**
     * Get stored credentials
     */
    ConfigMaybe<Pair<String, String>> getCredentials();

    /**
     * Save credentials
     */
    M00 saveCredentials(String email, String password);

    /**
     * Clear all stored data
     */
    M00 clearAll();
}
