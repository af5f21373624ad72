/*
 * Base for the style menu items, adding a checked flag to BaseItem.
 */
package com.milavio.style.menuitems

import com.milavio.core.design_system.model.BaseItem

abstract class StyleItem(
    open val isChecked: Boolean = false,
) : BaseItem()
