/*
 * Passes any task error to the owner's callback and ignores which task failed.
 */
package unnamed;

public class ErrorForwarder implements Task2.ErrorListener {
    public final ErrorOwner owner;

    public ErrorForwarder(ErrorOwner owner) {
        this.owner = owner;
    }

    @Override
    public void handleError(Task2<?> task, Throwable e) {
        owner.callback.onError(e);
    }
}
