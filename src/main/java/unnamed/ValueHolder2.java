package unnamed;

/**
 * Holds a single int that is set once at construction.
 */
public class ValueHolder2 {
  public final int value;

  public ValueHolder2(int value) {
    this.value = value;
  }
}
