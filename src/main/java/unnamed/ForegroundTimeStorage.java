package unnamed;

public interface ForegroundTimeStorage {
    /**
     * @return - the last time app was in foreground
     */
    InteractionTime getLastForegroundTime();

    /**
     * Stores the value that getLastForegroundTime is meant to report.
     */
    void saveLastForegroundTime(InteractionTime systemBootTime);
}
