package com.milavio.domain.features.snackbar.models

/**
 * SnackBar message info.
 */
data class SnackBarMessageInfo(
    val message: String,
    val actionLabel: String?,
    val action: (() -> Unit)? = {},
)
