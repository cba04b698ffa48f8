/*
 * Base for an operation that applies a change to a SQLite database and carries a from index and a
 * to index.
 */
package unnamed;

import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class RangeOperation {
    public final int fromIndex;
    public final int toIndex;

    public abstract void apply(SupportSQLiteDatabase database);

    public RangeOperation(int fromIndex,
                          int toIndex) {
        this.fromIndex = fromIndex;
        this.toIndex = toIndex;
    }

}
