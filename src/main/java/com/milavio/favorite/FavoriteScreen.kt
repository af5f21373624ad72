/*
 * Renders a favorites/contacts screen by combining three Koin-provided view models: a screen-level
 * model decides which list or blocker state is shown, and separate contacts and favorites models
 * supply list data and receive events. On each composition it reports to the caller, through
 * onAddFavoriteClick, whether an action is available and which optional composable to place. Local
 * flags drive an add-contact launcher and an add-favorite bottom sheet. Side effects from the
 * contacts and favorites models are collected in LaunchedEffects and turned into navigation
 * callbacks or into those flags.
 */
package com.milavio.favorite

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.union
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PersonAdd
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.milavio.favorite.contract.FavoritesScreenDialogState
import com.milavio.favorite.contract.FavoritesScreenScreenState.ListScreen
import com.milavio.favorite.contract.contacts.ContactsEvent
import com.milavio.favorite.contract.contacts.ContactsMode
import com.milavio.favorite.contract.contacts.ContactsSideEffect
import com.milavio.favorite.contract.favorites.FavoritesMode
import com.milavio.favorite.contract.favorites.FavoritesSideEffect
import com.milavio.favorite.di.ContactVMPurpose
import com.milavio.favorite.ui.viewmodels.ContactsViewModel
import com.milavio.favorite.ui.viewmodels.FavoriteScreenViewModel
import com.milavio.favorite.ui.viewmodels.FavoritesViewModel
import com.milavio.favorite.ui.widgets.AddFavoriteSheet
import com.milavio.favorite.ui.widgets.BlockerScreen
import com.milavio.favorite.ui.widgets.CheckDialog
import com.milavio.favorite.ui.widgets.ContactsActionBar
import com.milavio.favorite.ui.widgets.ContactsSearchBar
import com.milavio.favorite.ui.widgets.ContentScreen
import com.milavio.utils.AddContactLauncher
import kotlinx.coroutines.launch
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.qualifier.named

