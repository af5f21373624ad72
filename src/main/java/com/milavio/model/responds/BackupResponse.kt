package com.milavio.model.responds

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/** Answer to a backup upload; transactionId comes from the response header. */
@Serializable
class BackupResponse(
    @SerialName("result_code") val resultCode: Int = -1,
    @SerialName("error_message") val errorMessage: String? = null,
    @SerialName("backup_id") val backupId: String? = null,
) {
    @Transient
    var transactionId: String? = null
}
