/*
 * When a task yields its result, casts it to CloseableHandle and starts a follow-up task. The
 * presenter's task factory builds that task around a ResultSubscriber. The presenter's error and
 * result listeners for the same request and listener are then attached to it.
 */
package unnamed;

public class ResponseHandler implements Task2.ResultListener {
    public final Request request;
    public final Listener listener;
    public final RequestPresenter owner;

    public ResponseHandler(RequestPresenter owner, Request request, Listener listener) {
        this.owner = owner;
        this.request = request;
        this.listener = listener;
    }

    @Override
    public void handleResult(Task2 task, Object result) {
        processResponse((CloseableHandle) result);
    }

    public void processResponse(CloseableHandle r) {
        RequestPresenter owner = this.owner;
        Task2 task =
                owner.taskFactory
                        .createTask(new ResultSubscriber(owner, r));
        ((ExecutableTask)task).addErrorListener(owner.createErrorListener(request, listener));
        ((ExecutableTask)task).addResultListener(owner.createResultListener(request, listener));
    }
}