@Composable
fun Favorites(
    model: FavoriteScreenViewModel = koinViewModel(),
    onDetailsClick: (Long) -> Unit = {},
    onEnrichmentClick: (String) -> Unit = {},
    onAddFavoriteClick: (Pair<Boolean, (@Composable (Modifier) -> Unit)?>) -> Unit = {},
) {
    // The qualifier picks the ContactsViewModel binding registered under ContactVMPurpose.CONTACTS
    // rather than any other binding of the same type.
    val contactsViewModel: ContactsViewModel = koinViewModel(qualifier = named(ContactVMPurpose.CONTACTS))
    val favoritesViewModel: FavoritesViewModel = koinViewModel()

    // All three states are collected with lifecycle awareness, so any change recomposes this
    // function and re-runs the onAddFavoriteClick logic below.
    val favoritesScreen by model.viewState.collectAsStateWithLifecycle()
    val contactsScreen by contactsViewModel.viewState.collectAsStateWithLifecycle()
    val favoritesScreenState by favoritesViewModel.viewState.collectAsStateWithLifecycle()

    // While true, AddContactLauncher is composed; the contacts side effect AddNewContact sets it.
    var showAddContact by remember { mutableStateOf(false) }

    // onAddFavoriteClick is called during composition, so it fires again on every recomposition
    // with a freshly built pair; screen states other than the two list screens report nothing.
    when (favoritesScreen.screenState) {
        ListScreen.Contacts -> {
            when (val mode = contactsScreen.mode) {
                is ContactsMode.EditMode -> {
                    if (mode.selected.isNotEmpty()) {
                        // In contacts edit mode with, say, two selected contacts, the pair is true
                        // plus a ContactsActionBar lambda bound to the current mode, so the caller
                        // can host the bar that sends events back to the contacts model.
                        onAddFavoriteClick(true to { modifier ->
                            ContactsActionBar(
                                modifier = modifier,
                                state = mode,
                                obtainEvent = contactsViewModel::obtainEvent,
                            )
                        })
                    } else {
                        // An empty selection still passes a non-null no-op composable, unlike the
                        // non-edit branch, which passes null.
                        onAddFavoriteClick(false to { })
                    }
                }

                else -> {
                    // Outside edit mode the flag depends only on the list total; for example a
                    // total of 5 gives (true, null) and a total of 0 gives (false, null).
                    onAddFavoriteClick((contactsScreen.mode.contactList.total > 0) to null)
                }
            }
        }

        ListScreen.Favorites -> {
            when (favoritesScreenState.mode) {
                is FavoritesMode.EditMode -> {
                    onAddFavoriteClick(false to { })
                }

                else -> {
                    // For favorites the flag is true whenever at least one favorite contact is
                    // loaded.
                    onAddFavoriteClick(favoritesScreenState.contacts.isNotEmpty() to null)
                }
            }
        }

        else -> Unit
    }

    // skipPartiallyExpanded makes show() open the sheet fully instead of stopping at a half
    // height.
    val sheetState =
        rememberModalBottomSheetState(skipPartiallyExpanded = true)
    var showAddFavoriteScreen by remember { mutableStateOf(false) }
    val coroutineScope = rememberCoroutineScope()

    // On result the flag is cleared first, which removes the launcher, and then OnRefresh asks the
    // contacts model to reload so the new contact appears.
    if (showAddContact) {
        AddContactLauncher(
            onResult = {
                showAddContact = false
                contactsViewModel.obtainEvent(ContactsEvent.OnRefresh)
            },
        )
    }

    // Back handling is taken over only while the sheet is visible; hide() finishes its animation
    // before the flag drops the sheet from composition.
    if (sheetState.isVisible) {
        BackHandler {
            coroutineScope.launch {
                sheetState.hide()
                showAddFavoriteScreen = false
            }
        }
    }

    when (favoritesScreen.dialogState) {
        FavoritesScreenDialogState.None -> {}
    }

    if (showAddFavoriteScreen) {
        // The set of current favorite ids is rebuilt from the favorites state on each
        // recomposition while the sheet is shown.
        val favoritesIds = favoritesScreenState.contacts.map { it.id }.toHashSet()
        AddFavoriteSheet(
            ids = favoritesIds,
            sheetState = sheetState,
            onDismiss = {
                coroutineScope.launch {
                    // Same order as the back handler: animate closed first, then stop composing
                    // the sheet.
                    sheetState.hide()
                    showAddFavoriteScreen = false
                }
            },
            onEvent = favoritesViewModel::obtainEvent,
        )
    }

    CheckDialog(state = favoritesScreen, obtainEvent = model::obtainEvent)

    Scaffold(
        modifier =
            Modifier
                .statusBarsPadding()
                .fillMaxSize()
                .border(
                    width = 2.dp,
                    color = Color.Transparent,
                ),
        topBar = {
            when (favoritesScreen.screenState) {
                is ListScreen -> {}

                else -> {
                    // The search bar appears only for screen states that are not a ListScreen, the
                    // same states for which the body shows BlockerScreen.
                    ContactsSearchBar(
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .padding(16.dp),
                        onContactDetailsClick = onDetailsClick,
                        trailingContent = {
                            IconButton(
                                onClick = { contactsViewModel.obtainEvent(ContactsEvent.OnAddNewContact) },
                            ) { Icon(imageVector = Icons.Default.PersonAdd, contentDescription = null) }
                        },
                    )
                }
            }
        },
        containerColor = Color.Transparent,
        contentWindowInsets = WindowInsets.navigationBars.union(WindowInsets.ime),
    ) { innerPadding ->
        val params = Modifier.fillMaxSize()
        // List states get ContentScreen with all three states and event sinks and the scaffold's
        // inner padding. Any other state gets BlockerScreen, padded only for the navigation bar,
        // with events going to the contacts model.
        when (val screenState = favoritesScreen.screenState) {
            is ListScreen -> {
                ContentScreen(
                    modifier = params.padding(innerPadding),
                    favoriteScreenState = screenState,
                    onFavoriteScreenEvent = model::obtainEvent,
                    contactsState = contactsScreen,
                    favoritesState = favoritesScreenState,
                    onContactsEvent = contactsViewModel::obtainEvent,
                    onFavoritesEvent = favoritesViewModel::obtainEvent,
                )
            }
            else -> {
                BlockerScreen(
                    modifier = params.navigationBarsPadding(),
                    state = screenState,
                    onEvent = contactsViewModel::obtainEvent,
                )
            }
        }
    }

    // Keyed on the model instance, so collection starts once and restarts only if a different
    // instance is supplied; unlisted contacts side effects are ignored.
    LaunchedEffect(contactsViewModel) {
        contactsViewModel.viewSideEffects.collect { sideEffect ->
            when (sideEffect) {
                is ContactsSideEffect.OpenDetails -> {
                    val id = sideEffect.id
                    onDetailsClick(id)
                }
                ContactsSideEffect.StartEnrichment -> {
                    // The enrichment callback always receives the fixed string "favorites".
                    onEnrichmentClick("favorites")
                }
                ContactsSideEffect.AddNewContact -> {
                    showAddContact = true
                }
                else -> Unit
            }
        }
    }
    LaunchedEffect(favoritesViewModel) {
        favoritesViewModel.viewSideEffects.collect { sideEffect ->
            when (sideEffect) {
                FavoritesSideEffect.AddFavoritesScreen -> {
                    // show() suspends until the animation ends, so it runs in a separate coroutine
                    // and the collector keeps receiving effects. The flag is set before show() so
                    // the sheet is composed when the animation starts.
                    coroutineScope.launch {
                        showAddFavoriteScreen = true
                        sheetState.show()
                    }
                }
                is FavoritesSideEffect.OpenDetails -> {
                    onDetailsClick(sideEffect.id)
                }
            }
        }
    }
}
