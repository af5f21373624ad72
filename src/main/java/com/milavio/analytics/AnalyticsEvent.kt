/*
 * Gathers the string names of analytics events as compile-time constants, grouped into nested
 * objects by app area so callers write paths such as AnalyticsEvent.Login.LOGIN. Each value is a
 * lowercase snake_case name. Every value here is distinct, so events stay apart when
 * AnalyticsProvider compares consecutive events by name and params.
 */
package com.milavio.analytics

/**
 * Each const val is inlined into its callers at compile time, so a changed value reaches only code
 * that is compiled again.
 */
object AnalyticsEvent {
    // Anonymous login
    object AnonymousLogin {
        /**
         * The string value is the event name, not the constant's name: renaming a constant leaves
         * events unchanged, while editing a string changes the name passed to the repository.
         */
        const val ANONYMOUS_LOGIN_COMPLETED = "anonymous_login_completed"
        const val ANONYMOUS_LOGIN_FAILED = "anonymous_login_failed"
        const val ANONYMOUS_BACKUP_COMPLETED = "anonymous_backup_completed"
        const val ANONYMOUS_LOGIN_STARTED = "anonymous_login_started"
        const val ANONYMOUS_BACKUP_STARTED = "anonymous_backup_started"
    }


    // Full backup flow
    object Backup {
        const val FULL_BACKUP_CLICK = "full_backup_click"
        const val BACKUP_SUMMARY_ACTION = "backup_summary_action"
        const val BACKUP_UPLOADED_SUCCESSFULLY = "backup_uploaded_successfully"
    }

    // Login
    object Login {
        const val LOGIN_REVEALED = "login_revealed"
        const val LOGIN = "login"
        /**
         * This sits in Login, but its value starts with caller_id_, so a search by that prefix for
         * caller id events also finds it.
         */
        const val CALLER_ID_CARD_LOGIN = "caller_id_card_login"
    }

    // Onboarding
    object Onboarding {
        /**
         * This value spells on_boarding with an extra underscore, unlike ONBOARDING_STARTED below,
         * so a text search for one spelling misses the other.
         */
        const val ON_BOARDING_USER_ACTION = "on_boarding_user_action"
        const val ONBOARDING_STARTED = "onboarding_started"
    }

    // Lusha
    object Enrich {
        /**
         * In this group the constant names often differ from their values, and all the values
         * share one prefix, so match recorded events by the string, not the constant name.
         */
        const val SERVER_FOUND_RESULT = "lusha_enrichment_found_results"
        const val USER_APPLIED_RESULT = "lusha_enrichment_applied"
        const val LUSHA_OPT_IN_VISIBLE = "lusha_tos_in_app_visible"
        const val LUSHA_OPT_IN_ACCEPTED = "lusha_tos_in_app_accept"
        const val ONBOARDING_VISIBLE = "lusha_tos_onboarding_visible"
        const val ONBOARDING_ACCEPTED = "lusha_tos_onboarding_accept"
    }

    // Contact details
    object ContactDetails {
        const val CONTACT_DETAILS_SCREEN_USER_ACTION = "contact_details_user_action"
    }

    // Call Details
    object CallDetails {
        const val CALL_DETAILS_SCREEN_USER_ACTION = "call_details_user_action"
    }

    // Email Promoting
    object MailBookPromo {
        const val MAILBOOK_DIALOG_TRY_NOW_CLICKED = "mailbook_dialog_try_now_clicked"
        const val MAILBOOK_DIALOG_NO_THANKS_CLICKED = "mailbook_dialog_no_thanks_clicked"
    }

    // Caller id
    object CallerId {
        const val CALLER_ID_VIEW_CALL_END_ACTION = "caller_id_view_call_end_action"
        /**
         * The name says clipboard, but the value says copy_number.
         */
        const val CALLER_ID_VIEW_COPY_CLIPBOARD_ACTION = "caller_id_view_copy_number_action"
        const val CALLER_ID_VIEW_MISSED_CALL_ACTION = "caller_id_view_missed_call_action"
        const val CALLER_ID_VIEW_TURN_ON_ACTION = "caller_id_view_turn_on_action"
        const val CALLER_ID_SHOULD_APPEAR = "caller_id_should_appear"
        const val CALLER_ID_APPEARED = "caller_id_appeared"
        const val CALLER_ID_LOGIN_NOTIFICATION_POSTED = "caller_id_login_notification_posted"
        const val CALLER_ID_LOGIN_NOTIFICATION_CLICK = "caller_id_login_notification_click"
        /**
         * Both CALL_LOG_CARD constants leave out the caller_id_ prefix that their values carry.
         */
        const val CALL_LOG_CARD_APPEAR = "caller_id_call_log_card_appear"
        const val CALL_LOG_CARD_CLICKED = "caller_id_call_log_card_clicked"
    }

    object GroupAction {
        const val GROUP_ACTION_CLICK = "group_action_click"
    }

    // Filters
    object Filters {
        const val FILTER_CLICK = "filter_click"
    }

    object CallLog {
        const val CALL_LOG_LOGS_COUNT = "call_log_logs_count"
    }

    object Dialer {
        const val FAVORITE_SCREEN_CLICK = "favorite_screen_click"
        const val DIALING_EVENT = "dialing_event"
    }

    object AccountScreen {
        const val ACCOUNT_SCREEN_REVEALED_WITH_OPT_IN = "account_screen_revealed_with_opt_in"
        const val ACCOUNT_SCREEN_OPT_OUT_CLICK = "account_screen_opt_out_click"
        const val ACCOUNT_SCREEN_OPT_OUT_COMPLETED = "account_screen_opt_out_completed"
    }

    // Rate dialog
    object RateDialog {
        const val LOVE_DIALOG_CLICK = "love_dialog_click"
        const val FACE_DIALOG_CLICK = "face_dialog_click"
    }

    // Tools
    object Tools {
        const val TOOLS_SCREEN_CLICK = "tools_screen_click"
        const val TOOL_TRIGGERED = "tool_triggered"
    }

    // Device
    object Device {
        const val DEVICE_NO_ACCOUNTS = "device_without_accounts"
        const val DEVICE_IS_ROOTED = "device_is_rooted"
        const val DEVICE_IS_EMULATOR = "device_is_emulator"
    }

    // Errors analytics
    object Errors {
        /**
         * Error events are grouped here rather than beside their features; for example, the failed
         * backup upload is here, while the successful upload is in Backup.
         */
        const val REGISTER_ERROR = "register_error"
        const val LOGIN_ERROR = "login_error"
        const val ERROR_UPLOAD_BACKUP_FAIL = "error_upload_backup_fail"
        const val ERROR_INCREASE_SCORE_FAIL = "error_increase_score_fail"
    }

    object Settings {
        const val MORE_APPS_CLICK = "more_apps_click"
        const val THEME_COLOR_CHANGED = "theme_color_changed"
    }
}
