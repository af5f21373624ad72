/*
 * Supplies a back-arrow icon as a composable lambda, tinted with the theme's onSurface color.
 */
package com.milavio.contact_details

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import com.milavio.core.design_system.icon.AppIcons

/**
 * The null content description makes accessibility services treat the icon as decorative.
 */
internal val CallLogDetailsBackIcon: @Composable () -> Unit = {
	Icon(
		imageVector = AppIcons.arrowBack,
		contentDescription = null,
		tint = MaterialTheme.colorScheme.onSurface,
	)
}
