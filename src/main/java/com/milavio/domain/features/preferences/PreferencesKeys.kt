/*
 * Defines the string keys under which PreferencesInteractor stores each value through
 * PreferencesRepository. Each constant names one stored setting.
 */
package com.milavio.domain.features.preferences

object PreferencesKeys {
    /**
     * The string values, not the constant names, identify stored data, so changing a value leaves
     * anything already saved under the old string unread.
     */
    const val ON_TOP_BANNER_COUNT = "onTopBannerCount"
    const val CALLER_LOG_LAST_UPLOAD_DATE = "callerLogLastUploadDate"
    const val CALLER_LOG_PAGE_SIZE = "callerLogPageSize"
    const val MISSED_CALLS_NOTIFICATION_BANNER_COUNT = "missedCallNotificationBannerCount"
    const val HIDDEN_SUGGESTED = "hidden_suggested"
    const val BLOCKED_NUMBERS = "blocked_numbers"
    const val BLOCK_ANONYMOUS_CALLS = "block_anonymous_calls"
    const val BLOCK_SPAM_CALLS = "block_spam_calls"
    const val FAVORITES_ORDER = "favorites_order"
    const val USER = "user"
    const val PRIMARY_COLOR = "theme_color_pref"
    const val THEME_VARIANT = "theme_variant"
    const val THEME_GRADIENT = "theme_gradient"
    const val THEME_DARK_MODE = "theme_dark_mode"
    const val CALLER_POPUP_Y_POSITION = "caller_popup_y_position"
    const val IS_ENRICH_STARTED = "is_enrich_started"
    const val IS_CALLER_LOG_STARTED = "isCallerLogStarted"

    const val IS_CALLER_LOG_DAY_COMPLETE = "isCallerLogDayComplete"
    /**
     * PreferencesInteractor exposes this key as isCallerLogFirstStartCompleted.
     */
    const val IS_CALLER_LOG_MONTH_COMPLETE = "isCallerLogMonthComplete"

    const val LAST_USED_SCREEN_INDEX = "last_used_screen_index"
    const val WHATS_NEW_VERSION = "whats_new_version"
    const val WHATS_NEW_AVAILABLE = "whats_new_available"
    /**
     * Stores a terms version number as an Int, read by getLSMTos and written by setSMTos.
     */
    const val LSM_TOS = "terms_version"
    const val LSM_OPT_IN = "is_accept_lsm_opt_in"

    const val LAST_USED_CONTACT_SCREEN_INDEX = "last_used_contact_screen_index"
    const val ENRICH_BANNER_COUNT = "enrichBannerCount"
    const val IS_DB_MIGRATED = "isDBMigrated"
    const val LUSHA_OPT_IN = "is_accept_lusha_opt_in"
}
