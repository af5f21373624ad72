/*
 * Supplies the clean-all-history label as a composable lambda, styled with the theme's error color
 * and labelLarge typography.
 */
package com.milavio.contact_details

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/**
 * The text comes from a string resource, so it follows the device locale.
 */
internal val CallLogDetailsCleanAllHistoryLabel: @Composable () -> Unit = {
	Text(
		text = stringResource(R.string.CoreResStringsCleanAllHistory),
		color = MaterialTheme.colorScheme.error,
		style = MaterialTheme.typography.labelLarge,
	)
}
