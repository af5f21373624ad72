/*
 * Shows a confirmation dialog for the recent-calls screen, built from the dialog state in
 * RecentState. The composable picks the icon, title, confirm label and critical flag for the
 * block/unblock or deletion case. It then hands ConfirmDialog a single result callback. Confirming
 * sends the matching action event followed by OnCloseDialog. Cancelling sends only OnCloseDialog.
 */
package com.milavio.recent.ui.widgets

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import com.milavio.core.design_system.dialogs.ConfirmDialog
import com.milavio.core.design_system.icon.AppIcons
import com.milavio.recent.R
import com.milavio.recent.contract.DialogState
import com.milavio.recent.contract.RecentEvent
import com.milavio.recent.contract.RecentState

/**
 * Shows a confirmation dialog for blocking/unblocking or deleting calls,
 * depending on the current dialog state. Nothing is shown when there is no dialog.
 */
@Composable
fun CheckDialog(
    state: RecentState,
    obtainEvent: (RecentEvent) -> Unit
) {
    // Returning early for None means the None branch below only supplies placeholders, so that
    // every val gets assigned.
    if (state.dialogState == DialogState.None) return

    var icon = AppIcons.delete

    val title: String
    val confirmLabel: String
    val onConfirm: (() -> Unit)?
    val totalLabel: String
    val isDestructive: Boolean

    when (val ds = state.dialogState) {
        DialogState.None -> {
            onConfirm = null
            title = ""
            confirmLabel = ""
            totalLabel = ""
            isDestructive = false
        }
        is DialogState.BlockState -> {
            val isBlock = ds.block
            // Keyed on ds, so a new BlockState, for example with a different block flag, rebuilds
            // the callback instead of reusing a stale one.
            onConfirm = remember(obtainEvent, ds) { { onBlockConfirmed(obtainEvent, ds) } }
            title = pluralStringResource(
                if (isBlock) R.plurals.CoreResStringsRecentBlockMessage else R.plurals.CoreResStringsRecentUnblockMessage,
                ds.total,
                ds.total
            )
            confirmLabel = stringResource(if (isBlock) R.string.CoreResStringsActionBlock else R.string.CoreResStringsActionUnblock)
            icon = AppIcons.block
            // The count is appended only for more than one call: total 3 gives " (3)", total 1
            // gives "".
            totalLabel = if ((state.dialogState as DialogState.BlockState).total > 1) " (${(state.dialogState as DialogState.BlockState).total})" else ""
            // Blocking is shown as critical, while unblocking is not.
            isDestructive = isBlock
        }
        is DialogState.DeletionState -> {
            title = pluralStringResource(R.plurals.CoreResStringsRecentDeletionMessage, ds.total, ds.total)
            onConfirm = remember(obtainEvent) { { onDeleteConfirmed(obtainEvent) } }
            confirmLabel = stringResource(R.string.CoreResStringsActionDelete)
            totalLabel = if ((state.dialogState as DialogState.DeletionState).total > 1) " (${(state.dialogState as DialogState.DeletionState).total})" else ""
            isDestructive = true
        }
    }

    // For example, "Delete" plus " (3)" becomes "Delete (3)".
    val confirmLabelText = confirmLabel + totalLabel

    // Rebuilt whenever onConfirm changes, which for block follows ds.
    val handleResult = remember(onConfirm, obtainEvent) { { result: Boolean -> onConfirmDialogResult(onConfirm, obtainEvent, result) } }

    ConfirmDialog(vector = icon, title = title, critical = isDestructive, confirmText = confirmLabelText, onConfirm = handleResult)
}

/**
 * The action event is sent before OnCloseDialog, so the handler still sees the block flag ahead of
 * the close.
 */
private fun onBlockConfirmed(onEvent: (RecentEvent) -> Unit, ds: DialogState) {
    val state = ds as DialogState.BlockState
    onEvent(RecentEvent.OnBlockingConfirmed(state.block))
    onEvent(RecentEvent.OnCloseDialog)
}

private fun onDeleteConfirmed(onEvent: (RecentEvent) -> Unit) {
    onEvent(RecentEvent.OnDeleteCalls)
    onEvent(RecentEvent.OnCloseDialog)
}

/**
 * A confirmed result closes through onConfirm's own OnCloseDialog. Any other result closes the
 * dialog directly.
 */
private fun onConfirmDialogResult(onConfirm: (() -> Unit)?, onEvent: (RecentEvent) -> Unit, confirmed: Boolean) {
    if (confirmed) onConfirm?.invoke()
    else onEvent(RecentEvent.OnCloseDialog)
}
