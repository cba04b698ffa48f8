/*
 * Enum of three constants, IMMEDIATE, BOUNDARY and END, in that order.
 */
package unnamed;

public enum EventPhase {
    IMMEDIATE,

    BOUNDARY,

    END;

    private EventPhase() {
    }
}
