/*
 * Exposes a drawable resource ID through one shared object property.
 */
package com.milavio.core.design_system.icon

import com.milavio.core.design_system.R

object AppResIcons {
    /**
     * Holds an Int resource ID, not a loaded drawable.
     */
    val enrichment = R.drawable.ic_enrichment
}
