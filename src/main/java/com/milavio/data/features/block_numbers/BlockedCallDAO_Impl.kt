package com.milavio.data.features.block_numbers

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.milavio.data.features.block_numbers.models.BlockedCallEntity
import java.util.concurrent.Callable
import kotlin.jvm.JvmStatic
import kotlinx.coroutines.flow.Flow

/**
 * Maps BlockedCallEntity to the blocked_calls table; id is the generated key and the delete key.
 */
public class BlockedCallDAO_Impl(
  __db: RoomDatabase,
) : BlockedCallDAO {
  private val __db: RoomDatabase

  private val __insertionAdapterOfBlockedCallEntity: EntityInsertionAdapter<BlockedCallEntity>

  private val __deletionAdapterOfBlockedCallEntity: EntityDeletionOrUpdateAdapter<BlockedCallEntity>

  init {
    this.__db = __db
    // Bind indices: 1 id, 2 phone, 3 is_spam, 4 is_anonymous, 5 date. nullif turns an id of 0
    // into NULL, so SQLite generates the key.
    this.__insertionAdapterOfBlockedCallEntity = object : EntityInsertionAdapter<BlockedCallEntity>(__db) {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `blocked_calls` (`id`,`phone`,`is_spam`,`is_anonymous`,`date`) VALUES (nullif(?, 0),?,?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: BlockedCallEntity) {
        statement.bindLong(1, entity.id)
        statement.bindString(2, entity.phone)
        val _tmp: Int = if (entity.isSpam) 1 else 0
        statement.bindLong(3, _tmp.toLong())
        val _tmp_1: Int = if (entity.isAnonymous) 1 else 0
        statement.bindLong(4, _tmp_1.toLong())
        statement.bindLong(5, entity.date)
      }
    }
    this.__deletionAdapterOfBlockedCallEntity = object : EntityDeletionOrUpdateAdapter<BlockedCallEntity>(__db) {
      protected override fun createQuery(): String = "DELETE FROM `blocked_calls` WHERE `id` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: BlockedCallEntity) {
        statement.bindLong(1, entity.id)
      }
    }
  }

  public override suspend fun insertBlockedCall(call: BlockedCallEntity): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfBlockedCallEntity.insert(call)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun insertBlockedCalls(calls: List<BlockedCallEntity>): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfBlockedCallEntity.insert(calls)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun deleteBlockedCall(call: BlockedCallEntity): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __deletionAdapterOfBlockedCallEntity.handle(call)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun deleteBlockedCalls(calls: List<BlockedCallEntity>): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __deletionAdapterOfBlockedCallEntity.handleMultiple(calls)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun getBlockedCalls(): List<BlockedCallEntity> {
    val _sql: String = "SELECT * FROM blocked_calls"
    val _statement: RoomSQLiteQuery = acquire(_sql, 0)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object :
        Callable<List<BlockedCallEntity>> {
      public override fun call(): List<BlockedCallEntity> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfPhone: Int = getColumnIndexOrThrow(_cursor, "phone")
          val _cursorIndexOfIsSpam: Int = getColumnIndexOrThrow(_cursor, "is_spam")
          val _cursorIndexOfIsAnonymous: Int = getColumnIndexOrThrow(_cursor, "is_anonymous")
          val _cursorIndexOfDate: Int = getColumnIndexOrThrow(_cursor, "date")
          val _result: MutableList<BlockedCallEntity> = ArrayList<BlockedCallEntity>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: BlockedCallEntity
            val _tmpId: Long
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpPhone: String
            _tmpPhone = _cursor.getString(_cursorIndexOfPhone)
            val _tmpIsSpam: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfIsSpam)
            _tmpIsSpam = _tmp != 0
            val _tmpIsAnonymous: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsAnonymous)
            _tmpIsAnonymous = _tmp_1 != 0
            val _tmpDate: Long
            _tmpDate = _cursor.getLong(_cursorIndexOfDate)
            _item = BlockedCallEntity(_tmpId,_tmpPhone,_tmpIsSpam,_tmpIsAnonymous,_tmpDate)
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

  public override suspend fun getAnonymousCalls(): List<BlockedCallEntity> {
    val _sql: String = "SELECT * FROM blocked_calls WHERE is_anonymous = 1 ORDER BY date DESC"
    val _statement: RoomSQLiteQuery = acquire(_sql, 0)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object :
        Callable<List<BlockedCallEntity>> {
      public override fun call(): List<BlockedCallEntity> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfPhone: Int = getColumnIndexOrThrow(_cursor, "phone")
          val _cursorIndexOfIsSpam: Int = getColumnIndexOrThrow(_cursor, "is_spam")
          val _cursorIndexOfIsAnonymous: Int = getColumnIndexOrThrow(_cursor, "is_anonymous")
          val _cursorIndexOfDate: Int = getColumnIndexOrThrow(_cursor, "date")
          val _result: MutableList<BlockedCallEntity> = ArrayList<BlockedCallEntity>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: BlockedCallEntity
            val _tmpId: Long
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpPhone: String
            _tmpPhone = _cursor.getString(_cursorIndexOfPhone)
            val _tmpIsSpam: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfIsSpam)
            _tmpIsSpam = _tmp != 0
            val _tmpIsAnonymous: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsAnonymous)
            _tmpIsAnonymous = _tmp_1 != 0
            val _tmpDate: Long
            _tmpDate = _cursor.getLong(_cursorIndexOfDate)
            _item = BlockedCallEntity(_tmpId,_tmpPhone,_tmpIsSpam,_tmpIsAnonymous,_tmpDate)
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

  public override suspend fun getSpamCalls(): List<BlockedCallEntity> {
    val _sql: String = "SELECT * FROM blocked_calls WHERE is_spam = 1 ORDER BY date DESC"
    val _statement: RoomSQLiteQuery = acquire(_sql, 0)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object :
        Callable<List<BlockedCallEntity>> {
      public override fun call(): List<BlockedCallEntity> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfPhone: Int = getColumnIndexOrThrow(_cursor, "phone")
          val _cursorIndexOfIsSpam: Int = getColumnIndexOrThrow(_cursor, "is_spam")
          val _cursorIndexOfIsAnonymous: Int = getColumnIndexOrThrow(_cursor, "is_anonymous")
          val _cursorIndexOfDate: Int = getColumnIndexOrThrow(_cursor, "date")
          val _result: MutableList<BlockedCallEntity> = ArrayList<BlockedCallEntity>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: BlockedCallEntity
            val _tmpId: Long
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpPhone: String
            _tmpPhone = _cursor.getString(_cursorIndexOfPhone)
            val _tmpIsSpam: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfIsSpam)
            _tmpIsSpam = _tmp != 0
            val _tmpIsAnonymous: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsAnonymous)
            _tmpIsAnonymous = _tmp_1 != 0
            val _tmpDate: Long
            _tmpDate = _cursor.getLong(_cursorIndexOfDate)
            _item = BlockedCallEntity(_tmpId,_tmpPhone,_tmpIsSpam,_tmpIsAnonymous,_tmpDate)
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

  public override fun observeBlockedCalls(): Flow<List<BlockedCallEntity>> {
    val _sql: String = "SELECT * FROM blocked_calls"
    val _statement: RoomSQLiteQuery = acquire(_sql, 0)
    // Re-runs call() whenever blocked_calls is invalidated.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("blocked_calls"), object :
        Callable<List<BlockedCallEntity>> {
      protected fun finalize() {
        _statement.release()
      }

      public override fun call(): List<BlockedCallEntity> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfPhone: Int = getColumnIndexOrThrow(_cursor, "phone")
          val _cursorIndexOfIsSpam: Int = getColumnIndexOrThrow(_cursor, "is_spam")
          val _cursorIndexOfIsAnonymous: Int = getColumnIndexOrThrow(_cursor, "is_anonymous")
          val _cursorIndexOfDate: Int = getColumnIndexOrThrow(_cursor, "date")
          val _result: MutableList<BlockedCallEntity> = ArrayList<BlockedCallEntity>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: BlockedCallEntity
            val _tmpId: Long
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpPhone: String
            _tmpPhone = _cursor.getString(_cursorIndexOfPhone)
            val _tmpIsSpam: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfIsSpam)
            _tmpIsSpam = _tmp != 0
            val _tmpIsAnonymous: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsAnonymous)
            _tmpIsAnonymous = _tmp_1 != 0
            val _tmpDate: Long
            _tmpDate = _cursor.getLong(_cursorIndexOfDate)
            _item = BlockedCallEntity(_tmpId,_tmpPhone,_tmpIsSpam,_tmpIsAnonymous,_tmpDate)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }
    })
  }

  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
