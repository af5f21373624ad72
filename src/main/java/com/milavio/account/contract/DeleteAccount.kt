/*
 * Describes the delete-account row as a BaseItem, defaulting to the delete icon, the
 * delete-account title string and no value text.
 */
package com.milavio.account.contract

import androidx.compose.ui.graphics.vector.ImageVector
import com.milavio.account.R
import com.milavio.core.design_system.icon.AppIcons
import com.milavio.core.design_system.model.BaseItem

data class DeleteAccount(
	override val iconVector: ImageVector? = AppIcons.delete,
	override val titleId: Int = R.string.CoreResStringsDeleteAccount,
	override val value: String? = null
) : BaseItem()
