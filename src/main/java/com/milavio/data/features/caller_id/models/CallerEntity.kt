package com.milavio.data.features.caller_id.models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.milavio.domain.features.caller_id.models.Caller

/**
 * One cached identification per phone number; inserting the same phone replaces the row.
 */
@Entity(tableName = "caller_id")
data class CallerEntity(
    @PrimaryKey val phone: String,
    val name: String?,
    @ColumnInfo(name = "is_spam") val isSpam: Boolean,
    @ColumnInfo(name = "is_exist_on_server") val isExistOnServer: Boolean,
    val date: Long,
) {
    fun mapToDomain(): Caller = Caller(phone, name, isSpam, isExistOnServer, date)

    companion object {
        fun fromDomain(caller: Caller): CallerEntity =
            CallerEntity(caller.phone, caller.name, caller.isSpam, caller.isExistOnServer, caller.date)
    }
}
