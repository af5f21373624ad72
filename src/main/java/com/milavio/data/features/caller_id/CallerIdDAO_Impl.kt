/*
 * Implements CallerIdDAO on a RoomDatabase with explicit SQL and column mapping. The constructor
 * builds two reusable statement adapters, one for insert-or-replace and one for delete by phone.
 * Every write method wraps its adapter call in a transaction. Reads take a pooled query, bind
 * arguments, walk a cursor and build CallerEntity objects column by column, then close the cursor
 * and release the query in finally. observeCallLogs hands the same mapping to Room, which reruns
 * it whenever caller_id changes.
 */
package com.milavio.data.features.caller_id

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.milavio.data.features.caller_id.models.CallerEntity
import java.util.concurrent.Callable
import kotlin.jvm.JvmStatic
import kotlinx.coroutines.flow.Flow

public class CallerIdDAO_Impl(
  __db: RoomDatabase,
) : CallerIdDAO {
  private val __db: RoomDatabase

  private val __insertionAdapterOfCallerEntity: EntityInsertionAdapter<CallerEntity>

  private val __deletionAdapterOfCallerEntity: EntityDeletionOrUpdateAdapter<CallerEntity>

  init {
    this.__db = __db
    // The column order here fixes the bind indices below: phone 1, name 2, is_spam 3,
    // is_exist_on_server 4, date 5.
    this.__insertionAdapterOfCallerEntity = object : EntityInsertionAdapter<CallerEntity>(__db) {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `caller_id` (`phone`,`name`,`is_spam`,`is_exist_on_server`,`date`) VALUES (?,?,?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: CallerEntity) {
        statement.bindString(1, entity.phone)
        val _tmpName: String? = entity.name
        // A null name is bound as SQL NULL so that the readers below can map it back to null.
        if (_tmpName == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, _tmpName)
        }
        // SQLite has no boolean type, so flags are stored as 1 or 0, and readers treat any nonzero
        // value as true.
        val _tmp: Int = if (entity.isSpam) 1 else 0
        statement.bindLong(3, _tmp.toLong())
        val _tmp_1: Int = if (entity.isExistOnServer) 1 else 0
        statement.bindLong(4, _tmp_1.toLong())
        statement.bindLong(5, entity.date)
      }
    }
    this.__deletionAdapterOfCallerEntity = object : EntityDeletionOrUpdateAdapter<CallerEntity>(__db) {
      // Rows are matched on phone alone, so deleteCaller removes the stored row with that phone
      // even if the passed entity's other fields differ.
      protected override fun createQuery(): String = "DELETE FROM `caller_id` WHERE `phone` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: CallerEntity) {
        statement.bindString(1, entity.phone)
      }
    }
  }

  public override fun insertCaller(caller: CallerEntity) {
    // Throws if the current thread is running a suspending Room transaction.
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the write
      // back.
      __insertionAdapterOfCallerEntity.insert(caller)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  public override fun insertCallers(callers: List<CallerEntity>) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      // All entities go through one transaction, so a failure on any of them rolls back the whole
      // list; an empty list commits nothing.
      __insertionAdapterOfCallerEntity.insert(callers)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  public override fun deleteCaller(caller: CallerEntity) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      // handle runs the delete statement; a caller whose phone matches no row changes nothing and
      // does not throw.
      __deletionAdapterOfCallerEntity.handle(caller)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  public override fun getAllCallers(): List<CallerEntity> {
    val _sql: String = "SELECT * FROM caller_id"
    // acquire takes a query with zero bind slots from Room's pool, and the finally block must
    // release it to return it to the pool.
    val _statement: RoomSQLiteQuery = acquire(_sql, 0)
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      // Indices are looked up once by name, so the loop does not depend on the table's column
      // order; a missing column throws.
      val _cursorIndexOfPhone: Int = getColumnIndexOrThrow(_cursor, "phone")
      val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
      val _cursorIndexOfIsSpam: Int = getColumnIndexOrThrow(_cursor, "is_spam")
      val _cursorIndexOfIsExistOnServer: Int = getColumnIndexOrThrow(_cursor, "is_exist_on_server")
      val _cursorIndexOfDate: Int = getColumnIndexOrThrow(_cursor, "date")
      // Capacity is preset from the row count to avoid regrowth; an empty table returns an empty
      // list.
      val _result: MutableList<CallerEntity> = ArrayList<CallerEntity>(_cursor.getCount())
      while (_cursor.moveToNext()) {
        val _item: CallerEntity
        val _tmpPhone: String
        _tmpPhone = _cursor.getString(_cursorIndexOfPhone)
        val _tmpName: String?
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName)
        }
        val _tmpIsSpam: Boolean
        val _tmp: Int
        _tmp = _cursor.getInt(_cursorIndexOfIsSpam)
        // Reverses the 1/0 encoding used in bind; any nonzero stored value reads as true.
        _tmpIsSpam = _tmp != 0
        val _tmpIsExistOnServer: Boolean
        val _tmp_1: Int
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsExistOnServer)
        _tmpIsExistOnServer = _tmp_1 != 0
        val _tmpDate: Long
        _tmpDate = _cursor.getLong(_cursorIndexOfDate)
        _item = CallerEntity(_tmpPhone,_tmpName,_tmpIsSpam,_tmpIsExistOnServer,_tmpDate)
        _result.add(_item)
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  public override fun getCallerByPhone(phone: String): CallerEntity? {
    val _sql: String = "SELECT * FROM caller_id WHERE phone = ?"
    // One bind slot for phone, at index 1, matching the single ? in the SQL.
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, phone)
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      val _cursorIndexOfPhone: Int = getColumnIndexOrThrow(_cursor, "phone")
      val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
      val _cursorIndexOfIsSpam: Int = getColumnIndexOrThrow(_cursor, "is_spam")
      val _cursorIndexOfIsExistOnServer: Int = getColumnIndexOrThrow(_cursor, "is_exist_on_server")
      val _cursorIndexOfDate: Int = getColumnIndexOrThrow(_cursor, "date")
      val _result: CallerEntity?
      if (_cursor.moveToFirst()) {
        val _tmpPhone: String
        _tmpPhone = _cursor.getString(_cursorIndexOfPhone)
        val _tmpName: String?
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName)
        }
        val _tmpIsSpam: Boolean
        val _tmp: Int
        _tmp = _cursor.getInt(_cursorIndexOfIsSpam)
        _tmpIsSpam = _tmp != 0
        val _tmpIsExistOnServer: Boolean
        val _tmp_1: Int
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsExistOnServer)
        _tmpIsExistOnServer = _tmp_1 != 0
        val _tmpDate: Long
        _tmpDate = _cursor.getLong(_cursorIndexOfDate)
        _result = CallerEntity(_tmpPhone,_tmpName,_tmpIsSpam,_tmpIsExistOnServer,_tmpDate)
      } else {
        _result = null
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  public override fun observeCallLogs(): Flow<List<CallerEntity>> {
    val _sql: String = "SELECT * FROM caller_id"
    val _statement: RoomSQLiteQuery = acquire(_sql, 0)
    // Room reruns call whenever the caller_id table is invalidated and emits the new list; false
    // means the query is not wrapped in a transaction.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("caller_id"), object : Callable<List<CallerEntity>> {
      // The same query is reused for every rerun of call, so it is released here when the Callable
      // is collected rather than after each run.
      protected fun finalize() {
        _statement.release()
      }

      public override fun call(): List<CallerEntity> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfPhone: Int = getColumnIndexOrThrow(_cursor, "phone")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfIsSpam: Int = getColumnIndexOrThrow(_cursor, "is_spam")
          val _cursorIndexOfIsExistOnServer: Int = getColumnIndexOrThrow(_cursor,
              "is_exist_on_server")
          val _cursorIndexOfDate: Int = getColumnIndexOrThrow(_cursor, "date")
          val _result: MutableList<CallerEntity> = ArrayList<CallerEntity>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: CallerEntity
            val _tmpPhone: String
            _tmpPhone = _cursor.getString(_cursorIndexOfPhone)
            val _tmpName: String?
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName)
            }
            val _tmpIsSpam: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfIsSpam)
            _tmpIsSpam = _tmp != 0
            val _tmpIsExistOnServer: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsExistOnServer)
            _tmpIsExistOnServer = _tmp_1 != 0
            val _tmpDate: Long
            _tmpDate = _cursor.getLong(_cursorIndexOfDate)
            _item = CallerEntity(_tmpPhone,_tmpName,_tmpIsSpam,_tmpIsExistOnServer,_tmpDate)
            _result.add(_item)
          }
          return _result
        } finally {
          // Only the cursor is closed per run; the query stays live for the next emission.
          _cursor.close()
        }
      }
    })
  }

  public companion object {
    /**
     * Returns an empty list because every column maps directly to String, Long or Boolean, so no
     * type converters are required.
     */
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
