/*
 * Shows a contact search bar whose collapsed and full-screen expanded forms share one
 * SearchBarState, so expanding or collapsing either one switches between them. Both forms are
 * driven by a single search-qualified ContactsViewModel obtained from Koin. The collapsed field
 * sends submitted text as OnSearch events, and the expanded form renders the view model's mode and
 * results while forwarding user events back to it. OpenDetails side effects collapse the bar and
 * pass the contact id to the caller.
 */
package com.milavio.favorite.ui.widgets

import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.material3.ExpandedFullScreenSearchBar
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SearchBar
import androidx.compose.material3.SearchBarDefaults
import androidx.compose.material3.SearchBarValue
import androidx.compose.material3.rememberSearchBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.milavio.core.design_system.theme.SearchBarTheme
import com.milavio.favorite.contract.contacts.ContactList
import com.milavio.favorite.contract.contacts.ContactPurpose
import com.milavio.favorite.contract.contacts.ContactsEvent
import com.milavio.favorite.contract.contacts.ContactsMode
import com.milavio.favorite.contract.contacts.ContactsSideEffect
import com.milavio.favorite.contract.contacts.ContactsState
import com.milavio.favorite.di.ContactVMPurpose
import com.milavio.favorite.ui.viewmodels.ContactsViewModel
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named

@Composable
fun ContactsSearchBar(
    modifier: Modifier = Modifier,
    leadingContent: @Composable (() -> Unit)? = null,
    trailingContent: @Composable (() -> Unit)? = null,
    onContactDetailsClick: (Long) -> Unit = {},
) {
    val searchBarState = rememberSearchBarState(initialValue = SearchBarValue.Collapsed)
    val textFieldState = rememberTextFieldState("")
    val scope = rememberCoroutineScope()
    val focusRequester = remember { FocusRequester() }

    // The SEARCH qualifier selects the search variant of the view model, and the parameters give
    // it a starting state with an empty Searched query and Search purpose; they only matter when
    // Koin creates a new instance.
    val searchViewModel = koinViewModel<ContactsViewModel>(
        qualifier = named(ContactVMPurpose.SEARCH),
    ) { parametersOf(ContactsState(mode = ContactsMode.NormalMode(contactList = ContactList.Searched(query = "")), purpose = ContactPurpose.Search())) }
    val searchState by searchViewModel.viewState.collectAsStateWithLifecycle()

    // Holds the SearchBarValue itself rather than a Boolean, so it serves as the key that restarts
    // the focus effect on every change.
    val expanded = searchBarState.currentValue

    SearchBarTheme {
        // Invisible focus target used to take focus away from the collapsed input field
        Box(modifier = Modifier
            .focusRequester(focusRequester)
            .focusable()
        )

        SearchBar(
            state = searchBarState,
            inputField = {
                SearchBarDefaults.InputField(
                    textFieldState = textFieldState,
                    searchBarState = searchBarState,
                    onSearch = {
                        searchViewModel.obtainEvent(ContactsEvent.OnSearch(it))
                    },
                    placeholder = { },
                    leadingIcon = { },
                    trailingIcon = {
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top) {
                            // Both caller slots go into the trailing icon row, leading content
                            // first, while the field's own leadingIcon stays empty.
                            leadingContent?.invoke()
                            trailingContent?.invoke()
                        }
                    },
                    shape = RectangleShape,
                )
            },
            modifier = modifier,
            shape = RoundedCornerShape(20.dp),
        )
    }

    // This reruns on each transition but only acts on Expanded, moving focus to the invisible box.
    LaunchedEffect(expanded) {
        if (searchBarState.currentValue == SearchBarValue.Expanded)
            focusRequester.requestFocus()
    }

    // The expanded bar uses a separate ExpandedSearchField that is built from the view model's
    // mode instead of textFieldState, so text typed while collapsed is not carried over.
    ExpandedFullScreenSearchBar(
        state = searchBarState,
        inputField = {
            val mode = searchState.mode
            ExpandedSearchField(
                stateMode = mode,
                obtainEvent = {
                    searchViewModel.obtainEvent(it)
                },
                onBackClick = {
                    scope.launch { searchBarState.animateToCollapsed() }
                }
            )
        },
        colors = SearchBarDefaults.colors(
            containerColor = MaterialTheme.colorScheme.background,
            dividerColor = Color.Transparent,
        ),
        tonalElevation = 5.dp,
    ) {
        // This collects the same viewState flow as searchState, scoped to the expanded content.
        val state by searchViewModel.viewState.collectAsStateWithLifecycle()
        SearchResultsScreen(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp),
            state = state,
            obtainEvent = searchViewModel::obtainEvent
        )

        // Keyed on the view model instance, so side-effect collection starts once per instance
        // while the expanded content is composed; every effect other than OpenDetails is ignored.
        LaunchedEffect(searchViewModel) {
            searchViewModel.viewSideEffects.collect { effect ->
                when (effect) {
                    is ContactsSideEffect.OpenDetails -> {
                        // The collapse is launched in the outer scope so it keeps running after
                        // this content leaves composition, and the id is passed to the callback
                        // right away without waiting for the animation to finish.
                        scope.launch { searchBarState.animateToCollapsed() }
                        onContactDetailsClick(effect.id)

                    }
                    else -> Unit
                }
            }
        }
    }
}
