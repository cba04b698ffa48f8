package unnamed;

public final class ChatStateMappings {
    /**
     * Each array is indexed by enum ordinal and is sized by values().length.
     */
    public static final int[] $EnumSwitchMapping$0 = new int[ChatSessionState.values().length];
    public static final int[] $EnumSwitchMapping$1;

    static {
        // Looked up at runtime, so reordering the enum constants keeps the mapping correct.
        // Constants not listed map to 0.
        $EnumSwitchMapping$0[ChatSessionState.Ready.ordinal()] = 1;
        $EnumSwitchMapping$0[ChatSessionState.Verification.ordinal()] = 2;
        $EnumSwitchMapping$0[ChatSessionState.Initializing.ordinal()] = 3;
        $EnumSwitchMapping$0[ChatSessionState.InQueue.ordinal()] = 4;
        $EnumSwitchMapping$0[ChatSessionState.Connecting.ordinal()] = 5;
        $EnumSwitchMapping$0[ChatSessionState.Disconnected.ordinal()] = 6;
        $EnumSwitchMapping$0[ChatSessionState.Connected.ordinal()] = 7;
        $EnumSwitchMapping$0[ChatSessionState.Ending.ordinal()] = 8;
        // Built inside the same static block, so it is fully filled before any use.
        $EnumSwitchMapping$1 = new int[ChatEndReason.values().length];
        $EnumSwitchMapping$1[ChatEndReason.NetworkError.ordinal()] = 1;
        $EnumSwitchMapping$1[ChatEndReason.VerificationError.ordinal()] = 2;
        $EnumSwitchMapping$1[ChatEndReason.Unknown.ordinal()] = 3;
        $EnumSwitchMapping$1[ChatEndReason.EndedByAgent.ordinal()] = 4;
        $EnumSwitchMapping$1[ChatEndReason.EndedByClient.ordinal()] = 5;
        $EnumSwitchMapping$1[ChatEndReason.LiveAgentTimeout.ordinal()] = 6;
        $EnumSwitchMapping$1[ChatEndReason.NoAgentsAvailable.ordinal()] = 7;
    }
}
