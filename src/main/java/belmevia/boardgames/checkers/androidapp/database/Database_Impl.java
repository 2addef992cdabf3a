/*
 * Sets up the SQLite schema for a single `round_results` table at version 2. It checks an existing
 * file against the expected columns and indexes, watches that table for change notifications, and
 * hands out one shared `Repository_Impl`. `createOpenHelper` plugs a `RoomOpenHelper` delegate
 * into the configured helper factory. That delegate creates, drops and validates the schema and
 * handles open events, passing create, open and destructive-migration events on to every entry in
 * `mCallbacks` when that list is non-null. `clearAllTables` empties the table, then checkpoints
 * and vacuums the file.
 */
package belmevia.boardgames.checkers.androidapp.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import belmevia.boardgames.checkers.androidapp.statistics.Repository;
import belmevia.boardgames.checkers.androidapp.statistics.Repository_Impl;

public final class Database_Impl extends Database {
  /**
   * Starts as null and is filled on the first `roundResultsRepository` call. It is `volatile` so
   * the unlocked first check there sees an instance that another thread finished building.
   */
  private volatile Repository _repository;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The helper compares this schema version, 2, with the version stored in the file to decide
    // whether to create, migrate or just open. The delegate's callbacks below carry out each of
    // those paths.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Only the last three columns may hold NULL. Every type and NOT NULL flag here must match
        // the `TableInfo.Column` entries in `onValidateSchema`, or validation of a freshly created
        // file fails.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `round_results` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `end_date` INTEGER NOT NULL, `application_version` TEXT NOT NULL, `game_type` TEXT NOT NULL, `game_mode` TEXT NOT NULL, `end_reason` TEXT NOT NULL, `winning_side` TEXT, `represented_exclusive_side` TEXT, `additional_tag` TEXT)");
        // Four single-column, non-unique indexes. Each one must have a matching `TableInfo.Index`
        // in `_indicesRoundResults`, because the index set takes part in the equality check.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_round_results_end_date` ON `round_results` (`end_date`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_round_results_application_version` ON `round_results` (`application_version`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_round_results_game_type` ON `round_results` (`game_type`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_round_results_game_mode` ON `round_results` (`game_mode`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // `INSERT OR REPLACE` with the fixed id 42 keeps exactly one row. The stored hash is the
        // same string passed as the first hash argument to `RoomOpenHelper` below.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c67188928b3713001d9b3cd4eb92dc7e')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Runs when the helper discards the old schema instead of migrating it. Callbacks are told
        // only after the table is gone.
        _db.execSQL("DROP TABLE IF EXISTS `round_results`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is stored and the invalidation tracker is set up before the callbacks
        // run. That way a callback that queries or observes the table finds both ready.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes full-text-search sync triggers before any migration step runs.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // `Column` arguments are name, type, not-null flag, primary key position and default
        // value. `id` has position 1 as the only key column, and every other column has 0, meaning
        // it is not part of the key.
        final HashMap<String, TableInfo.Column> _columnsRoundResults = new HashMap<String, TableInfo.Column>(9);
        _columnsRoundResults.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoundResults.put("end_date", new TableInfo.Column("end_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoundResults.put("application_version", new TableInfo.Column("application_version", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoundResults.put("game_type", new TableInfo.Column("game_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoundResults.put("game_mode", new TableInfo.Column("game_mode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoundResults.put("end_reason", new TableInfo.Column("end_reason", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoundResults.put("winning_side", new TableInfo.Column("winning_side", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoundResults.put("represented_exclusive_side", new TableInfo.Column("represented_exclusive_side", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoundResults.put("additional_tag", new TableInfo.Column("additional_tag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // This table has no foreign keys. The empty set still counts in the equality check against
        // what `TableInfo.read` finds.
        final HashSet<TableInfo.ForeignKey> _foreignKeysRoundResults = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRoundResults = new HashSet<TableInfo.Index>(4);
        _indicesRoundResults.add(new TableInfo.Index("index_round_results_end_date", false, Arrays.asList("end_date"), Arrays.asList("ASC")));
        _indicesRoundResults.add(new TableInfo.Index("index_round_results_application_version", false, Arrays.asList("application_version"), Arrays.asList("ASC")));
        _indicesRoundResults.add(new TableInfo.Index("index_round_results_game_type", false, Arrays.asList("game_type"), Arrays.asList("ASC")));
        _indicesRoundResults.add(new TableInfo.Index("index_round_results_game_mode", false, Arrays.asList("game_mode"), Arrays.asList("ASC")));
        final TableInfo _infoRoundResults = new TableInfo("round_results", _columnsRoundResults, _foreignKeysRoundResults, _indicesRoundResults);
        // Reads the columns, foreign keys and indexes that actually exist in the file. Any
        // difference in name, type, nullability, key position or index makes `equals` false.
        final TableInfo _existingRoundResults = TableInfo.read(_db, "round_results");
        if (!_infoRoundResults.equals(_existingRoundResults)) {
          // Returning false makes the helper refuse the open. The message names the table and the
          // `RoundResult` entity, and prints the expected and found layouts side by side.
          return new RoomOpenHelper.ValidationResult(false, "round_results(belmevia.boardgames.checkers.androidapp.statistics.RoundResult).\n"
                  + " Expected:\n" + _infoRoundResults + "\n"
                  + " Found:\n" + _existingRoundResults);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "c67188928b3713001d9b3cd4eb92dc7e", "72f98e1cf5d2e34d2a540166094384f2");
    // The callback chain carries the create, validate and open logic above into whatever helper
    // the factory builds.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // No shadow tables or views are registered, so `round_results` is the only table whose writes
    // notify observers.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "round_results");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, because the delete, checkpoint and `VACUUM` below can
    // block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete runs inside a transaction, and `endTransaction` sits in `finally`, so the
      // transaction is closed even if the delete throws.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `round_results`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A full WAL checkpoint moves pending pages into the main file first. `VACUUM` is skipped
      // while an outer transaction is still open, because SQLite rejects `VACUUM` inside a
      // transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps the repository class to the converter classes it declares it needs, so they can be
    // checked against those supplied to the database builder.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(Repository.class, Repository_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs exist; `getAutoMigrations` likewise returns an empty list.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList();
  }

  @Override
  public Repository roundResultsRepository() {
    // Double-checked locking: the fast path skips the lock once the field is set, and the second
    // null check inside the lock stops two racing threads from each building an instance.
    if (_repository != null) {
      return _repository;
    } else {
      synchronized(this) {
        if(_repository == null) {
          _repository = new Repository_Impl(this);
        }
        return _repository;
      }
    }
  }
}
