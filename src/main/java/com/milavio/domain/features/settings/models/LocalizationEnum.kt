/*
 * Enumerates the selectable app languages, used as the type of LocalizationItem.
 */
package com.milavio.domain.features.settings.models

enum class LocalizationEnum {
    ARABIC, CHINESE_SIMPLIFIED, CHINESE_TRADITIONAL, GERMAN, DUTCH, ENGLISH, FRENCH, HEBREW, ITALIAN, JAPANESE, KOREAN, PORTUGUESE, RUSSIAN, SPANISH, TURKISH, INDIAN
}
