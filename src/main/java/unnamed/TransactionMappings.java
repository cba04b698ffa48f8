/*
 * Two lookup tables from BalanceOperation enum ordinals to switch case numbers. Types DEPOSIT,
 * COMMISSION and WITHDRAW map to 1 to 3, and statuses REJECTED, PENDING and APPROVED map to 1 to
 * 3.
 */
package unnamed;

public final class TransactionMappings {
    public static final int[] $EnumSwitchMapping$0 = new int[BalanceOperation.Type.values().length];
    public static final int[] $EnumSwitchMapping$1;

    static {
        $EnumSwitchMapping$0[BalanceOperation.Type.DEPOSIT.ordinal()] = 1;
        $EnumSwitchMapping$0[BalanceOperation.Type.COMMISSION.ordinal()] = 2;
        $EnumSwitchMapping$0[BalanceOperation.Type.WITHDRAW.ordinal()] = 3;
        // Sized by Status.values(), so every status ordinal is a valid index, and any status not
        // listed reads 0.
        $EnumSwitchMapping$1 = new int[BalanceOperation.Status.values().length];
        $EnumSwitchMapping$1[BalanceOperation.Status.REJECTED.ordinal()] = 1;
        $EnumSwitchMapping$1[BalanceOperation.Status.PENDING.ordinal()] = 2;
        $EnumSwitchMapping$1[BalanceOperation.Status.APPROVED.ordinal()] = 3;
    }
}
