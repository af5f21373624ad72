/*
 * Draws a Surface with 20 dp rounded corners and nothing inside it.
 */
package com.milavio.missing_permissions.ui.widgets

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

@Composable
internal fun Badge() {
    Surface(shape = RoundedCornerShape(20.dp)) {  }
}
