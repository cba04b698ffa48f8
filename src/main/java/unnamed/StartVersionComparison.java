/*
 * Outcome of comparing the current version against a start version, which may be unknown.
 */
package unnamed;

public enum StartVersionComparison {
    CURRENT_IS_EQUAL_OR_AFTER_START,
    CURRENT_IS_BEFORE_START,
    START_VERSION_UNKNOWN
}
