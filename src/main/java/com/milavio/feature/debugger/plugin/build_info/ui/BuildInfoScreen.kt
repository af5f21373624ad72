/*
 * Compose screen that shows the package name, version name and version code as three stacked
 * cards. Its view model comes from a factory that looks up the BuildInfoPlugin and asks the
 * plugin's container to build one. The screen collects the model's state and starts loading once
 * per model instance.
 */
package com.milavio.feature.debugger.plugin.build_info.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import com.milavio.feature.debugger.extension.getPlugin
import com.milavio.feature.debugger.plugin.build_info.BuildInfoPlugin
import com.milavio.feature.debugger.plugin.build_info.BuildInfoPluginContainer

@Composable
fun BuildInfoScreen(
    model: BuildInfoViewModel = viewModel(
        factory = object : ViewModelProvider.Factory {
            // The factory ignores modelClass and returns whatever the container builds as T. Both
            // casts throw ClassCastException if the plugin or its container is of another type.
            override fun <T: ViewModel> create(modelClass: Class<T>): T {
                // The plugin is looked up by its class's fully qualified name.
                val name = BuildInfoPlugin::class.java.name
                val plugin = getPlugin(name) as BuildInfoPlugin
                return (plugin.container as BuildInfoPluginContainer).createBuildInfoViewModel() as T
            }
        }
    )
) {
    // Reading state.value inside the Column recomposes it whenever the flow emits. Until loading
    // finishes, the cards show the initial state's values.
    val state = model.state.collectAsState()
    Column(modifier = Modifier.padding(8.dp)) {
        BuildInfoItem("Package name", state.value.packageName)
        Spacer(modifier = Modifier.height(8.dp))
        BuildInfoItem("Version name", state.value.versionName)
        Spacer(modifier = Modifier.height(8.dp))
        BuildInfoItem("Version Code", state.value.versionCode)
    }
    // Keyed on model, so loading runs on first composition. It runs again only if a different
    // model instance is passed, not on every recomposition.
    LaunchedEffect(model) {
        model.loadBuildInfo()
    }
}

@Composable
private fun BuildInfoItem(title: String, value: String) {
    Card {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(text = title, fontWeight = FontWeight.SemiBold)
            Spacer(modifier = Modifier.width(4.dp))
            Text(text = value, color = Color.Gray)
        }
    }
}
