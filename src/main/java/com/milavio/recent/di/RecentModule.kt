/*
 * Registers a Koin definition that builds a RecentViewModel from eight container-resolved
 * dependencies plus a RecentPurpose the caller supplies. It is a factory, so each injection
 * creates a new instance rather than sharing one across screens.
 */
package com.milavio.recent.di

import com.milavio.analytics.AnalyticsProvider
import com.milavio.domain.features.block_numbers.BlockNumberInteractor
import com.milavio.domain.features.call_log.CallLogInteractor
import com.milavio.domain.features.caller_id.CallerIdInteractor
import com.milavio.domain.features.contacts.ContactsInteractor
import com.milavio.domain.features.phone_call.SystemActivitiesInteractor
import com.milavio.domain.features.preferences.PreferencesRepository
import com.milavio.domain.features.theme.ThemeInteractor
import com.milavio.recent.contract.RecentPurpose
import com.milavio.recent.ui.viewmodel.RecentViewModel
import org.koin.core.module.Module
import org.koin.dsl.module

val recentModule: Module = module {
    // The purpose is read from the injection parameters, so callers must pass it with
    // parametersOf. Resolving this definition without a parameter fails when the lambda
    // destructures it.
    factory { (purpose: RecentPurpose) ->
        RecentViewModel(
            callLogInteractor = get<CallLogInteractor>(),
            callerIdInteractor = get<CallerIdInteractor>(),
            contactsInteractor = get<ContactsInteractor>(),
            blockNumberInteractor = get<BlockNumberInteractor>(),
            systemActivitiesInteractor = get<SystemActivitiesInteractor>(),
            themeInteractor = get<ThemeInteractor>(),
            preferencesRepository = get<PreferencesRepository>(),
            analyticsProvider = get<AnalyticsProvider>(),
            purpose = purpose,
        )
    }
}
