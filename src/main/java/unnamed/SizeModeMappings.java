package unnamed;

public final class SizeModeMappings {

  /**
   * Indexed by SizeMode ordinal. Modes not listed keep the value 0.
   */
  public static final int[] $EnumSwitchMapping$0 = new int[SizeSpec.SizeMode.values().length];

  static {
    $EnumSwitchMapping$0[SizeSpec.SizeMode.WIDTH.ordinal()] = 1;
    $EnumSwitchMapping$0[SizeSpec.SizeMode.HEIGHT.ordinal()] = 2;
  }
}
