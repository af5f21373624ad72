/*
 * Publishes the primary clipboard's text, read from its first item through correctPhoneNumber, on
 * a replaying shared flow. The first refreshClipboard call starts a listener-backed collection and
 * suspends inside it. Calls made while that collection runs re-emit the current clip instead.
 * putToClipboard can clear showInLookup so the next distinct change is skipped, not published.
 */
package com.milavio.domain.features.clipboard

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.milavio.utils.correctPhoneNumber
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Wait in milliseconds before refreshClipboard reads the clip or starts observing.
 */
private const val CLIPBOARD_DELAY = 1000L

class ClipboardInteractorImpl(private val context: Context) : ClipboardInteractor {

    private val clipboardManager: ClipboardManager

    init {
        clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE)
                as ClipboardManager
    }

    /**
     * Replays the latest clip text to each new collector.
     */
    private val clipFlow = MutableSharedFlow<String?>(replay = 1)
    override val clipboardFlow: Flow<String?> = clipFlow.asSharedFlow()
    /**
     * Set false by putToClipboard to skip one published change; the collector resets it to true
     * after skipping.
     */
    private var showInLookup = true
    private var watching = false

    private fun readClipText(data: ClipData) =
            correctPhoneNumber(data.getItemAt(0).coerceToText(context).toString())

    /**
     * Suspends until the caller's coroutine is cancelled, since the callback flow only ends
     * through awaitClose.
     */
    private suspend fun observeClipboard() = callbackFlow<String?> {
        val listener = ClipboardManager.OnPrimaryClipChangedListener {
            emitCurrentClip()
        }
        clipboardManager.addPrimaryClipChangedListener(listener)
        val text = clipboardManager.primaryClip?.let {
            readClipText(it)
        }
        trySend(text)
        awaitClose { removeClipListener(listener) }
    }
            .distinctUntilChanged()
            .collectLatest {
                if (showInLookup)
                    clipFlow.emit(it)
                else
                    showInLookup = true
            }

    private fun ProducerScope<String?>.emitCurrentClip() {
        val text = clipboardManager.primaryClip?.let {
            readClipText(it)
        }
        trySend(text)
    }

    private fun removeClipListener(listener: ClipboardManager.OnPrimaryClipChangedListener) {
        clipboardManager.removePrimaryClipChangedListener(listener)
    }

    override fun clearClipboard() {
        if (clipboardManager.hasPrimaryClip())
            clipboardManager.setPrimaryClip(ClipData.newPlainText("", ""))
    }

    override fun putToClipboard(value: String, showInLookup: Boolean) {
        // If the clipboard already holds the same corrected text, distinctUntilChanged would drop
        // the write, and a false flag would instead hide the next different clip.
        this.showInLookup = showInLookup ||
                clipboardManager.primaryClip?.let { readClipText(it) } == correctPhoneNumber(value)
        val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE)
                as ClipboardManager
        clipboardManager.setPrimaryClip(ClipData.newPlainText("Simpler", value))
    }

    override suspend fun refreshClipboard() {
        delay(CLIPBOARD_DELAY)
        // Re-emit the current clip when already observing, otherwise start observing
        if (watching) {
            val text = clipboardManager.primaryClip?.let {
                readClipText(it)
            }
            // Bypasses the listener flow, so the flag and duplicate filter do not apply; null
            // clips are not emitted.
            text?.let { clipFlow.emit(it) }
        } else {
            watching = true
            try {
                observeClipboard()
            } finally {
                // Reset on cancellation so a later call starts observing again.
                watching = false
            }
        }
    }
}
