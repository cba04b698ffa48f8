/*
 * Holds two tables that map a LoadState ordinal to a 1-based switch case index; states not listed
 * map to 0. The second table also covers LOADED_ERROR and numbers the states in a different order.
 */
package unnamed;

public final class LoadStateSwitchMap {
    public static final int[] $EnumSwitchMapping$0 = new int[LoadState.values().length];
    public static final int[] $EnumSwitchMapping$1;

    static {
        $EnumSwitchMapping$0[LoadState.LOADING.ordinal()] = 1;
        $EnumSwitchMapping$0[LoadState.LOADED_NOT_EMPTY.ordinal()] = 2;
        $EnumSwitchMapping$0[LoadState.LOADED_EMPTY.ordinal()] = 3;
        $EnumSwitchMapping$1 = new int[LoadState.values().length];
        $EnumSwitchMapping$1[LoadState.LOADING.ordinal()] = 1;
        $EnumSwitchMapping$1[LoadState.LOADED_EMPTY.ordinal()] = 2;
        $EnumSwitchMapping$1[LoadState.LOADED_ERROR.ordinal()] = 3;
        $EnumSwitchMapping$1[LoadState.LOADED_NOT_EMPTY.ordinal()] = 4;
    }
}
