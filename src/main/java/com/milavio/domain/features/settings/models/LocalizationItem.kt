/*
 * Describes one language option; every field except the flag resource ID is nullable.
 */
package com.milavio.domain.features.settings.models

class LocalizationItem(val name: String?, val type: LocalizationEnum?, val code: String?, val flagResId: Int) {}
