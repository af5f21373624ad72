/*
 * Defines a composable lambda that draws nothing, for slots needing no content.
 */
package com.milavio.contact_details

import androidx.compose.runtime.Composable

internal val CallLogDetailsEmptyContent: @Composable () -> Unit = {}
