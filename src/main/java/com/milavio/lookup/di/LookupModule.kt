/*
 * Registers the lookup view models with Koin, resolving dependencies from the container and taking
 * values supplied by the caller.
 */
package com.milavio.lookup.di

import androidx.lifecycle.SavedStateHandle
import com.milavio.lookup.ui.viewmodels.LookupViewModel
import com.milavio.lookup.ui.viewmodels.MoreDetailsViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val lookupModule = module {

    // Callers must pass a non-empty list because only its first SavedStateHandle is used, and
    // first() throws on an empty list.
    viewModel { (params: List<SavedStateHandle>) ->
        LookupViewModel(
            savedStateHandle = params.first(),
            contactsInteractor = get(),
            callerIdInteractor = get(),
            clipboardInteractor = get(),
            callLogRepository = get(),
            snackBarCommander = get(),
            systemActivitiesInteractor = get(),
        )
    }

    // The query parameter is handed on unchanged as phoneNumber.
    viewModel { (query: String) ->
        MoreDetailsViewModel(
            contactsInteractor = get(),
            themeInteractor = get(),
            phoneNumber = query
        )
    }

}
