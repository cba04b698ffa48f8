/*
 * Offers one shared EMPTY instance, an anonymous subclass with no members.
 */
package unnamed;

public abstract class EmptyHolder {
  public static final EmptyHolder EMPTY = new EmptyHolder() {};
}
