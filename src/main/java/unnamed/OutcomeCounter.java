/*
 * Counts outcomes: recordOutcome adds one to successCount or to failureCount depending on its
 * flag. Each counter comes from Disposables.newCounter.
 */
package unnamed;

/**
 * Count successful and unsuccessful operations.
 */
public final class OutcomeCounter {
  public final Counter requestCount = Disposables.newCounter();
  public final Counter successCount = Disposables.newCounter();
  public final Counter failureCount = Disposables.newCounter();

  public final Metrics metrics;

  public OutcomeCounter(Metrics metrics) {
    this.metrics = metrics;
  }

  public void recordOutcome(boolean success) {
    if (success) {
      successCount.add(1L);
    } else {
      failureCount.add(1L);
    }
  }

  /**
   * Lets callers obtain OutcomeCounter instances without knowing their Metrics dependency.
   */
  public interface Factory2 {
    public OutcomeCounter create();
  }
}
