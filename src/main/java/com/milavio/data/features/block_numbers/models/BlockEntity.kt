package com.milavio.data.features.block_numbers.models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.milavio.domain.features.block_numbers.models.BlockedNumber

/**
 * Each row stores a blocked phone number with its date as a Long; description and isSpam may be
 * null when absent.
 */
@Entity(tableName = "blocked_numbers")
data class BlockEntity(
    @PrimaryKey val phone: String,
    val description: String?,
    @ColumnInfo(name = "is_spam") val isSpam: Boolean?,
    val date: Long,
) {

    /**
     * Convert an instance of this class to the domain representation of that class
     *
     * @return corresponding instance of [BlockedNumber], after conversion
     */
    fun toDomain(): BlockedNumber = BlockedNumber(
        phone = phone,
        description = description,
        isSpam = isSpam ?: false,
        date = date
    )

    companion object {
        /**
         * Convert a domain instance of [BlockedNumber] to an instance of this class
         *
         * @param number instance of [BlockedNumber] to convert
         * @return corresponding instance of [BlockEntity]
         */
        fun fromDomain(number: BlockedNumber): BlockEntity = BlockEntity(
            phone = number.phone,
            description = number.description,
            isSpam = number.isSpam,
            date = number.date
        )
    }
}
