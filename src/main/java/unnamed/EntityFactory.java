/*
 * Creates request objects, copying the session key and either the spec's offset or a timestamp
 * given by the caller.
 */
package unnamed;

public class EntityFactory {

    public EmptyRequest createEmpty() {
        return new EmptyRequest();
    }

    public PrimaryRequest createPrimary(final ItemSpec spec) {
        return new PrimaryRequest(spec.sessionKey, spec.offset);
    }

    public SecondaryRequest createSecondary(final ItemSpec spec) {
        return new SecondaryRequest(spec.sessionKey, spec.offset);
    }

    /**
     * The caller's timestamp takes the place of the spec's offset.
     */
    public ReconnectSessionRequest createWithTimestamp(final ItemSpec spec,
            final long timestamp) {
        return new ReconnectSessionRequest(spec.sessionKey, timestamp);
    }
}
