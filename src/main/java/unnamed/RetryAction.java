/*
 * Kotlin callback that retries the owner's chat view while its retry state allows it, and
 * otherwise tells that state to stop retrying. It always returns null.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public class RetryAction implements Function0 {
    public final ChatViewImpl owner;

    public RetryAction(ChatViewImpl owner) {
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        if (this.owner.retryState.canRetry()) {
            this.owner.retry();
        } else {
            this.owner.retryState.stopRetrying();
        }
        return null;
    }
}
