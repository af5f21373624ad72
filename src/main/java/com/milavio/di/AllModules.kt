package com.milavio.di

import com.milavio.about.di.aboutModule
import com.milavio.account.di.accountSettingsModule
import com.milavio.analytics.di.analyticsModule
import com.milavio.caller_id_popup.call_summary.di.callSummaryModule
import com.milavio.caller_id_settings.di.callerIdSettingsModule
import com.milavio.contact_details.di.contactDetailsModule
import com.milavio.contact_list.di.contactListModule
import com.milavio.dialer.di.dialerModule
import com.milavio.dialer.di.systemModule
import com.milavio.dialer_settings.di.dialerSettingsModule
import com.milavio.dialpad.di.dialPadModule
import com.milavio.display_language.di.displayLanguageModule
import com.milavio.enrichment.banner.di.enrichmentBannerModule
import com.milavio.enrichment.process.di.enrichProcessModule
import com.milavio.favorite.di.contactsModule
import com.milavio.favorite_click.di.favoriteClickModule
import com.milavio.feature.debugger.DebuggerInitializerImpl
import com.milavio.login.di.loginModule
import com.milavio.lookup.di.lookupModule
import com.milavio.main_app.di.mainAppModule
import com.milavio.missing_permissions.di.missingPermissionsModule
import com.milavio.more.di.moreModule
import com.milavio.navigation.MainAppRouter
import com.milavio.notifications.di.notificationsModule
import com.milavio.onboarding.di.onboardingModule
import com.milavio.profile.di.profileModule
import com.milavio.protect.di.protectModule
import com.milavio.recent.di.recentModule
import com.milavio.settings.di.settingsModule
import com.milavio.startup.di.startupModule
import com.milavio.style.di.styleModule
import com.milavio.support.di.supportModule
import com.milavio.utils.DebuggerInitializer
import com.milavio.webviewer.di.webViewerModule
import com.milavio.whats_new.di.whatsNewModule
import org.koin.core.module.Module
import org.koin.dsl.module

/** Definitions that no feature module declares. */
private val appModule = module {
    single { MainAppRouter() }
    single<DebuggerInitializer> { DebuggerInitializerImpl() }
}

/** Every Koin module of the app, as SimplerApplication starts them. */
fun getAllModules(): List<Module> = dataModules + listOf(
    appModule, providersModule, analyticsModule, mainAppModule, contactsModule, recentModule,
    lookupModule, dialPadModule, protectModule, moreModule, settingsModule, accountSettingsModule,
    aboutModule, supportModule, startupModule, favoriteClickModule, styleModule, callerIdSettingsModule,
    dialerSettingsModule, contactListModule, displayLanguageModule, notificationsModule,
    contactDetailsModule, profileModule, loginModule, onboardingModule, whatsNewModule, webViewerModule,
    enrichmentBannerModule, enrichProcessModule, callSummaryModule, dialerModule, systemModule,
    missingPermissionsModule,
)
