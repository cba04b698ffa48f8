package unnamed;

public final class ErrorTypeMappings {
    // Switch table indexed by ErrorType ordinal
    public static final int[] $EnumSwitchMapping$0 = new int[AppLockState.values().length];

    static {
        // Only UNAUTHORIZED maps to 1. Every other ordinal stays 0 and falls to the default
        // branch.
        $EnumSwitchMapping$0[AppLockState.UNAUTHORIZED.ordinal()] = 1;
    }
}
