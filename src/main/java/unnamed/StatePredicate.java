package unnamed;

/**
 * Tells whether something applies to a state.
 */
public interface StatePredicate<S> {
    boolean test(S state);
}
