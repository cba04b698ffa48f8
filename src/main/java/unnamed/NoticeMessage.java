/*
 * Immutable holder for one int value set at construction.
 */
package unnamed;

public class NoticeMessage {
  public final int value;

  public NoticeMessage(int value) {
    this.value = value;
  }
}
