package unnamed;

/**
 * Switch case indexes for {@link PinStatus} constants.
 */
public final class PinStatusSwitchMap {
    public static final int[] $EnumSwitchMapping$0 = new int[PinStatus.values().length];

    static {
        // Constants not listed here stay 0, which matches no case.
        $EnumSwitchMapping$0[PinStatus.PIN_OK.ordinal()] = 1;
        $EnumSwitchMapping$0[PinStatus.PIN_WRONG.ordinal()] = 2;
    }
}
