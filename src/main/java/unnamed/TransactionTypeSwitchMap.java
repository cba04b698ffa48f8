/*
 * Maps Transaction.Type ordinals to switch case numbers: DEPOSIT to 1, WITHDRAWAL to 2, and every
 * other type to 0.
 */
package unnamed;

public final class TransactionTypeSwitchMap {
  public static final int[] $EnumSwitchMapping$0 = new int[Transaction.Type.values().length];

  static {
    $EnumSwitchMapping$0[Transaction.Type.DEPOSIT.ordinal()] = 1;
    $EnumSwitchMapping$0[Transaction.Type.WITHDRAWAL.ordinal()] = 2;
  }
}
