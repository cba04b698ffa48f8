package unnamed;

public final class ErrorTypeMapping {
    /**
     * Holds the switch case for each type's ordinal. Types not listed stay 0.
     */
    public static final int[] $EnumSwitchMapping$0 = new int[ErrorResponse.Type.values().length];

    static {
        $EnumSwitchMapping$0[ErrorResponse.Type.INVALID_ENTITY.ordinal()] = 1;
        $EnumSwitchMapping$0[ErrorResponse.Type.AUTHENTICATION_FAILED.ordinal()] = 2;
        $EnumSwitchMapping$0[ErrorResponse.Type.UNKNOWN.ordinal()] = 3;
    }
}
