package unnamed;

/**
 * Decides from the screen's current state whether a configured item is shown.
 */
public interface ItemPredicate<O> {

    boolean test(O item);
}
