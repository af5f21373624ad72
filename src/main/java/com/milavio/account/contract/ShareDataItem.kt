/*
 * Describes the share-data toggle row as an OnOffItem; selected has no default, so each instance
 * must state it.
 */
package com.milavio.account.contract

import com.milavio.account.R
import com.milavio.core.design_system.model.OnOffItem

data class ShareDataItem(
	override val titleId: Int = R.string.CoreResStringsShareDataTitle,
	override val iconId: Int? = R.drawable.ic_account,
	override val value: String? = null,
	override val selected: Boolean
) : OnOffItem()
