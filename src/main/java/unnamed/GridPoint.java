/*
 * Immutable, serializable grid coordinate, compared by row and column.
 */
package unnamed;

import java.io.Serializable;

public class GridPoint implements Serializable {
    public final int column;
    public final int row;

    /**
     * Arguments come as row then column, the reverse of the field order.
     */
    public GridPoint(int row, int column) {
        this.row = row;
        this.column = column;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof GridPoint) {
            GridPoint gridPoint = (GridPoint) obj;
            if (this.row == gridPoint.row && this.column == gridPoint.column) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // For example, row 2 and column 5 give 67. (1, 36) also gives 67, and equals() still tells
        // the two apart.
        return (this.row * 31) + this.column;
    }

    @Override
    public String toString() {
        return "[" + this.row + "," + this.column + "]";
    }
}
