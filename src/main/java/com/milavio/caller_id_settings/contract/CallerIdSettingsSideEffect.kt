/*
 * Marker type for one-off effects of the settings screen, declaring no members.
 */
package com.milavio.caller_id_settings.contract

sealed interface CallerIdSettingsSideEffect
