/*
 * Supplies a cached request's body as a string to a result holder and reports read failures to
 * that holder as errors.
 */
package unnamed;

import java.io.IOException;

public class ResultSubscriber implements ResultSource<String> {

    public final CloseableHandle holder;

    public ResultSubscriber(RequestPresenter presenter, CloseableHandle holder) {
        this.holder = holder;
    }

    @Override
    public void subscribe(ResultHolder<String> resultHolder) {

        try {
            // The holder must be a CachedResult or the cast throws; an IOException from asString
            // goes to setError instead of setResult.
            resultHolder.setResult(((CachedResult) holder).getRequestResult().asString());
        } catch (IOException e) {
            resultHolder.setError(e);
        }
    }
}
