/*
 * Holds lookup tables that translate enum ordinals into 1-based case numbers for switch statements
 * over PasscodeStep and AuthState. Each table is sized to its enum's value count, and any constant
 * not assigned here keeps the default 0, which selects no case.
 */
package unnamed;

public final class AuthStateMappings {
    public static final int[] $EnumSwitchMapping$0 = new int[PasscodeStep.values().length];
    public static final int[] $EnumSwitchMapping$1;
    public static final int[] $EnumSwitchMapping$2;
    public static final int[] $EnumSwitchMapping$3;

    static {
        $EnumSwitchMapping$0[PasscodeStep.ENTER_EXISTING_PASS.ordinal()] = 1;
        $EnumSwitchMapping$0[PasscodeStep.SET_NEW_PASS.ordinal()] = 2;
        $EnumSwitchMapping$0[PasscodeStep.CONFIRM_NEW_PASS.ordinal()] = 3;
        // Tables 1 and 3 list their constants in declaration order, so case 1, 2, 3 follow that
        // order.
        $EnumSwitchMapping$1 = new int[AuthState.values().length];
        $EnumSwitchMapping$1[AuthState.AUTHORIZED.ordinal()] = 1;
        $EnumSwitchMapping$1[AuthState.PIN_REQUIRED.ordinal()] = 2;
        $EnumSwitchMapping$1[AuthState.UNAUTHORIZED.ordinal()] = 3;
        $EnumSwitchMapping$2 = new int[PasscodeStep.values().length];
        // Only CONFIRM_NEW_PASS gets case 1 in this table; ENTER_EXISTING_PASS and SET_NEW_PASS
        // stay 0 and fall to the default branch.
        $EnumSwitchMapping$2[PasscodeStep.CONFIRM_NEW_PASS.ordinal()] = 1;
        $EnumSwitchMapping$3 = new int[PasscodeStep.values().length];
        $EnumSwitchMapping$3[PasscodeStep.ENTER_EXISTING_PASS.ordinal()] = 1;
        $EnumSwitchMapping$3[PasscodeStep.SET_NEW_PASS.ordinal()] = 2;
        $EnumSwitchMapping$3[PasscodeStep.CONFIRM_NEW_PASS.ordinal()] = 3;
    }
}
