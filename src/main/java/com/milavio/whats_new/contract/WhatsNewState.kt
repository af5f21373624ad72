/*
 * Holds the what's-new screen state. By default it has four fixed pages, and each page pairs a
 * numbered title and description string with an icon.
 */
package com.milavio.whats_new.contract

import com.milavio.whats_new.R

/**
 * The default list keeps numeric order, so indexes 0 to 3 map to strings 1 to 4. A caller can pass
 * a different list.
 */
data class WhatsNewState(
    val screens: List<InfoScreenInfo> = listOf(
        InfoScreenInfo(
            R.string.CoreResStringsWhatsNewTitle1, R.string.CoreResStringsWhatsNewDescription1,
            R.drawable.ic_brush_settings
        ),
        InfoScreenInfo(
            R.string.CoreResStringsWhatsNewTitle2, R.string.CoreResStringsWhatsNewDescription2,
            R.drawable.ic_palette
        ),
        InfoScreenInfo(
            R.string.CoreResStringsWhatsNewTitle3, R.string.CoreResStringsWhatsNewDescription3,
            R.drawable.ic_person_book
        ),
        InfoScreenInfo(
            R.string.CoreResStringsWhatsNewTitle4, R.string.CoreResStringsWhatsNewDescription4,
            R.drawable.ic_instant_mix
        )
    )
)
