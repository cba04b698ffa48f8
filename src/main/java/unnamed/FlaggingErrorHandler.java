package unnamed;

import java.io.IOException;

/**
 * ErrorHandler that flags the owner that an error occurred
 */
public class FlaggingErrorHandler extends FaultTolerantSink {

    public final ConnectionState3 owner;

    public FlaggingErrorHandler(ConnectionState3 owner, Source2 delegate) {
        super(delegate);
        this.owner = owner;
    }

    @Override
    public void handleError(IOException e) {
        // The IOException is not rethrown; only the owner's hasErrors flag records it, so the
        // owner must check that flag.
        owner.hasErrors = true;
    }

}
