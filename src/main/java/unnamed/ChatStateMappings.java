/*
 * Holds two lookup tables that turn an enum constant's ordinal into a small case number: 1 to 8
 * for ConnectionState and 1 to 7 for SessionEnd. Both arrays are sized from values().length, so a
 * constant not listed here reads as 0; for example, SessionEnd.EndedByClient.ordinal() indexes the
 * value 5. The tables are filled once, when the class is initialised.
 */
package unnamed;

public final class ChatStateMappings {
    public static final int[] $EnumSwitchMapping$0 = new int[ConnectionState.values().length];
    public static final int[] $EnumSwitchMapping$1;

    static {
        $EnumSwitchMapping$0[ConnectionState.Ready.ordinal()] = 1;
        $EnumSwitchMapping$0[ConnectionState.Verification.ordinal()] = 2;
        $EnumSwitchMapping$0[ConnectionState.Initializing.ordinal()] = 3;
        $EnumSwitchMapping$0[ConnectionState.InQueue.ordinal()] = 4;
        $EnumSwitchMapping$0[ConnectionState.Connecting.ordinal()] = 5;
        $EnumSwitchMapping$0[ConnectionState.Disconnected.ordinal()] = 6;
        $EnumSwitchMapping$0[ConnectionState.Connected.ordinal()] = 7;
        $EnumSwitchMapping$0[ConnectionState.Ending.ordinal()] = 8;
        $EnumSwitchMapping$1 = new int[SessionEnd.values().length];
        $EnumSwitchMapping$1[SessionEnd.NetworkError.ordinal()] = 1;
        $EnumSwitchMapping$1[SessionEnd.VerificationError.ordinal()] = 2;
        $EnumSwitchMapping$1[SessionEnd.Unknown.ordinal()] = 3;
        $EnumSwitchMapping$1[SessionEnd.EndedByAgent.ordinal()] = 4;
        $EnumSwitchMapping$1[SessionEnd.EndedByClient.ordinal()] = 5;
        $EnumSwitchMapping$1[SessionEnd.LiveAgentTimeout.ordinal()] = 6;
        $EnumSwitchMapping$1[SessionEnd.NoAgentsAvailable.ordinal()] = 7;
    }
}
