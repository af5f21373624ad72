/*
 * Defines the set of actions offered on the call summary, each giving the shared base item model a
 * title string resource and an icon. The companion list fixes the default order: call, message,
 * save, block.
 */
package com.milavio.caller_id_popup.call_summary.menuitem

import androidx.compose.ui.graphics.vector.ImageVector
import com.milavio.caller_id_popup.R
import com.milavio.core.design_system.icon.AppIcons
import com.milavio.core.design_system.model.BaseItem

sealed class SummaryItem : BaseItem() {

    companion object {
        /**
         * Report is not in this list, so it shows only where built on its own. Items here use
         * default arguments, so Call and Message have a null value.
         */
        val allItems: List<SummaryItem> = listOf(
            Call(),
            Message(),
            Save(),
            Block(),
        )
    }

    data class Call(
        override val value: String? = null,
        override val titleId: Int = R.string.CoreResStringsDetailsCall,
        override val iconVector: ImageVector? = AppIcons.call,
    ) : SummaryItem()

    data class Message(
        override val value: String? = null,
        override val titleId: Int = R.string.CoreResStringsDetailsMessage,
        override val iconVector: ImageVector? = AppIcons.message,
    ) : SummaryItem()

    /**
     * Unlike the other items, Report gives a drawable resource id instead of a vector icon.
     */
    data class Report(
        override val titleId: Int = R.string.CoreResStringsDetailsReport,
        override val iconId: Int? = R.drawable.ic_chat_info,
    ) : SummaryItem()

    data class Save(
        override val titleId: Int = R.string.CoreResStringsDetailsSave,
        override val iconVector: ImageVector? = AppIcons.save,
    ) : SummaryItem()

    data class Block(
        override val titleId: Int = R.string.CoreResStringsDetailsBlock,
        override val iconVector: ImageVector? = AppIcons.block,
    ) : SummaryItem()
}
