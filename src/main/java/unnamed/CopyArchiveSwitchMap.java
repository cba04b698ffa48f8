package unnamed;

public final class CopyArchiveSwitchMap {
    /**
     * Maps each ArchiveMode ordinal to a 1-based case index; unlisted constants map to 0.
     */
    public static final int[] $EnumSwitchMapping$0 = new int[ArchiveMode.values().length];

    static {
        $EnumSwitchMapping$0[ArchiveMode.COPYING.ordinal()] = 1;
        $EnumSwitchMapping$0[ArchiveMode.ARCHIVE.ordinal()] = 2;
    }
}
