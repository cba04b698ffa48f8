/*
 * Adapts the framework SQLiteOpenHelper to the androidx SupportSQLiteOpenHelper interface. The
 * outer class forwards every call to an OpenHelper built at construction. That helper routes
 * framework lifecycle callbacks (configure, create, upgrade, downgrade, open, corruption) to the
 * supplied Callback, with the raw database wrapped. A one-element array, shared by the helper and
 * its corruption handler, caches the current wrapper so it is reused while the underlying database
 * is unchanged. After an upgrade or downgrade, the helper closes and reopens the database before
 * returning it.
 */
package unnamed;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import android.content.Context;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class FrameworkSQLiteOpenHelper implements SupportSQLiteOpenHelper {

    public final OpenHelper delegate;

    public FrameworkSQLiteOpenHelper(Context context, String name,
                                     final SupportSQLiteOpenHelper.Callback callback) {
        delegate = createDelegate(context, name, callback);
    }

    private OpenHelper createDelegate(Context context, String name,
                                                                  final SupportSQLiteOpenHelper.Callback callback) {
        // An array is used rather than a field because the error handler is created inside the
        // super() call, before the helper can be referenced, yet it must share the same wrapper
        // cache.
        final FrameworkSQLiteDatabase[] dbRef = new FrameworkSQLiteDatabase[1];
        return new OpenHelper(context, name, dbRef, callback);
    }

    @Override
    public String getDatabaseName() {
        return delegate.getDatabaseName();
    }

    @Override
    public void setWriteAheadLoggingEnabled(boolean enabled) {
        delegate.setWriteAheadLoggingEnabled(enabled);
    }

    @Override
    public SupportSQLiteDatabase getReadableDatabase() {
        return delegate.getReadableSupportDatabase();
    }

    @Override
    public SupportSQLiteDatabase getWritableDatabase() {
        return delegate.getWritableSupportDatabase();
    }

    @Override
    public void close() {
        delegate.close();
    }

    public static class OpenHelper extends SQLiteOpenHelper {
        public final SupportSQLiteOpenHelper.Callback callback;
        public final FrameworkSQLiteDatabase[] dbHolders;
        public boolean migrating;

        public OpenHelper(Context context, String name, final FrameworkSQLiteDatabase[] dbHolders,
                   final SupportSQLiteOpenHelper.Callback callback) {
            // The schema version comes from the callback. A null cursor factory selects the
            // framework's default.
            super(context, name, null, callback.version, new DatabaseErrorHandler() {
                @Override
                public void onCorruption(SQLiteDatabase dbObj) {
                    // Corruption reports go through the same cache, so the callback sees the same
                    // wrapper object as other callbacks for that database.
                    callback.onCorruption(wrapDatabase(dbHolders, dbObj));
                }
            });
            this.callback = callback;
            this.dbHolders = dbHolders;
        }

        public synchronized SupportSQLiteDatabase getReadableSupportDatabase() {
            // The flag is cleared first, so that only a migration during this particular open
            // triggers the reopen below.
            migrating = false;
            SQLiteDatabase db = super.getReadableDatabase();
            // If onUpgrade or onDowngrade ran, onOpen was suppressed. The database is closed and
            // opened again; that second open finds the version current, so migrating stays false
            // and onOpen reaches the callback.
            if (migrating) {
                close();
                return getReadableSupportDatabase();
            } else {
                return getWrappedDatabase(db);
            }
        }

        public synchronized SupportSQLiteDatabase getWritableSupportDatabase() {
            migrating = false;
            SQLiteDatabase db = super.getWritableDatabase();
            if (migrating) {
                close();
                return getWritableSupportDatabase();
            } else {
                return getWrappedDatabase(db);
            }
        }

        public FrameworkSQLiteDatabase getWrappedDatabase(SQLiteDatabase sqLiteDatabase) {
            return wrapDatabase(dbHolders, sqLiteDatabase);
        }

        @Override
        public synchronized void close() {
            super.close();
            // The cached wrapper is cleared, so the next open wraps the new SQLiteDatabase instead
            // of the closed one.
            dbHolders[0] = null;
        }

        @Override
        public void onConfigure(SQLiteDatabase db) {
            callback.onConfigure(getWrappedDatabase(db));
        }

        @Override
        public void onCreate(SQLiteDatabase sqLiteDatabase) {
            callback.onCreate(getWrappedDatabase(sqLiteDatabase));
        }

        @Override
        public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion,
                              int newVersion) {
            migrating = true;
            callback.onUpgrade(getWrappedDatabase(sqLiteDatabase), oldVersion, newVersion);
        }

        @Override
        public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            migrating = true;
            callback.onDowngrade(getWrappedDatabase(db), oldVersion, newVersion);
        }

        @Override
        public void onOpen(SQLiteDatabase db) {
            // During a migrating open, onOpen is skipped; the callback receives it on the reopen
            // instead.
            if (!migrating) {
                callback.onOpen(getWrappedDatabase(db));
            }
        }

        public static FrameworkSQLiteDatabase wrapDatabase(
                FrameworkSQLiteDatabase[] dbHolders, SQLiteDatabase sqLiteDatabase) {
            FrameworkSQLiteDatabase dbRef = dbHolders[0];
            // A new wrapper is made when none is cached or the cached one wraps a different
            // SQLiteDatabase instance; otherwise the existing wrapper is returned.
            if (dbRef == null || !dbRef.isDelegate(sqLiteDatabase)) {
                dbHolders[0] = new FrameworkSQLiteDatabase(sqLiteDatabase);
            }
            return dbHolders[0];
        }
    }
}
