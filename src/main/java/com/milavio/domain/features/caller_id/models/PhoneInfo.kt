/*
 * Describes one lookup entry decoded from JSON and turns it into a Caller, where phone is read as
 * text even when the JSON holds a number.
 */
package com.milavio.domain.features.caller_id.models

import android.annotation.SuppressLint
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SuppressLint("UnsafeOptInUsageError")
data class PhoneInfo(
    val success: Boolean?,
    val index: Int,
    @Serializable(with = LongAsStringSerializer::class) // Преобразование в строку
    val phone: String,
    val spam: Boolean = false,

    @SerialName("full_name")
    val fullName: String? = null,

    @SerialName("company_name")
    val companyName: String? = null,

    @SerialName("job_title")
    val jobTitle: String? = null,

    val emails: List<String>? = null
) {
    /**
     * A non-null useNumber replaces the decoded phone in the Caller.
     */
    fun mapToDomain(useNumber: String? = null): Caller =
        if(success == true) {
            // Only success == true passes on the name and spam; the fourth argument is true just
            // when fullName is non-null.
            Caller(useNumber ?: phone, fullName, spam, fullName != null)
        } else {
            // A false or null success keeps only the number and passes null, false, false.
            Caller(useNumber ?: phone, null, false, false)
        }

}
