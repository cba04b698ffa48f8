/*
 * Cuts a reconnect backoff short. When the channel is in TRANSIENT_FAILURE, it cancels the backoff
 * and any pending attempt, moves to CONNECTING and starts a connection.
 */
package unnamed;

public class ReconnectBackoffTask implements Runnable {

    public final ConnectionChannel connectionChannel;

    public ReconnectBackoffTask(ConnectionChannel connectionChannel) {
        this.connectionChannel = connectionChannel;
    }

    @Override
    public void run() {
        // In any other state the task does nothing.
        if (connectionChannel.stateInfo.state != ConnectivityState.TRANSIENT_FAILURE) {
            return;
        }
        connectionChannel.backoff.cancel();

        // Clearing attempt and transport lets connectIfNeeded start a fresh attempt.
        if (connectionChannel.attempt != null) {
            connectionChannel.attempt.cancel();
            connectionChannel.attempt = null;
            connectionChannel.transport = null;
        }

        connectionChannel.logger.log(ChannelLogger.LogLevel.INFO, "CONNECTING; backoff interrupted");
        ConnectionChannel.updateState(connectionChannel, ConnectivityState.CONNECTING);
        ConnectionChannel.connectIfNeeded(connectionChannel);
    }
}
