package unnamed;

public interface ScopedLifecycle extends Item {

    /**
     * Declares no members; it is used only as a type.
     */
    interface Callback2 {
    }
}
