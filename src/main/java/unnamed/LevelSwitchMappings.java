/*
 * Holds two identical lookup tables indexed by CalendarEvent.Volatility ordinal, each mapping
 * NONE, LOW, MEDIUM and HIGH to 1 to 4 for code that switches on the resulting int. Sizing by
 * values().length keeps every ordinal in bounds, and any constant not assigned keeps 0.
 */
package unnamed;

public final class LevelSwitchMappings {
    public static final int[] $EnumSwitchMapping$0 = new int[CalendarEvent.Volatility.values().length];
    public static final int[] $EnumSwitchMapping$1;

    static {
        $EnumSwitchMapping$0[CalendarEvent.Volatility.NONE.ordinal()] = 1;
        $EnumSwitchMapping$0[CalendarEvent.Volatility.LOW.ordinal()] = 2;
        $EnumSwitchMapping$0[CalendarEvent.Volatility.MEDIUM.ordinal()] = 3;
        $EnumSwitchMapping$0[CalendarEvent.Volatility.HIGH.ordinal()] = 4;
        $EnumSwitchMapping$1 = new int[CalendarEvent.Volatility.values().length];
        $EnumSwitchMapping$1[CalendarEvent.Volatility.NONE.ordinal()] = 1;
        $EnumSwitchMapping$1[CalendarEvent.Volatility.LOW.ordinal()] = 2;
        $EnumSwitchMapping$1[CalendarEvent.Volatility.MEDIUM.ordinal()] = 3;
        $EnumSwitchMapping$1[CalendarEvent.Volatility.HIGH.ordinal()] = 4;
    }
}
