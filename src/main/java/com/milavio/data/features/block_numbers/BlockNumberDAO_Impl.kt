/*
 * Backs the blocked-number DAO with a RoomDatabase. Each write method wraps one adapter or
 * shared-statement call in an explicit transaction. Each suspend read acquires a pooled
 * RoomSQLiteQuery, binds any arguments, reads a cursor and releases both in finally. The insertion
 * and deletion adapters and the delete-all statement are built once in init and reused by every
 * call. Suspend methods run through CoroutinesRoom.execute, while observeBlockedNumbers hands a
 * re-runnable query to CoroutinesRoom.createFlow.
 */
package com.milavio.data.features.block_numbers

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.appendPlaceholders
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.newStringBuilder
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.milavio.data.features.block_numbers.models.BlockEntity
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

/**
 * Gets its database from the constructor and must be built before any DAO method is called. The
 * fields set in init are shared by all calls on this instance.
 */
@Suppress("UNCHECKED_CAST", "RemoveRedundantQualifierName", "UNUSED_ANONYMOUS_PARAMETER")
public class BlockNumberDAO_Impl(
  __db: RoomDatabase,
) : BlockNumberDAO {
  private val __db: RoomDatabase

  /**
   * Writes one BlockEntity or a list of them with INSERT OR REPLACE, binding fields by position.
   */
  private val __insertionAdapterOfBlockEntity: EntityInsertionAdapter<BlockEntity>

  /**
   * Deletes by phone only, so the other fields of the passed entity have no effect on which row is
   * removed.
   */
  private val __deletionAdapterOfBlockEntity: EntityDeletionOrUpdateAdapter<BlockEntity>

  /**
   * One compiled DELETE without arguments. Callers must pair each acquire with a release.
   */
  private val __preparedStmtOfDeleteAllNumbers: SharedSQLiteStatement
  init {
    this.__db = __db
    // The column order in this SQL fixes the bind indices used in bind: phone 1, description 2,
    // is_spam 3, date 4.
    this.__insertionAdapterOfBlockEntity = object : EntityInsertionAdapter<BlockEntity>(__db) {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `blocked_numbers` (`phone`,`description`,`is_spam`,`date`) VALUES (?,?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: BlockEntity) {
        statement.bindString(1, entity.phone)
        val _tmpDescription: String? = entity.description
        if (_tmpDescription == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, _tmpDescription)
        }
        val _tmp: Int?
        val _tmpSpam: Boolean? = entity.isSpam
        // Keeps the three states of isSpam distinct in the column: null becomes SQL NULL, true
        // becomes 1 and false becomes 0.
        _tmp = if (_tmpSpam == null) {
          null
        } else {
          if (_tmpSpam) 1 else 0
        }
        if (_tmp == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmp.toLong())
        }
        // date is a non-null Long and is bound directly, with no conversion.
        statement.bindLong(4, entity.date)
      }
    }
    this.__deletionAdapterOfBlockEntity = object : EntityDeletionOrUpdateAdapter<BlockEntity>(__db) {
      // Only phone is bound, so deleting BlockEntity("555", "a", true, 0) removes the stored "555"
      // row even if its description or date differ.
      protected override fun createQuery(): String = "DELETE FROM `blocked_numbers` WHERE `phone` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: BlockEntity) {
        statement.bindString(1, entity.phone)
      }
    }
    // Reuses one compiled statement across calls instead of preparing the SQL each time.
    this.__preparedStmtOfDeleteAllNumbers = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "DELETE FROM blocked_numbers"
    }
  }

  /**
   * Passing true marks the work as transactional for CoroutinesRoom.execute.
   * setTransactionSuccessful must run before endTransaction for the insert to commit. If insert
   * throws, endTransaction rolls it back.
   */
  public override suspend fun insertNumber(number: BlockEntity): Unit = CoroutinesRoom.execute(__db,
      true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfBlockEntity.insert(number)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * The whole list commits or none of it does. A failure on any element rolls back the ones
   * already written in this call.
   */
  public override suspend fun insertNumbers(numbers: List<BlockEntity>): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfBlockEntity.insert(numbers)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun deleteNumber(caller: BlockEntity): Unit = CoroutinesRoom.execute(__db,
      true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        // The count of deleted rows that handle returns is discarded, so callers cannot tell
        // whether a row existed.
        __deletionAdapterOfBlockEntity.handle(caller)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun deleteNumbers(caller: List<BlockEntity>): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        // All deletions share one transaction, so they commit together or are all rolled back.
        __deletionAdapterOfBlockEntity.handleMultiple(caller)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun deleteAllNumbers(): Unit = CoroutinesRoom.execute(__db, true, object :
      Callable<Unit> {
    public override fun call() {
      // The statement is acquired outside the transaction. The outer finally then releases it even
      // if beginTransaction or the delete throws.
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAllNumbers.acquire()
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfDeleteAllNumbers.release(_stmt)
      }
    }
  })

  public override suspend fun getBlockedNumberByPhone(number: String): BlockEntity? {
    val _sql: String = "SELECT * FROM blocked_numbers WHERE phone = ?"
    // The pooled query is sized for one argument. It must be released after the cursor is read and
    // must not be used afterwards.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, number)
    // Lets cancelling the calling coroutine cancel the running query.
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    // false means the read runs without an explicit transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<BlockEntity?> {
      public override fun call(): BlockEntity? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Looks up each column by name and throws if the result set lacks one, instead of
          // relying on column order.
          val _cursorIndexOfPhone: Int = getColumnIndexOrThrow(_cursor, "phone")
          val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor,
              "description")
          val _cursorIndexOfSpam: Int = getColumnIndexOrThrow(_cursor, "is_spam")
          val _cursorIndexOfDate: Int = getColumnIndexOrThrow(_cursor, "date")
          val _result: BlockEntity?
          if (_cursor.moveToFirst()) {
            val _tmpPhone: String
            _tmpPhone = _cursor.getString(_cursorIndexOfPhone)
            val _tmpDescription: String?
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
            }
            val _tmpSpam: Boolean?
            val _tmp: Int?
            if (_cursor.isNull(_cursorIndexOfSpam)) {
              _tmp = null
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfSpam)
            }
            // Reverses the bind mapping: NULL gives null, 0 gives false, and any other value, such
            // as 1 or 5, gives true.
            _tmpSpam = _tmp?.let { it != 0 }
            val _tmpDate: Long
            _tmpDate = _cursor.getLong(_cursorIndexOfDate)
            _result = BlockEntity(_tmpPhone,_tmpDescription,_tmpSpam,_tmpDate)
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
          // Runs in finally, so the pooled query goes back even when mapping throws.
          _statement.release()
        }
      }
    })
  }

  public override suspend fun isNumberBlocked(number: String): Boolean {
    val _sql: String = "SELECT EXISTS (SELECT 1 FROM blocked_numbers WHERE phone = ?)"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, number)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<Boolean> {
      public override fun call(): Boolean {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: Boolean
          // EXISTS always yields exactly one row holding 0 or 1. The false branch only guards
          // against an empty cursor.
          if (_cursor.moveToFirst()) {
            val _tmp: Int
            _tmp = _cursor.getInt(0)
            _result = _tmp != 0
          } else {
            _result = false
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  public override suspend fun areNumbersBlocked(numbers: List<String>): Boolean {
    // The SQL is built per call because the IN list needs one placeholder per number.
    val _stringBuilder: StringBuilder = newStringBuilder()
    _stringBuilder.append("SELECT COUNT(*) > 0 FROM blocked_numbers WHERE phone IN (")
    val _inputSize: Int = numbers.size
    // For example, two numbers produce "IN (?,?)", and the loop below binds them at indices 1 and
    // 2.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    // Only the IN list takes arguments, so the slot count equals the list size.
    val _argCount: Int = 0 + _inputSize
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    // Bind indices are 1-based, so the first number goes to index 1.
    var _argIndex: Int = 1
    for (_item: String in numbers) {
      _statement.bindString(_argIndex, _item)
      _argIndex++
    }
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<Boolean> {
      public override fun call(): Boolean {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: Boolean
          // COUNT(*) > 0 always returns one row, so the result is 1 when any phone matches and 0
          // otherwise.
          if (_cursor.moveToFirst()) {
            val _tmp: Int
            _tmp = _cursor.getInt(0)
            _result = _tmp != 0
          } else {
            _result = false
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  public override suspend fun getAllBlockedNumbers(): List<BlockEntity> {
    val _sql: String = "SELECT * FROM blocked_numbers"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<BlockEntity>> {
      public override fun call(): List<BlockEntity> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfPhone: Int = getColumnIndexOrThrow(_cursor, "phone")
          val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor,
              "description")
          val _cursorIndexOfSpam: Int = getColumnIndexOrThrow(_cursor, "is_spam")
          val _cursorIndexOfDate: Int = getColumnIndexOrThrow(_cursor, "date")
          // Sized to the row count to avoid regrowing the list. An empty table returns an empty
          // list.
          val _result: MutableList<BlockEntity> = ArrayList<BlockEntity>(_cursor.getCount())
          // The cursor starts before the first row, so moveToNext visits every row in turn.
          while (_cursor.moveToNext()) {
            val _item: BlockEntity
            val _tmpPhone: String
            _tmpPhone = _cursor.getString(_cursorIndexOfPhone)
            val _tmpDescription: String?
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
            }
            val _tmpSpam: Boolean?
            val _tmp: Int?
            if (_cursor.isNull(_cursorIndexOfSpam)) {
              _tmp = null
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfSpam)
            }
            _tmpSpam = _tmp?.let { it != 0 }
            val _tmpDate: Long
            _tmpDate = _cursor.getLong(_cursorIndexOfDate)
            _item = BlockEntity(_tmpPhone,_tmpDescription,_tmpSpam,_tmpDate)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  public override fun observeBlockedNumbers(): Flow<List<BlockEntity>> {
    val _sql: String = "SELECT * FROM blocked_numbers"
    // Acquired once per returned Flow and used by every re-run of call. That is why call closes
    // only the cursor and never releases the statement.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    // Passing blocked_numbers makes the flow re-run call after that table changes, for example
    // after insertNumber or deleteAllNumbers.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("blocked_numbers"), object :
        Callable<List<BlockEntity>> {
      public override fun call(): List<BlockEntity> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfPhone: Int = getColumnIndexOrThrow(_cursor, "phone")
          val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor,
              "description")
          val _cursorIndexOfSpam: Int = getColumnIndexOrThrow(_cursor, "is_spam")
          val _cursorIndexOfDate: Int = getColumnIndexOrThrow(_cursor, "date")
          val _result: MutableList<BlockEntity> = ArrayList<BlockEntity>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: BlockEntity
            val _tmpPhone: String
            _tmpPhone = _cursor.getString(_cursorIndexOfPhone)
            val _tmpDescription: String?
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
            }
            val _tmpSpam: Boolean?
            val _tmp: Int?
            if (_cursor.isNull(_cursorIndexOfSpam)) {
              _tmp = null
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfSpam)
            }
            _tmpSpam = _tmp?.let { it != 0 }
            val _tmpDate: Long
            _tmpDate = _cursor.getLong(_cursorIndexOfDate)
            _item = BlockEntity(_tmpPhone,_tmpDescription,_tmpSpam,_tmpDate)
            _result.add(_item)
          }
          return _result
        } finally {
          // Only the cursor is closed here, because the statement must stay usable for later
          // emissions.
          _cursor.close()
        }
      }

      // The query is shared by every emission of the flow, so it is released only when the callable is collected.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
