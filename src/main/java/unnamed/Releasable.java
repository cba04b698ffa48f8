/*
 * Base for objects that are released once. ReleasableGuard records the release in a flag and
 * throws IllegalStateException on a second call.
 */
package unnamed;

public abstract class Releasable {
    public Releasable(ReleasableAccess access) {
    }

    public abstract void release();

    public static class ReleasableGuard extends Releasable {
        /**
         * Volatile so a release made on one thread is visible to later checks on other threads.
         */
        public volatile boolean released;

        public ReleasableGuard() {
            super(null);
        }

        // Throws if this object has already been released.
        @Override
        public void release() {
            if (released) {
                throw new IllegalStateException("Already released");
            }
            released = true;
        }
    }
}
