package unnamed;

/**
 * Callbacks for the install referrer service connection.
 */
public interface InstallReferrerListener {
    /**
     * Callback when setup process is finished.
     *
     * @param responseCode Response code of the setup.
     */
    void onInstallReferrerSetupFinished(int responseCode);

    /**
     * Callback when the service connection is lost.
     */
    void onInstallReferrerServiceDisconnected();
}
