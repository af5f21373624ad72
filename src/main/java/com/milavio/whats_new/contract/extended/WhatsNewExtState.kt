/*
 * Holds the extended what's-new state. By default it has six pages, and each page pairs a title
 * string with an image.
 */
package com.milavio.whats_new.contract.extended

import com.milavio.whats_new.R

/**
 * The default order is not numeric because title and image 3 come last. So index 2 holds title 4
 * and index 5 holds title 3, and each title number matches its image number.
 */
data class WhatsNewExtState(
    val screens: List<ScreenInfo> = listOf(
        ScreenInfo(
            R.string.CoreResStringsWhatsNewExTitle1,
            R.drawable.ic_1_know_who_calling
        ),
        ScreenInfo(
            R.string.CoreResStringsWhatsNewExTitle2,
            R.drawable.ic_2_protect
        ),
        ScreenInfo(
            R.string.CoreResStringsWhatsNewExTitle4,
            R.drawable.ic_4_enrichment
        ),
        ScreenInfo(
            R.string.CoreResStringsWhatsNewExTitle5,
            R.drawable.ic_5_lookup
        ),
        ScreenInfo(
            R.string.CoreResStringsWhatsNewExTitle6,
            R.drawable.ic_6_identify
        ),
        ScreenInfo(
            R.string.CoreResStringsWhatsNewExTitle3,
            R.drawable.ic_3_personalize
        )
    )
)
