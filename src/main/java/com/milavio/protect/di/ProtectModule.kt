/*
 * Declares a Koin module that tells the container how to build the protect section's three view
 * models. Each viewModel block is a factory that runs when a screen requests that view model. It
 * pulls every constructor argument from the container by type with get, so whichever modules
 * provide these interactors, the repository and the permission provider must be loaded alongside
 * this one, or resolution fails.
 */
package com.milavio.protect.di

import com.milavio.domain.features.block_numbers.BlockNumberInteractor
import com.milavio.domain.features.block_numbers.BlockedCallInteractor
import com.milavio.domain.features.caller_id.CallerIdInteractor
import com.milavio.domain.features.contacts.ContactsInteractor
import com.milavio.domain.features.contacts.ContactsRepository
import com.milavio.domain.features.permissions.PermissionProvider
import com.milavio.domain.features.preferences.PreferencesInteractor
import com.milavio.domain.features.shared.LoginCommander
import com.milavio.domain.features.theme.ThemeInteractor
import com.milavio.domain.features.user.UserInteractor
import com.milavio.protect.ui.viewmodels.AddBlockedSheetViewModel
import com.milavio.protect.ui.viewmodels.BlockedLogViewModel
import com.milavio.protect.ui.viewmodels.ProtectViewModel
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

val protectModule =
    module {
        viewModel {
            // Arguments are positional, so these get calls must keep the same order as the
            // constructor's parameters.
            ProtectViewModel(
                get<BlockNumberInteractor>(),
                get<BlockedCallInteractor>(),
                get<PreferencesInteractor>(),
                get<UserInteractor>(),
                get<LoginCommander>(),
                get<CallerIdInteractor>(),
                get<ThemeInteractor>(),
            )
        }
        viewModel {
            AddBlockedSheetViewModel(
                get<ContactsInteractor>(),
                get<BlockNumberInteractor>(),
            )
        }
        viewModel {
            // Receives ContactsRepository directly, while AddBlockedSheetViewModel goes through
            // ContactsInteractor.
            BlockedLogViewModel(
                get<ContactsRepository>(),
                get<BlockedCallInteractor>(),
                get<PermissionProvider>(),
                get<ThemeInteractor>(),
            )
        }
    }
