/*
 * SQLite helper factory that builds a FrameworkSQLiteOpenHelper from the configuration's context,
 * database name and callback.
 */
package unnamed;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class SessionFactory implements SupportSQLiteOpenHelper.Factory {
    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration config) {
        return new FrameworkSQLiteOpenHelper(config.context, config.name, config.callback);
    }
}
