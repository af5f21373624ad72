/*
 * Selectable group entry: title and description string resource ids, their format arguments, and a
 * checked flag.
 */
package com.milavio.core.design_system.model

import androidx.annotation.StringRes

data class GroupInfo(

    val id: Int = -1,

    @StringRes
    val title: Int,

    @StringRes
    val description: Int,

    val checked: Boolean = false,

    val titleArgs: List<Any> = listOf(),

    val descriptionArgs: List<Any> = listOf(),
)
