/*
 * Maps each ApiErrorException.ErrorType ordinal to a 1-based case number; any type not listed here
 * keeps the default 0.
 */
package unnamed;

public final class ErrorTypeMapping {
    public static final int[] $EnumSwitchMapping$0 = new int[ApiErrorException.ErrorType.values().length];

    static {
        $EnumSwitchMapping$0[ApiErrorException.ErrorType.INVALID_ENTITY.ordinal()] = 1;
        $EnumSwitchMapping$0[ApiErrorException.ErrorType.AUTHENTICATION_FAILED.ordinal()] = 2;
        $EnumSwitchMapping$0[ApiErrorException.ErrorType.UNKNOWN.ordinal()] = 3;
    }
}
