/*
 * Puts a Material3 Scaffold between the gradient and the list; the transparent container keeps the
 * gradient visible.
 */
package com.milavio.missing_permissions

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

object ScaffoldLambda {

    @Composable
    fun content() {
        // The scaffold's inner padding is handed on, so the list stays clear of the insets it
        // reports.
        Scaffold(
            containerColor = Color.Transparent,
        ) { padding ->
            PermissionListLambda.content(padding = padding)
        }
    }
}
