/*
 * Shows a debugger screen that lists servers, marks the selected one and offers an Apply button.
 * ServersScreen gets a ServersViewModel through a factory that looks up the registered
 * ServersPlugin and asks its container to build the model. It then collects the model's state and
 * passes it to ServerList. ServerList draws the animated Apply button and a lazy list of
 * ServerCard rows. Each tap becomes a ServerPluginEvent sent back through obtainEvent, so all
 * state changes happen in the model.
 */
package com.milavio.feature.debugger.plugin.servers.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Button
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import com.milavio.feature.debugger.extension.getPlugin
import com.milavio.feature.debugger.plugin.servers.ServersPlugin
import com.milavio.feature.debugger.plugin.servers.ServersPluginContainer
import com.milavio.feature.debugger.plugin.servers.data.ServerItemData
import com.milavio.feature.debugger.plugin.servers.ui.contract.ServerPluginEvent

@Preview(showBackground = true)
@Composable
fun PreviewServers() {
    // Sample data for the preview: the long first url shows how an oversized url lays out, and the
    // sixth entry is the one built with true in its second argument.
    val state = ServersViewState(
        listOf(
            ServerState(ServerItemData("First", "111ewewewqewqew we wq ewq e wq eqw e wq e wq e  wq e wq e wq e qw qewq e eqw", false), false),
            ServerState(ServerItemData("Second", "http://test.com", false), false),
            ServerState(ServerItemData("Third", "http://test.com", false), false),
            ServerState(ServerItemData("Fourth", "http://test.com", false), false),
            ServerState(ServerItemData("Fifth", "http://test.com", false), false),
            ServerState(ServerItemData("Sixth", "http://test.com", false), true),
            ServerState(ServerItemData("Seventh", "http://test.com", false), false),
            ServerState(ServerItemData("Eights", "http://test.com", false), false),
            ServerState(ServerItemData("Ninth", "http://test.com", false), false),
            ServerState(ServerItemData("Tenth", "http://test.com", false), false),
        ), true
    )
    // An empty handler, so taps in the preview do nothing.
    ServerList(state) {}
}

@Composable
fun ServerCard(name: String, url: String, selected: Boolean, modifier: Modifier = Modifier) {
    Card {
        Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {

            // The 40 dp slot is kept even when nothing is selected, so the text column lines up on
            // every card.
            Box(modifier = Modifier
                .width(40.dp)
                .fillMaxHeight()) {
                // The check mark is decorative, because the row's background already marks the
                // selection.
                if (selected) Icon(Icons.Filled.Check, contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.Center),
                    tint = MaterialTheme.colors.primary)

            }

            Column(modifier = Modifier
                .fillMaxWidth()
                .padding(end = 5.dp), horizontalAlignment = Alignment.CenterHorizontally) {

                Text(text = name, fontWeight = FontWeight.SemiBold)
                Spacer(modifier = Modifier.height(4.dp))
                Text(text = url, color = Color.Gray, fontSize = 13.sp)
            }
        }
    }
}

/**
 * Stateless list: it only reads state and reports taps, leaving selection and apply logic to
 * whoever handles obtainEvent.
 */
@Composable
fun ServerList(state: ServersViewState, obtainEvent: (ServerPluginEvent) -> Unit) = Surface(modifier = Modifier
    .fillMaxSize()
    .padding(5.dp)) {
    Column(horizontalAlignment = Alignment.Start) {

        // The same flag drives both visibility and enabled, so the button cannot be clicked while
        // it fades out.
        AnimatedVisibility(
            state.isApplyButtonVisible,
            enter = fadeIn() + expandVertically(),
            exit =  fadeOut() + shrinkVertically()) {
            Button(
                onClick = {obtainEvent(ServerPluginEvent.OnApplyButtonClicked)},
                modifier = Modifier.fillMaxWidth(),
                enabled = state.isApplyButtonVisible) {
                Text(text = "Apply")
            }
        }


        LazyColumn(modifier = Modifier.fillMaxSize()) {
            // The event carries the row's index in state.servers, so the handler must resolve it
            // against the same list it emitted.
            itemsIndexed(state.servers) { index, item ->
                val background =
                    if (item.selected) Color.LightGray
                    else Color.Transparent

                // clickable and background come before padding, so the whole row, padding
                // included, is tappable and tinted.
                Box(modifier = Modifier
                    .clickable { obtainEvent(ServerPluginEvent.OnServerSelected(index)) }
                    .fillMaxWidth()
                    .background(background)
                    .padding(5.dp), contentAlignment = Alignment.TopStart) {


                    // The alignment modifier is applied to the Row inside the card, not to the
                    // card itself.
                    ServerCard(item.data.name, item.data.url, item.selected, Modifier.align(Alignment.Center))
                }

            }
        }
    }
}

/**
 * By default the model comes from viewModel(), which calls the factory only when no cached
 * instance exists for the current owner.
 */
@Composable
fun ServersScreen(model: ServersViewModel = viewModel(factory = object: ViewModelProvider.Factory{
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Both casts throw if the registered plugin or its container has a different type.
        val instance = getPlugin(ServersPlugin::class.java.name) as ServersPlugin
        // This is an unchecked cast to T, and it only holds when the requested class is
        // ServersViewModel.
        return (instance.container as ServersPluginContainer).createServersViewModel() as T
    }
})) {

    // Reading value here recomposes the screen on every new state.
    val state = model.state.collectAsState().value
    ServerList(state = state) {
        model.obtainEvent(it)
    }

    // Keyed on the model, so this runs when the screen enters composition and again only if the
    // model instance changes.
    LaunchedEffect(key1 = model) { model.loadServers() }

}
