/*
 * Where a pie slice's label is placed: inside the slice or outside it.
 */
package unnamed;

public enum SliceLabelPosition {
    INSIDE_SLICE,
    OUTSIDE_SLICE;
}
