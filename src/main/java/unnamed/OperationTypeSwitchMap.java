package unnamed;

// Maps each operation type to its case index in switch statements.
public final class OperationTypeSwitchMap {
    /**
     * Sized to the enum and indexed by ordinal; types not listed keep 0, which matches no case.
     */
    public static final int[] $EnumSwitchMapping$0 = new int[InvestmentOperation.Type.values().length];

    static {
        $EnumSwitchMapping$0[InvestmentOperation.Type.TRADING_PERIOD.ordinal()] = 1;
        $EnumSwitchMapping$0[InvestmentOperation.Type.TRADER_DEPOSIT.ordinal()] = 2;
        $EnumSwitchMapping$0[InvestmentOperation.Type.TRADER_WITHDRAWAL.ordinal()] = 3;
        $EnumSwitchMapping$0[InvestmentOperation.Type.STOP_OUT.ordinal()] = 4;
    }
}
