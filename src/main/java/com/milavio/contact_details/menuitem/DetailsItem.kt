/*
 * Defines the entries of a contact details menu as data classes whose defaults supply the
 * position, criticality, title string and icon that BaseItem expects, so an entry can be built
 * with only a value, such as Call(value = number).
 */
package com.milavio.contact_details.menuitem

import androidx.compose.ui.graphics.vector.ImageVector
import com.milavio.contact_details.R
import com.milavio.core.design_system.icon.AppIcons
import com.milavio.core.design_system.model.BaseItem

/**
 * Being sealed, a when over DetailsItem can cover all seven entries without an else branch.
 */
sealed class DetailsItem : BaseItem() {

    /**
     * Defaults run 1 to 6 for Call, Message, Email, Report, Save and WhatsUp, then 10 for Block.
     */
    abstract val order: Int

    /**
     * Only Block defaults to true.
     */
    abstract val isCritical: Boolean

    data class Call(
        override val order: Int = 1,
        override val isCritical: Boolean = false,
        override val value: String? = null,
        override val titleId: Int = R.string.CoreResStringsDetailsCall,
        override val iconVector: ImageVector? = AppIcons.call,
    ) : DetailsItem()

    data class Message(
        override val order: Int = 2,
        override val isCritical: Boolean = false,
        override val value: String? = null,
        override val titleId: Int = R.string.CoreResStringsDetailsMessage,
        override val iconVector: ImageVector? = AppIcons.message,
    ) : DetailsItem()

    /**
     * Here value comes last, so a positional third argument is the title id, not the value.
     */
    data class Email(
        override val order: Int = 3,
        override val isCritical: Boolean = false,
        override val titleId: Int = R.string.CoreResStringsDetailsEmail,
        override val iconVector: ImageVector? = AppIcons.email,
        override val value: String? = null,
    ) : DetailsItem()

    /**
     * Block has no value parameter, so its value comes from BaseItem.
     */
    data class Block(
        override val order: Int = 10,
        override val isCritical: Boolean = true,
        override val titleId: Int = R.string.CoreResStringsDetailsBlock,
        override val iconVector: ImageVector? = AppIcons.block,
    ) : DetailsItem() {
        companion object
    }

    /**
     * Report and WhatsUp set a drawable iconId instead of iconVector.
     */
    data class Report(
        override val order: Int = 4,
        override val value: String? = null,
        override val isCritical: Boolean = false,
        override val titleId: Int = R.string.CoreResStringsDetailsReport,
        override val iconId: Int? = R.drawable.ic_chat_info,
    ) : DetailsItem()

    data class Save(
        override val order: Int = 5,
        override val value: String? = null,
        override val isCritical: Boolean = false,
        override val titleId: Int = R.string.CoreResStringsDetailsSave,
        override val iconVector: ImageVector? = AppIcons.save,
    ) : DetailsItem()

    data class WhatsUp(
        override val order: Int = 6,
        override val value: String? = null,
        override val isCritical: Boolean = false,
        override val titleId: Int = R.string.CoreResStringsDetailsWhatsApp,
        override val iconId: Int? = R.drawable.ic_whatsup,
    ) : DetailsItem()
}
