/*
 * Lookup tables for switch statements that turn a VisibilityState ordinal into a case number.
 * Table 0 numbers ON and OFF, table 1 also numbers HIDDEN, and any ordinal not set stays 0.
 */
package unnamed;

public final class VisibilityStateMappings {
  public static final int[] $EnumSwitchMapping$0 = new int[VisibilityState.values().length];
  public static final int[] $EnumSwitchMapping$1;

  static {
    $EnumSwitchMapping$0[VisibilityState.ON.ordinal()] = 1;
    $EnumSwitchMapping$0[VisibilityState.OFF.ordinal()] = 2;
    $EnumSwitchMapping$1 = new int[VisibilityState.values().length];
    $EnumSwitchMapping$1[VisibilityState.ON.ordinal()] = 1;
    $EnumSwitchMapping$1[VisibilityState.OFF.ordinal()] = 2;
    $EnumSwitchMapping$1[VisibilityState.HIDDEN.ordinal()] = 3;
  }
}
