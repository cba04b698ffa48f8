/*
 * Adapts an Android SQLiteStatement to the SqlStatement interface, forwarding each execute variant
 * to the matching statement method.
 */
package unnamed;

import android.database.sqlite.SQLiteStatement;

public class SqlStatementWrapper extends SqlProgramBase implements SqlStatement {

    public final SQLiteStatement statement;

    public SqlStatementWrapper(SQLiteStatement statement) {
        super(statement);
        this.statement = statement;
    }

    @Override
    public void execute() {
        statement.execute();
    }

    @Override
    public long executeForLong() {
        // Reads the first column of the first result row as a long; an empty result throws
        // SQLiteDoneException.
        return statement.simpleQueryForLong();
    }

    @Override
    public int executeUpdate() {
        return statement.executeUpdateDelete();
    }

    @Override
    public String executeForString() {
        return statement.simpleQueryForString();
    }

    @Override
    public long executeInsert() {
        // Returns the new row id, or -1 if the insert failed.
        return statement.executeInsert();
    }
}
