package unnamed;

/**
 * Strategy that turns horizontal and vertical ranges into an AxisPoint.
 */
public interface PointCalculator {

    AxisPoint calculate(float h_range, float v_range);
}
