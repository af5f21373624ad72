package com.milavio.data.features.block_numbers.models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.milavio.domain.features.block_numbers.models.BlockedCall

/**
 * Each logged call gets its own row under a generated id, so one phone may appear in many rows.
 */
@Entity(tableName = "blocked_calls")
data class BlockedCallEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val phone: String,
    @ColumnInfo(name = "is_spam") val isSpam: Boolean,
    @ColumnInfo(name = "is_anonymous") val isAnonymous: Boolean,
    val date: Long,
) {

    /**
     * Convert an instance of this class to the domain representation of that class
     *
     * @return corresponding instance of [BlockedCall], after conversion
     */
    fun toDomain(): BlockedCall = BlockedCall(
        id = id,
        phone = phone,
        isSpam = isSpam,
        isAnonymous = isAnonymous,
        date = date
    )

    companion object {
        /**
         * Convert a domain instance of [BlockedCall] to an instance of this class
         *
         * @param call instance of [BlockedCall] to convert
         * @return corresponding instance of [BlockedCallEntity]
         */
        fun fromDomain(call: BlockedCall): BlockedCallEntity = when {
            // Any id of zero or more is kept as given; negatives mark unsaved calls. Zero matches
            // Room's autoGenerate default, so inserting it still generates a key.
            call.id > -1L -> {
                BlockedCallEntity(
                    id = call.id,
                    phone = call.phone,
                    isSpam = call.isSpam,
                    isAnonymous = call.isAnonymous,
                    date = call.date
                )
            }

            else -> {
                // Leave the id at its default so that Room generates one
                BlockedCallEntity(
                    phone = call.phone,
                    isSpam = call.isSpam,
                    isAnonymous = call.isAnonymous,
                    date = call.date
                )
            }
        }
    }
}
