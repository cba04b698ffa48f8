/*
 * Runnable that sets the owner's closeStarted flag and calls CloseHandler.close, but only while
 * that flag is still false.
 */
package unnamed;

/**
 * Runs the owner's close at most once.
 */
public final class DeferredCloseTask implements Runnable {
    public final CloseHandler owner;

    public DeferredCloseTask(CloseHandler owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (!owner.closeStarted) {
            owner.closeStarted = true;
            CloseHandler.close(owner);
        }
    }
}
