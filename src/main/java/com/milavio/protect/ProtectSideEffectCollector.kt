/*
 * Collects one-off ProtectSideEffect values and turns each into a UI action: opening the add sheet
 * or calling the blocked-log-details callback. The caller owns the sheet flag, the sheet key and
 * the SheetState, so changes made here recompose whatever reads them.
 */
package com.milavio.protect

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import com.milavio.protect.contract.ProtectSideEffect
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class ProtectSideEffectCollector(
    private val scope: CoroutineScope,
    private val onBlockedLogDetails: () -> Unit,
    private val sheetState: SheetState,
    private val showAddFavoriteScreen: MutableState<Boolean>,
    private val sheetKey: MutableState<String>
): FlowCollector<ProtectSideEffect> {

    override suspend fun emit(value: ProtectSideEffect) {
        handleEffect(value)
    }

    private suspend fun handleEffect(effect: ProtectSideEffect) {
        when (effect) {
            ProtectSideEffect.AddBlockedScreen -> {
                // show() suspends while the sheet animates, so it runs in a separately launched
                // coroutine and emit returns right away for the next effect.
                scope.launch {
                    showAddFavoriteScreen.value = true
                    // A fresh random key on every open gives the sheet a new identity each time.
                    sheetKey.value = UUID.randomUUID().toString()
                    sheetState.show()
                }
            }
            ProtectSideEffect.BlockedLogDetails -> onBlockedLogDetails()
        }
    }
}
