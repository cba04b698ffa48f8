/*
 * Reports a failed task's error to the owner's error handler, then resets the owner's state to its
 * initial value and refreshes it.
 */
package unnamed;

public class ErrorHandlerAdapter implements Task2.ErrorListener {

    public final ErrorSink owner;

    public ErrorHandlerAdapter(ErrorSink owner) {
        this.owner = owner;
    }

    @Override
    public void handleError(Task2<?> task, Throwable error) {
        owner.errorHandler.handle(error);
        owner.state.current = owner.state.initial;
        owner.state.refresh();

    }
}
