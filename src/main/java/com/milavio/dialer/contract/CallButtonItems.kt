/*
 * Defines the fixed set of in-call buttons as subtypes of OnOffItem, with constructor defaults for
 * title string, icon and sometimes the selected flag, so each can be built with no arguments. The
 * three data objects override nothing. The descriptionId property picks an extra string by subtype
 * for the speaker and microphone variants.
 */
package com.milavio.dialer.contract

import androidx.compose.runtime.internal.StabilityInferred
import androidx.compose.ui.graphics.vector.ImageVector

import com.milavio.core.design_system.icon.AppIcons
import com.milavio.core.design_system.model.OnOffItem
import com.milavio.dialer.R

/**
 * Being sealed keeps all subtypes here, so descriptionId's when can cover them; any subtype it
 * does not name falls to null.
 */
@StabilityInferred(parameters = 1)
sealed class CallButtonItems : OnOffItem() {

    @StabilityInferred(parameters = 1)
    data object CloseAddCall : CallButtonItems()

    @StabilityInferred(parameters = 1)
    data object CloseDialpad : CallButtonItems()

    @StabilityInferred(parameters = 1)
    data object CloseMore : CallButtonItems()

    @StabilityInferred(parameters = 1)
    data class Dialpad (
        override val titleId: Int = R.string.CoreResStringsTitleDialPad,
        override val selected: Boolean = false,
        override val iconVector: ImageVector = AppIcons.dialpad
    ) : CallButtonItems()

    /**
     * Hold is the only subtype that sets iconId, a drawable resource, instead of iconVector.
     */
    @StabilityInferred(parameters = 1)
    data class Hold (
        override val titleId: Int = R.string.CoreResStringsOnHold,
        override val selected: Boolean = false,
        override val iconId: Int? = R.drawable.ic_pause
    ) : CallButtonItems()

    /**
     * Loudspeaker and LoudspeakerOff share title and icon; Loudspeaker defaults selected to true,
     * while LoudspeakerOff leaves it to OnOffItem.
     */
    @StabilityInferred(parameters = 1)
    data class Loudspeaker (
        override val selected: Boolean = true,
        override val titleId: Int = R.string.CoreResStringsTitleLoudspeaker,
        override val iconVector: ImageVector = AppIcons.speaker
    ) : CallButtonItems()

    @StabilityInferred(parameters = 1)
    data class LoudspeakerOff (
        override val titleId: Int = R.string.CoreResStringsTitleLoudspeaker,
        override val iconVector: ImageVector = AppIcons.speaker
    ) : CallButtonItems()

    @StabilityInferred(parameters = 1)
    data class Microphone (
        override val titleId: Int = R.string.CoreResStringsTitleMute,
        override val iconVector: ImageVector = AppIcons.microphoneOff
    ) : CallButtonItems()

    /**
     * MicrophoneOff defaults selected to true, Microphone leaves it to OnOffItem, and both show
     * the microphoneOff icon.
     */
    @StabilityInferred(parameters = 1)
    data class MicrophoneOff (
        override val selected: Boolean = true,
        override val titleId: Int = R.string.CoreResStringsTitleMute,
        override val iconVector: ImageVector = AppIcons.microphoneOff
    ) : CallButtonItems()

    /**
     * MergeCalls and SwitchCalls share AppIcons.switch and differ only in title.
     */
    @StabilityInferred(parameters = 1)
    data class MergeCalls (
        override val titleId: Int = R.string.CoreResStringsTitleMerge,
        override val iconVector: ImageVector = AppIcons.switch
    ) : CallButtonItems()

    @StabilityInferred(parameters = 1)
    data class SwitchCalls (
        override val titleId: Int = R.string.CoreResStringsTitleSwap,
        override val iconVector: ImageVector = AppIcons.switch
    ) : CallButtonItems()

    @StabilityInferred(parameters = 1)
    data class AddCall (
        override val titleId: Int = R.string.CoreResStringsTitleAddCall,
        override val iconVector: ImageVector = AppIcons.saveSolid
    ) : CallButtonItems()

    @StabilityInferred(parameters = 1)
    data class More (
        override val titleId: Int = R.string.CoreResStringsMore,
        override val selected: Boolean = false,
        override val iconVector: ImageVector = AppIcons.moreVert
    ) : CallButtonItems()

    /**
     * Loudspeaker gives CoreResStringsLoudspeakerOff and LoudspeakerOff the plain string, while
     * Microphone gives CoreResStringsMute and MicrophoneOff CoreResStringsMuteOff; every other
     * subtype gives null.
     */
    val descriptionId: Int? get() = when (this) {
        is Loudspeaker -> R.string.CoreResStringsLoudspeakerOff
        is LoudspeakerOff -> R.string.CoreResStringsLoudspeaker
        is Microphone -> R.string.CoreResStringsMute
        is MicrophoneOff -> R.string.CoreResStringsMuteOff
        else -> null
    }
}
