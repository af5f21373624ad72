/*
 * Three composables let the user pick a phone number from contacts, from a typed entry or from
 * recent calls, and each passes the picked string to its onChoose callback. The contact and recent
 * pickers get a view model from Koin set up for choosing. They draw its state and send UI events
 * back through obtainEvent. A LaunchedEffect collects the model's side effects and forwards chosen
 * numbers. The typed-entry picker hands its callback straight to AddDialedNumber.
 */
package com.milavio.dialer.ui.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.milavio.favorite.contract.contacts.ContactPurpose
import com.milavio.favorite.contract.contacts.ContactsMode
import com.milavio.favorite.contract.contacts.ContactsSideEffect
import com.milavio.favorite.contract.contacts.ContactsState
import com.milavio.favorite.di.ContactVMPurpose
import com.milavio.favorite.ui.viewmodels.ContactsViewModel
import com.milavio.favorite.ui.widgets.ContactsScreen
import com.milavio.favorite.ui.widgets.EditContactSearchBar
import com.milavio.recent.contract.RecentPurpose
import com.milavio.recent.contract.RecentScreenState
import com.milavio.recent.contract.RecentSideEffect
import com.milavio.recent.ui.viewmodel.RecentViewModel
import com.milavio.recent.ui.widgets.RecentScreen
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named

/** entry composables for choosing a number */

// choose contact; shows search bar and contacts on the ui
@Composable
fun ChooseContact(
  modifier: Modifier = Modifier,
  model: ContactsViewModel = koinViewModel(
    qualifier = named(ContactVMPurpose.SELECT),
    parameters = {
      parametersOf(
        ContactsState(
          mode = ContactsMode.EditMode(),
          purpose = ContactPurpose.Choose()
        )
      )
    }
  ),
  onChoose: (String) -> Unit = {},
) {
  // Reading value here makes this composable recompose whenever the view state changes.
  val modelState = model.viewState.collectAsStateWithLifecycle().value

  // The box draws its content only while the mode is EditMode, and stays empty in any other mode.
  Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
    (modelState.mode as? ContactsMode.EditMode)?.let { mode ->
      val colorScheme = MaterialTheme.colorScheme
      // Primary and the lowest surface container are remapped to error colors for ContactsScreen,
      // while colorScheme above keeps the unchanged scheme, which is passed in separately as
      // scheme.
      val theme = MaterialTheme
        .colorScheme
        .copy(
          primary = MaterialTheme.colorScheme.error,
          onPrimary = Color.White,
          surfaceContainerLowest = MaterialTheme.colorScheme.errorContainer,
        )

      Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // The search bar draws from the EditMode state and sends its events to the same model as
        // the list below it.
        EditContactSearchBar(
          modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(bottom = 16.dp),
          state = mode,
          obtainEvent = { model.obtainEvent(it) },
        )

        // Only ContactsScreen is wrapped in the remapped theme, so the search bar keeps the outer
        // colors.
        MaterialTheme(colorScheme = theme, typography = MaterialTheme.typography) {
          ContactsScreen(
            state = modelState,
            scheme = colorScheme,
            obtainEvent = { model.obtainEvent(it) },
          )
        }
      }
    }
  }

  // Keyed on model, so collection restarts only when a different model instance is supplied, and
  // it runs only while this composable is in composition.
  LaunchedEffect(key1 = model) {
    model.viewSideEffects.collect { effect ->
      if (effect is ContactsSideEffect.ChooseContact) {
        // A single phone wins over the list. For example, phone null with phones [a, b] yields a's
        // value.
        val number = effect.phone ?: effect.phones?.first()?.value

        // When no number is found, onChoose is not called.
        number?.let(onChoose)
      }
    }
  }
}

// choose number
@Composable
fun ChooseNumber(modifier: Modifier = Modifier, onChoose: (String) -> Unit = {}) {
  // The dialed number is reported through onChoose unchanged.
  AddDialedNumber(
    modifier = modifier,
    dial = onChoose,
  )
}

// choose recent; shows recent list on the ui
@Composable
fun ChooseRecent(
  modifier: Modifier = Modifier,
  model: RecentViewModel = koinViewModel(parameters = { parametersOf(RecentPurpose.Choose) }),
  onChoose: (String) -> Unit = {}
) {
  val viewState by model.viewState.collectAsStateWithLifecycle()

  // Only the content state is drawn. Other screen states show nothing.
  if (viewState.screenState is RecentScreenState.RecentContent) {
    // An explicit cast is needed because viewState is a delegated property, so Kotlin cannot
    // smart-cast it after the check above.
    RecentScreen(
      modifier = modifier,
      state = viewState.screenState as RecentScreenState.RecentContent,
      obtainEvent = { model.obtainEvent(it) },
    )
  }

  // Same pattern as ChooseContact: one collector per model instance, active while in composition.
  LaunchedEffect(key1 = model) {
    model.viewSideEffects.collect { effect ->
      if (effect is RecentSideEffect.ChooseNumber) {
        onChoose(effect.number)
      }
    }
  }
}
