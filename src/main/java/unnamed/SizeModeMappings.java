/*
 * Maps each ViewSizeAnimation.Dimension ordinal to a switch index: WIDTH to 1, HEIGHT to 2, and
 * any other constant keeps the array default of 0.
 */
package unnamed;

public final class SizeModeMappings {

  public static final int[] $EnumSwitchMapping$0 = new int[ViewSizeAnimation.Dimension.values().length];

  static {
    $EnumSwitchMapping$0[ViewSizeAnimation.Dimension.WIDTH.ordinal()] = 1;
    $EnumSwitchMapping$0[ViewSizeAnimation.Dimension.HEIGHT.ordinal()] = 2;
  }
}
