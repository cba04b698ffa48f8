/*
 * An immutable pair of a connectivity state and a status, compared by both fields. The of factory
 * pairs any state except TRANSIENT_FAILURE with an OK status.
 */
package unnamed;

import com.google.common.base.Preconditions;

public final class ConnectivityStateInfo {

    public final ConnectivityState state;
    public final ConnectivityStatus status;

    public ConnectivityStateInfo(ConnectivityState state, ConnectivityStatus status) {
        Preconditions.checkNotNull(state, "state is null");
        Preconditions.checkNotNull(status, "status is null");

        this.state = state;
        this.status = status;
    }

    /**
     * Returns a state info instance that contains given {@code state} and {@link
     * ConnectivityStatus#OK}.
     */
    public static ConnectivityStateInfo of(ConnectivityState state) {
        // Only this factory refuses TRANSIENT_FAILURE; the constructor accepts any state with any
        // status.
        Preconditions.checkArgument(state != ConnectivityState.TRANSIENT_FAILURE,
            "state is TRANSIENT_ERROR. Use forError() instead");

        return new ConnectivityStateInfo(state, ConnectivityStatus.OK);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ConnectivityStateInfo)) {
            return false;
        }
        ConnectivityStateInfo other = (ConnectivityStateInfo) o;
        return state.equals(other.state) && status.equals(other.status);
    }

    @Override
    public int hashCode() {
        // XOR of both field hashes keeps equal instances hashing alike, since equals compares the
        // same two fields.
        return state.hashCode() ^ status.hashCode();
    }

    @Override
    public String toString() {
        // With an OK status only the state prints, such as READY; otherwise the status follows in
        // parentheses.
        return status.isOk() ? state.toString() : state + "(" + status + ")";
    }
}
