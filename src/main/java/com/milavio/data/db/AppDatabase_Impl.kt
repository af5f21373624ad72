package com.milavio.data.db

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import com.milavio.data.features.block_numbers.BlockNumberDAO
import com.milavio.data.features.block_numbers.BlockNumberDAO_Impl
import com.milavio.data.features.block_numbers.BlockedCallDAO
import com.milavio.data.features.block_numbers.BlockedCallDAO_Impl
import com.milavio.data.features.caller_id.CallerIdDAO
import com.milavio.data.features.caller_id.CallerIdDAO_Impl
import java.util.HashMap
import java.util.HashSet
import kotlin.Lazy

/**
 * Room.databaseBuilder finds this class by name (AppDatabase + "_Impl"). The identity hash must
 * change with the schema, or Room rejects an existing file of the same version.
 */
public class AppDatabase_Impl : AppDatabase() {
  private val _callerIdDAO: Lazy<CallerIdDAO> = lazy {
    CallerIdDAO_Impl(this)
  }

  private val _blockNumberDAO: Lazy<BlockNumberDAO> = lazy {
    BlockNumberDAO_Impl(this)
  }

  private val _blockedCallDAO: Lazy<BlockedCallDAO> = lazy {
    BlockedCallDAO_Impl(this)
  }

  protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object :
        RoomOpenHelper.Delegate(3) {
      public override fun createAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `caller_id` (`phone` TEXT NOT NULL, `name` TEXT, `is_spam` INTEGER NOT NULL, `is_exist_on_server` INTEGER NOT NULL, `date` INTEGER NOT NULL, PRIMARY KEY(`phone`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `blocked_numbers` (`phone` TEXT NOT NULL, `description` TEXT, `is_spam` INTEGER, `date` INTEGER NOT NULL, PRIMARY KEY(`phone`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `blocked_calls` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `phone` TEXT NOT NULL, `is_spam` INTEGER NOT NULL, `is_anonymous` INTEGER NOT NULL, `date` INTEGER NOT NULL)")
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e22774c98d0e7422ee74cf44d380fc9f')")
      }

      public override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `caller_id`")
        db.execSQL("DROP TABLE IF EXISTS `blocked_numbers`")
        db.execSQL("DROP TABLE IF EXISTS `blocked_calls`")
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onDestructiveMigration(db)
          }
        }
      }

      public override fun onCreate(db: SupportSQLiteDatabase) {
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onCreate(db)
          }
        }
      }

      public override fun onOpen(db: SupportSQLiteDatabase) {
        mDatabase = db
        internalInitInvalidationTracker(db)
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onOpen(db)
          }
        }
      }

      public override fun onPreMigrate(db: SupportSQLiteDatabase) {
        dropFtsSyncTriggers(db)
      }

      public override fun onPostMigrate(db: SupportSQLiteDatabase) {
      }

      // Compares each table found on disk with the entity's columns; a mismatch fails the open.
      public override fun onValidateSchema(db: SupportSQLiteDatabase):
          RoomOpenHelper.ValidationResult {
        val _columnsCallerId: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(5)
        _columnsCallerId.put("phone", TableInfo.Column("phone", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCallerId.put("name", TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCallerId.put("is_spam", TableInfo.Column("is_spam", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCallerId.put("is_exist_on_server", TableInfo.Column("is_exist_on_server", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCallerId.put("date", TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _infoCallerId: TableInfo = TableInfo("caller_id", _columnsCallerId, HashSet<TableInfo.ForeignKey>(0), HashSet<TableInfo.Index>(0))
        val _existingCallerId: TableInfo = read(db, "caller_id")
        if (!_infoCallerId.equals(_existingCallerId)) {
          return RoomOpenHelper.ValidationResult(false, """
              |caller_id(com.milavio.data.features.caller_id.models.CallerEntity).
              | Expected:
              |""".trimMargin() + _infoCallerId + """
              |
              | Found:
              |""".trimMargin() + _existingCallerId)
        }
        val _columnsBlockedNumbers: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(4)
        _columnsBlockedNumbers.put("phone", TableInfo.Column("phone", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBlockedNumbers.put("description", TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBlockedNumbers.put("is_spam", TableInfo.Column("is_spam", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBlockedNumbers.put("date", TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _infoBlockedNumbers: TableInfo = TableInfo("blocked_numbers", _columnsBlockedNumbers, HashSet<TableInfo.ForeignKey>(0), HashSet<TableInfo.Index>(0))
        val _existingBlockedNumbers: TableInfo = read(db, "blocked_numbers")
        if (!_infoBlockedNumbers.equals(_existingBlockedNumbers)) {
          return RoomOpenHelper.ValidationResult(false, """
              |blocked_numbers(com.milavio.data.features.block_numbers.models.BlockEntity).
              | Expected:
              |""".trimMargin() + _infoBlockedNumbers + """
              |
              | Found:
              |""".trimMargin() + _existingBlockedNumbers)
        }
        val _columnsBlockedCalls: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(5)
        _columnsBlockedCalls.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBlockedCalls.put("phone", TableInfo.Column("phone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBlockedCalls.put("is_spam", TableInfo.Column("is_spam", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBlockedCalls.put("is_anonymous", TableInfo.Column("is_anonymous", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBlockedCalls.put("date", TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _infoBlockedCalls: TableInfo = TableInfo("blocked_calls", _columnsBlockedCalls, HashSet<TableInfo.ForeignKey>(0), HashSet<TableInfo.Index>(0))
        val _existingBlockedCalls: TableInfo = read(db, "blocked_calls")
        if (!_infoBlockedCalls.equals(_existingBlockedCalls)) {
          return RoomOpenHelper.ValidationResult(false, """
              |blocked_calls(com.milavio.data.features.block_numbers.models.BlockedCallEntity).
              | Expected:
              |""".trimMargin() + _infoBlockedCalls + """
              |
              | Found:
              |""".trimMargin() + _existingBlockedCalls)
        }
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "e22774c98d0e7422ee74cf44d380fc9f", "7b0d5a4e6c3f2b1a9e8d7c6b5a4f3e2d")
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration =
        SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "caller_id", "blocked_numbers", "blocked_calls")
  }

  public override fun clearAllTables() {
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      super.beginTransaction()
      _db.execSQL("DELETE FROM `caller_id`")
      _db.execSQL("DELETE FROM `blocked_numbers`")
      _db.execSQL("DELETE FROM `blocked_calls`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  protected override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
    _typeConvertersMap.put(CallerIdDAO::class.java, CallerIdDAO_Impl.getRequiredConverters())
    _typeConvertersMap.put(BlockNumberDAO::class.java, BlockNumberDAO_Impl.getRequiredConverters())
    _typeConvertersMap.put(BlockedCallDAO::class.java, BlockedCallDAO_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = ArrayList<Migration>()
    return _autoMigrations
  }

  public override fun callerIdDAO(): CallerIdDAO = _callerIdDAO.value

  public override fun blockNumberDAO(): BlockNumberDAO = _blockNumberDAO.value

  public override fun blockedCallDAO(): BlockedCallDAO = _blockedCallDAO.value
}
