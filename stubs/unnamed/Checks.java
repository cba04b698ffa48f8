// Stand-in for the Salesforce Chat SDK's argument checks (not served by any registry; the code names it
// Checks in this package): a missing value fails at once.
package unnamed;

public final class Checks {

    private Checks() {
    }

    public static <T> T notNull(T value, String name) {
        if (value == null) {
            throw new IllegalArgumentException(name + " must not be null");
        }
        return value;
    }

    public static <T> T present(T value) {
        return notNull(value, "value");
    }
}
