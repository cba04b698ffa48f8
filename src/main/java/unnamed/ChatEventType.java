package unnamed;

public enum ChatEventType implements CountProvider {
	ServerSwitchChecked,
	SessionInitialized,
	SessionCreated(10000),
	EnteredChatQueue(10000),
	AgentJoined,

	ChatEnding,
	SessionDeleted;

	/**
	 * Boxed so events built without a code report null, not 0.
	 */
	public Integer code;

	ChatEventType() {
	}

	ChatEventType(int code) {
		this.code = code;
	}

	/**
	 * @return the event's code, or null for events created without one
	 */
	@Override
	public Integer get() {
		return code;
	}

}
