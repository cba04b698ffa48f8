/*
 * Lets callers dispose a presenter and obtain its StateSaver.
 */
package unnamed;

public interface Presenter {
    void dispose();

    StateSaver getStateSaver();
}
