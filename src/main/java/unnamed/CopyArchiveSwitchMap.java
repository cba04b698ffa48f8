package unnamed;

public final class CopyArchiveSwitchMap {
    /**
     * Maps each OrdersType ordinal to a 1-based case index; unlisted constants map to 0.
     */
    public static final int[] $EnumSwitchMapping$0 = new int[OrdersType.values().length];

    static {
        $EnumSwitchMapping$0[OrdersType.COPYING.ordinal()] = 1;
        $EnumSwitchMapping$0[OrdersType.ARCHIVE.ordinal()] = 2;
    }
}
