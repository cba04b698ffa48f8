/*
 * Three named scale levels, each declared with a multiplier from 0.5 to 1.5.
 */
package unnamed;

public enum ScaleLevel {
    LOW(0.5f),
    NORMAL(1f),
    HIGH(1.5f);

    ScaleLevel(float scale) {}
}
