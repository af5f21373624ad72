/*
 * Innermost layer: fills the space the scaffold leaves and shows PermissionListScreen, with the
 * app name read from the AppRepository that Koin injects.
 */
package com.milavio.missing_permissions

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.milavio.domain.features.app.AppRepository
import org.koin.compose.koinInject

object PermissionListLambda {

    @Composable
    fun content(padding: PaddingValues) {
        // Padding comes after fillMaxSize, so the screen takes the whole area and its content is
        // inset by the scaffold's padding.
        PermissionListScreen(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding),
            appName = koinInject<AppRepository>().appName,
        )
    }
}
