/*
 * Lists the T9 letter sets the dialpad settings can name, plus NONE.
 */
package com.milavio.domain.features.settings.models

enum class T9Letters {
    NONE, ENGLISH, HEBREW, RUSSIAN, TURKISH, GREEK
}
