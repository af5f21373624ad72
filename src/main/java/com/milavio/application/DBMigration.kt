/*
 * Moves data once from Paper storage into newer stores: the opt-in flag goes to
 * PreferencesInteractor and the caller-ID cache map becomes CallerIdDAO rows. runMigration checks
 * a migrated flag, then runs the steps in order on an IO coroutine and sets the flag. Each step
 * catches and logs its own exceptions, so the flag is set even when a step fails. A Paper key is
 * deleted only after its data is written.
 */
package com.milavio.application

import com.milavio.data.features.caller_id.CallerIdDAO
import com.milavio.data.features.caller_id.models.CallerEntity
import com.milavio.domain.features.caller_id.models.Caller
import com.milavio.domain.features.preferences.PreferencesInteractor

import io.paperdb.Paper

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import timber.log.Timber

class DBMigration : CoroutineScope, KoinComponent {
    /**
     * Koin resolves these lazily on first access through the getters below, so no lookup happens
     * before runMigration runs.
     */
    private val lazyCallerIdDao = inject<CallerIdDAO>()
    private val lazyPreferences = inject<PreferencesInteractor>()

    private val callerIdDao get() = lazyCallerIdDao.value
    private val preferences get() = lazyPreferences.value

    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the scope.
     */
    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    private val job = scope.coroutineContext

    override val coroutineContext: CoroutineContext
        get() = job

    fun runMigration() {
        if (preferences.isDBMigrated) return

        launch(Dispatchers.IO) {
            migratePlaceholder()
            migrateOptInPreference()
            migrateCallerIdCache()
            preferences.isDBMigrated = true
        }
    }

    private fun migratePlaceholder() {
    }

    private fun migrateOptInPreference() {
        try {
            val optInValue = Paper.book().read("pref_opt_in", true)
            // Paper returns the default true when the key is absent, so a user with no stored
            // value ends up opted in.
            preferences.setLsmOptIn(optInValue!!)
            Paper.book().delete("pref_opt_in")
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    private fun migrateCallerIdCache() {
        try {
            val cache = Paper.book().read("cache_caller_id_map", HashMap<String, Caller>())
            if (cache!!.isNotEmpty()) {
                cache.entries.map {
                    callerIdDao.insertCaller(
                        CallerEntity(
                            phone = it.key,
                            name = it.value.name,
                            isSpam = it.value.isSpam,
                            isExistOnServer = it.value.isExistOnServer,
                            date = it.value.date
                        )
                    )
                }
            }
            Paper.book().delete("cache_caller_id_map")
        } catch (e: Exception) {
            Timber.e(e)
        }
    }
}
