/*
 * Connects the authorization database to SQLite through a RoomOpenHelper, registers
 * DatabaseAuthorizationToken as the only table it observes, and hands out one lazily built
 * AuthorizationDao. clearAllTables empties that table inside a transaction, then tidies the
 * database file. No type converters, auto-migration specs or auto-migrations are declared.
 */
package com.salesforce.android.smi.core.internal.data.local;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.AuthorizationDao;
import androidx.room.DatabaseConfiguration;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import unnamed.SchemaDelegate;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.room.InvalidationTracker;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AuthorizationDatabase_Impl extends AuthorizationDatabase {
  // Null until the first authorizationDao() call. It is volatile so that the unlocked check there
  // only ever sees a fully built DAO.
  public volatile AuthorizationDao authorizationTokenDao;

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new SchemaDelegate(this), "011ff6707b1816ff75f2855ad308d145", "ebf4a29c7fa16934910b96b8c4b27ad2");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig =SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only DatabaseAuthorizationToken is tracked, with no views or shadow tables, so observers
    // hear about writes to that table alone.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "DatabaseAuthorizationToken");
  }

  @Override
  public final void clearAllTables() {
    // Throws when called on the main thread unless main-thread queries were allowed when the
    // database was built.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // If the DELETE throws, setTransactionSuccessful is skipped and endTransaction rolls it
      // back. The finally block still runs before the exception propagates.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `DatabaseAuthorizationToken`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Checkpoint the WAL, then reclaim space unless a transaction is still open
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction. inTransaction is still true here when the
      // caller had wrapped this call in a transaction of its own.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public final Map getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(AuthorizationDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final Set getRequiredAutoMigrationSpecs() {
    final HashSet<Class<?>> _autoMigrationSpecsSet = new HashSet<Class<?>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final List getAutoMigrations(Map autoMigrationSpecsMap) {
    final List<Object> _autoMigrations = new ArrayList<Object>();
    return _autoMigrations;
  }

  @Override
  public final AuthorizationDao authorizationDao() {
    if (authorizationTokenDao != null) {
      return authorizationTokenDao;
    } else {
      // Locking on this database and re-checking the field means racing first callers still share
      // one DAO.
      synchronized(this) {
        if(authorizationTokenDao == null) {
          authorizationTokenDao = new AuthorizationDao(this);
        }
        return authorizationTokenDao;
      }
    }
  }
}
