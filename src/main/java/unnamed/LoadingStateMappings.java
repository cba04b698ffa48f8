/*
 * Lookup table from LoadingState ordinals to switch case numbers: LOADING 1, LOADED_NOT_EMPTY 2,
 * LOADED_EMPTY 3, LOADED_ERROR 4, and 0 for any constant not listed.
 */
package unnamed;

public final class LoadingStateMappings {
    public static final int[] $EnumSwitchMapping$0 = new int[LoadingState.values().length];

    static {
        $EnumSwitchMapping$0[LoadingState.LOADING.ordinal()] = 1;
        $EnumSwitchMapping$0[LoadingState.LOADED_NOT_EMPTY.ordinal()] = 2;
        $EnumSwitchMapping$0[LoadingState.LOADED_EMPTY.ordinal()] = 3;
        $EnumSwitchMapping$0[LoadingState.LOADED_ERROR.ordinal()] = 4;
    }
}
