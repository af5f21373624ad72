/*
 * Gives every TextItem property a null default, so subclasses override only the fields they
 * actually provide.
 */
package com.milavio.contact_details.contactitem

import androidx.compose.ui.graphics.vector.ImageVector

abstract class BaseTextItem : TextItem {
	override val titleId: Int? = null
	override val subtitle: String? = null
	override val value: String? = null
	override val iconVector: ImageVector? = null
	override val iconId: Int? = null
}
