/*
 * The constructor takes a long but stores nothing, so the class holds no state.
 */
package unnamed;

public final class LongValueHolder {

    public LongValueHolder(long i) {

    }

}
