/*
 * Wires the app's data and domain layers into one Koin module, registering every class as a single
 * shared instance. Koin builds each class from its constructor reference, filling its parameters
 * from other definitions in the graph. The app's SharedPreferences comes from the extension
 * function below, built from a Context that the graph must already provide. Where a `bind` clause
 * is present, the implementation is also exposed under its domain interface, so consumers can
 * depend on the interface alone.
 */
package com.milavio.data.di

import android.content.Context
import android.content.SharedPreferences
import com.milavio.data.features.age.AgeInteractor
import com.milavio.data.features.age.AgeRepository
import com.milavio.data.features.age.AgeSource
import com.milavio.data.features.block_numbers.BlockNumberRepositoryImpl
import com.milavio.data.features.block_numbers.BlockedCallRepositoryImpl
import com.milavio.data.features.call_log.CallLogSource
import com.milavio.data.features.caller_id.CallerIdRepositoryImpl
import com.milavio.data.features.caller_log.CallerLogRepositoryImpl
import com.milavio.data.features.contacts.ContactsRepositoryImpl
import com.milavio.data.features.contacts.ContactsSource
import com.milavio.data.features.contacts.FavoritesRepositoryImpl
import com.milavio.data.features.enrich.EnrichRepositoryImpl
import com.milavio.data.features.preferences.PreferencesRepositoryImpl
import com.milavio.data.features.user.UserRepositoryImpl
import com.milavio.domain.features.app.DefaultAppRepository
import com.milavio.domain.features.backups.BackupsInteractor
import com.milavio.domain.features.block_numbers.BlockNumberInteractor
import com.milavio.domain.features.block_numbers.BlockNumberRepository
import com.milavio.domain.features.block_numbers.BlockedCallInteractor
import com.milavio.domain.features.block_numbers.BlockedCallRepository
import com.milavio.domain.features.caller_id.CallerIdInteractor
import com.milavio.domain.features.caller_id.CallerIdRepository
import com.milavio.domain.features.caller_log.CallerLogInteractor
import com.milavio.domain.features.caller_log.CallerLogRepository
import com.milavio.domain.features.clipboard.ClipboardInteractor
import com.milavio.domain.features.clipboard.ClipboardInteractorImpl
import com.milavio.domain.features.contacts.ContactsRepository
import com.milavio.domain.features.contacts.FavoritesRepository
import com.milavio.domain.features.dialpad.DialPadToneInteractor
import com.milavio.domain.features.enrich.EnrichInteractor
import com.milavio.domain.features.enrich.EnrichRepository
import com.milavio.domain.features.observing.ObserverProvider
import com.milavio.domain.features.permissions.PermissionInteractor
import com.milavio.domain.features.permissions.PermissionProvider
import com.milavio.domain.features.preferences.PreferencesInteractor
import com.milavio.domain.features.preferences.PreferencesRepository
import com.milavio.domain.features.settings.LegacySettingsInteractor
import com.milavio.domain.features.settings.SettingsInteractor
import com.milavio.domain.features.user.UserInteractor
import com.milavio.domain.features.user.UserRepository
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * Koin resolves definitions when they are first requested, not in the order written, so the order
 * of these lines does not affect construction; a missing constructor dependency only fails when
 * that instance is first requested.
 */
val preferencesModule =
    module {

        // The extension's receiver is treated as a constructor parameter, so Koin passes in the
        // graph's Context. Every class that asks for SharedPreferences gets this one instance, a
        // private file named after the package; a second unqualified SharedPreferences definition
        // would clash with it.
        singleOf(Context::getAppSharedPreferences)

        // Preferences Feature
        singleOf(::PreferencesRepositoryImpl) bind PreferencesRepository::class
        // With no `bind` clause this instance can only be injected by its concrete type.
        singleOf(::PreferencesInteractor)
        singleOf(::LegacySettingsInteractor)

        // Contacts Feature
        singleOf(::ContactsSource)
        singleOf(::CallLogSource)
        // `bind` makes the same single instance answer requests for both ContactsRepositoryImpl
        // and ContactsRepository.
        singleOf(::ContactsRepositoryImpl) bind ContactsRepository::class
        singleOf(::FavoritesRepositoryImpl) bind FavoritesRepository::class

        // Enrich Feature
        singleOf(::EnrichInteractor)
        singleOf(::EnrichRepositoryImpl) bind EnrichRepository::class

        // As a single, one UserRepositoryImpl instance and any state it holds are shared by every
        // class that injects UserRepository.
        singleOf(::UserRepositoryImpl) bind UserRepository::class
        singleOf(::CallerLogRepositoryImpl) bind CallerLogRepository::class
        singleOf(::UserInteractor)
        singleOf(::BackupsInteractor)

        singleOf(::CallerLogInteractor)
        singleOf(::CallerIdRepositoryImpl) bind CallerIdRepository::class
        singleOf(::CallerIdInteractor)
        singleOf(::SettingsInteractor)

        // Block Numbers Feature
        singleOf(::BlockNumberRepositoryImpl) bind BlockNumberRepository::class
        singleOf(::BlockNumberInteractor)

        // Blocked Call Feature
        singleOf(::BlockedCallRepositoryImpl) bind BlockedCallRepository::class
        singleOf(::BlockedCallInteractor)

        // App Repository Feature
        singleOf(::DefaultAppRepository)

        singleOf(::PermissionProvider)

        // The implementation lives in the domain package but is registered like the data
        // repositories, so consumers should inject ClipboardInteractor rather than the concrete
        // class.
        singleOf(::ClipboardInteractorImpl) bind ClipboardInteractor::class

        singleOf(::ObserverProvider)
        singleOf(::DialPadToneInteractor)
        singleOf(::PermissionInteractor)

        // These three are registered only under their concrete types, so each must be injected by
        // class name.
        singleOf(::AgeSource)
        singleOf(::AgeRepository)
        singleOf(::AgeInteractor)
    }

/**
 * get default shared preference which is used for storing shared preference
 */
internal fun Context.getAppSharedPreferences(): SharedPreferences =
    this.getSharedPreferences(this.packageName, Context.MODE_PRIVATE)
