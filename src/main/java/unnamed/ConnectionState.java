package unnamed;

/**
 * Declaration order matters: isFinished compares ordinals, so only Ending and Disconnected are
 * finished.
 */
public enum ConnectionState {
	Ready,
	Verification,
	Initializing,
	Connecting,
	InQueue,
	Connected,
	Ending,
	Disconnected;

	/**
	 * @return true for every state that comes after Connected
	 */
	public boolean isFinished() {
		return ordinal() > Connected.ordinal();
	}

}
