/*
 * Forwards a finished Task2's result to the navigator's listener, unwrapping the value of a
 * ValueResult; any other result type throws ClassCastException.
 */
package unnamed;

public class ResultRelay implements Task2.ResultListener {

    public final ResultNavigator navigator;

    public ResultRelay(ResultNavigator navigator) {
        this.navigator = navigator;
    }

    public void dispatch(TaskResult result) {
        navigator.listener.onResult(((ValueResult) result).value);
    }

    @Override
    public void handleResult(Task2 task, Object result) {
        dispatch((TaskResult) result);
    }
}
