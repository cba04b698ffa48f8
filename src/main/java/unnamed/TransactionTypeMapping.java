/*
 * Lookup table from Transaction.Type ordinal to switch case number: DEPOSIT maps to 1, WITHDRAWAL
 * to 2, and any other constant stays 0.
 */
package unnamed;

public final class TransactionTypeMapping {
    public static final int[] $EnumSwitchMapping$0 = new int[Transaction.Type.values().length];

    static {
        $EnumSwitchMapping$0[Transaction.Type.DEPOSIT.ordinal()] = 1;
        $EnumSwitchMapping$0[Transaction.Type.WITHDRAWAL.ordinal()] = 2;
    }
}
