/*
 * Declares clipboard access: a flow of clip text, writing, clearing, and a suspending refresh.
 */
package com.milavio.domain.features.clipboard

import kotlinx.coroutines.flow.Flow

interface ClipboardInteractor {

    val clipboardFlow: Flow<String?>
    fun clearClipboard()
    fun putToClipboard(value: String, showInLookup: Boolean = true)
    suspend fun refreshClipboard()
}
