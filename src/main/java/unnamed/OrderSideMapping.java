package unnamed;

public final class OrderSideMapping {
    // Switch case index for each order side
    public static final int[] $EnumSwitchMapping$0 = new int[OrderSide.values().length];

    static {
        // Table is indexed by ordinal: BUY maps to case 1 and SELL to case 2. Any other side stays
        // 0.
        $EnumSwitchMapping$0[OrderSide.BUY.ordinal()] = 1;
        $EnumSwitchMapping$0[OrderSide.SELL.ordinal()] = 2;
    }
}
