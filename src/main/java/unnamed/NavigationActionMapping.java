/*
 * Maps the TopUpMode ordinal START to case 1 and TOP_UP to case 2; any other mode maps to 0.
 */
package unnamed;

public final class NavigationActionMapping {
    public static final int[] $EnumSwitchMapping$0 = new int[Investment.TopUpRequest.TopUpMode.values().length];

    static {
        $EnumSwitchMapping$0[Investment.TopUpRequest.TopUpMode.START.ordinal()] = 1;
        $EnumSwitchMapping$0[Investment.TopUpRequest.TopUpMode.TOP_UP.ordinal()] = 2;
    }
}
