/*
 * Registers the app's shared providers, repositories, interactors and commanders as Koin
 * singletons. Each definition is built on first request, and Koin fills its constructor arguments
 * from other definitions in the container at that moment, so the order of declarations here does
 * not affect resolution. A `bind` makes the same instance available under its interface type,
 * which is how consumers ask for it. Nothing here is available until `providersModule` is loaded
 * into Koin.
 */
package com.milavio.di

import com.milavio.analytics.AnalyticsRepository
import com.milavio.data.common.ServerUrlProvider
import com.milavio.data.features.file_data.FileDataSource
import com.milavio.domain.features.app.AppRepository
import com.milavio.domain.features.app.ClientDataRepository
import com.milavio.domain.features.backups.BackupRepository
import com.milavio.domain.features.call_log.CallLogInteractor
import com.milavio.domain.features.call_log.CallLogRepository
import com.milavio.domain.features.contacts.ContactsInteractor
import com.milavio.domain.features.contacts.CountryCodeProvider
import com.milavio.domain.features.login.LoginInteractor
import com.milavio.domain.features.login.LoginRepository
import com.milavio.domain.features.notifications.NotificationsInteractor
import com.milavio.domain.features.notifications.NotificationsRepository
import com.milavio.domain.features.opt_in.OptInInteractor
import com.milavio.domain.features.phone_call.SystemActivitiesInteractor
import com.milavio.domain.features.rate.RateRepository
import com.milavio.domain.features.remote_config.RemoteConfigRepository
import com.milavio.domain.features.settings.SettingsRepository
import com.milavio.domain.features.settings.ThemeProvider
import com.milavio.domain.features.shared.LoginCommander
import com.milavio.domain.features.shared.SettingsCommander
import com.milavio.domain.features.shared.WebViewCommander
import com.milavio.domain.features.shared.WhatsNewCommander
import com.milavio.domain.features.shared.WhatsNewCommanderImpl
import com.milavio.domain.features.snackbar.SnackBarCommander
import com.milavio.domain.features.theme.ThemeInteractor
import com.milavio.domain.features.user.TokenProvider
import com.milavio.model.helpers.local.ContactListHelper
import com.milavio.model.local.repositories.FtsContactsRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.koin.core.module.Module
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * The public module hands its whole body to the extension below, so the definitions go into this
 * module's receiver.
 */
val providersModule = module {
    registerProviders()
}

private fun Module.registerProviders() {
    // With `bind`, one instance answers requests for both `TokenProviderImpl` and `TokenProvider`;
    // a second instance is never created.
    singleOf(::TokenProviderImpl) bind TokenProvider::class
    singleOf(::ServerUrlProviderImpl) bind ServerUrlProvider::class
    singleOf(::CountryCodeProviderImpl) bind CountryCodeProvider::class

    singleOf(::AnalyticsRepositoryImpl) bind AnalyticsRepository::class

    singleOf(::BackupRepositoryImpl) bind BackupRepository::class

    singleOf(::LoginCommanderImpl) bind LoginCommander::class

    singleOf(::WebViewCommanderImpl) bind WebViewCommander::class

    singleOf(::ThemeProviderImpl) bind ThemeProvider::class
    // Registered under its concrete class only, so it must be injected as `ThemeInteractor`, not
    // through an interface.
    singleOf(::ThemeInteractor)

    singleOf(::AppRepositoryImpl) bind AppRepository::class

    singleOf(::CallLogRepositoryImpl) bind CallLogRepository::class

    singleOf(::RemoteConfigRepositoryImpl) bind RemoteConfigRepository::class

    // These two have no `bind`, so only requests for the exact concrete types find them.
    singleOf(::FtsContactsRepository)
    singleOf(::ContactListHelper)
    singleOf(::ContactsInteractorImpl) bind ContactsInteractor::class

    singleOf(::CallLogInteractor)

    singleOf(::SystemActivitiesInteractor)

    singleOf(::NotificationsRepositoryImpl) bind NotificationsRepository::class
    singleOf(::NotificationsInteractorImpl) bind NotificationsInteractor::class

    singleOf(::FileDataSourceImpl) bind FileDataSource::class

    singleOf(::LoginRepositoryImpl) bind LoginRepository::class
    singleOf(::LoginInteractorImpl) bind LoginInteractor::class

    singleOf(::SettingsCommanderImpl) bind SettingsCommander::class
    singleOf(::SettingsRepositoryImpl) bind SettingsRepository::class
    singleOf(::RateRepositoryImpl) bind RateRepository::class

    // Uses an explicit lambda instead of `singleOf` because the second constructor argument is a
    // coroutine scope that no definition provides. `get()` resolves the first argument from its
    // inferred parameter type. `SupervisorJob` keeps one failed child coroutine from cancelling
    // the scope and its other children. Work launched there runs on `Dispatchers.IO`.
    single<SnackBarCommander> {
        SnackBarCommander(
            get(),
            CoroutineScope(SupervisorJob() + Dispatchers.IO)
        )
    }

    singleOf(::OptInInteractorImpl) bind OptInInteractor::class
    singleOf(::ClientDataRepositoryImpl) bind ClientDataRepository::class
    singleOf(::WhatsNewCommanderImpl) bind WhatsNewCommander::class
}
