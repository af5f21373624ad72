/*
 * Shows HasBirthDay with a fixed sample name so it can be viewed alone.
 */
package com.milavio.core.design_system.component

import androidx.compose.runtime.Composable

@Composable
internal fun renderHasBirthDayPreview() {
    HasBirthDay(name = "Albert")
}
