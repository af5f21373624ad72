/*
 * Holds the dialled number in a private StringBuilder and copies it into the state's phoneNumber
 * after every edit, next to a fixed twelve-key layout. Editing events change the buffer first and
 * then sync it to state, while press and release events drive tones and vibration and forward side
 * effects. With clipboard enabled, init collects the clipboard flow into clipboardNumber, which a
 * paste event copies into the buffer before clearing the clipboard.
 */
package com.milavio.dialpad.ui.viewmodel

import androidx.lifecycle.viewModelScope
import com.milavio.core.design_system.model.BaseViewModel
import com.milavio.dialpad.contract.DialPadEvent
import com.milavio.dialpad.contract.DialPadSideEffect
import com.milavio.dialpad.contract.DialPadState
import com.milavio.dialpad.data.DigitLabel
import com.milavio.domain.features.clipboard.ClipboardInteractor
import com.milavio.domain.features.contacts.CountryCodeProvider
import com.milavio.domain.features.dialpad.DialPadToneInteractor
import kotlinx.coroutines.launch

class DialPadViewModel(
    val phoneNumber: String = "",
    val enableClipboard: Boolean = false,
    val clipboardInteractor: ClipboardInteractor,
    val dialPadToneInteractor: DialPadToneInteractor,
    val countryCodeProvider: CountryCodeProvider
) : BaseViewModel<DialPadState, DialPadEvent, DialPadSideEffect>(
    DialPadState(
        listOf(
            DigitLabel("1"),
            DigitLabel("2"),
            DigitLabel("3"),
            DigitLabel("4"),
            DigitLabel("5"),
            DigitLabel("6"),
            DigitLabel("7"),
            DigitLabel("8"),
            DigitLabel("9"),
            DigitLabel("*"),
            DigitLabel("0", "+"),
            DigitLabel("#")
        ),
        phoneNumber
    )
) {
    /**
     * Edits read this buffer, not the state, so any phoneNumber set in state elsewhere is
     * overwritten at the next sync.
     */
    private val digits: StringBuilder = StringBuilder(phoneNumber)

    private fun syncNumberToState() {
        updateViewState(viewState.value.copy(phoneNumber = digits.toString()))
    }

    /**
     * Collection lives in viewModelScope, so it ends when the view model is cleared.
     */
    init {
        if (enableClipboard) {
            viewModelScope.launch {
                clipboardInteractor.clipboardFlow.collect(ClipboardNumberCollector(this@DialPadViewModel))
            }
        }
    }

    override fun processEvent(event: DialPadEvent): Unit {
        when (event) {
            DialPadEvent.OnDigitRemoved -> {
                if (digits.isNotEmpty()) {
                    digits.deleteCharAt(digits.length - 1)
                    viewModelScope.launch { syncNumberToState() }
                }
            }

            is DialPadEvent.OnDigitTapped -> {
                // Appends only while the buffer holds at most 17 characters, so it can reach 18:
                // at 17 a tap makes 18, and at 18 taps are ignored.
                if (digits.length <= 17) {
                    // An alternate tap replaces the last entered digit
                    if (event.alt) digits.deleteCharAt(digits.length - 1)
                    digits.append(event.digit)
                    viewModelScope.launch { syncNumberToState() }
                }
            }

            DialPadEvent.OnNumberCleaned -> {
                digits.clear()
                viewModelScope.launch { syncNumberToState() }
            }

            // Does nothing when no clipboard number is stored; otherwise replaces the whole buffer
            // and syncs state at once rather than in a coroutine.
            DialPadEvent.OnPasteNumber -> {
                viewState.value.clipboardNumber?.let {
                    digits.clear()
                    digits.append(it)
                    syncNumberToState()
                    clipboardInteractor.clearClipboard()
                }
            }

            is DialPadEvent.OnSetNumber -> {
                digits.clear()
                digits.append(event.phoneNumber)
                syncNumberToState()
            }

            is DialPadEvent.OnDigitPressed -> {
                // Preparation, the tone for the digit's first character and vibration run in order
                // in one coroutine, while the side effect below is sent without waiting for them.
                viewModelScope.launch {
                    dialPadToneInteractor.prepare()
                    dialPadToneInteractor.playTone(event.digit.toCharArray().first())
                    dialPadToneInteractor.startVibrate()
                }
                sendSideEffect(DialPadSideEffect.DigitPressed(event.digit))
            }

            is DialPadEvent.OnDigitReleased -> {
                viewModelScope.launch { dialPadToneInteractor.stopTone() }
                sendSideEffect(DialPadSideEffect.DigitReleased(event.digit))
            }
        }
    }

}
