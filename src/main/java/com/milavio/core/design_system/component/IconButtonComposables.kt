package com.milavio.core.design_system.component

import androidx.compose.runtime.Composable

/**
 * toggleOnContent and toggleOffContent render toggles that take bookmarkBorderIcon, bookmarkIcon,
 * borderIconAlt and bookmarkIconAlt as icons.
 */
internal object IconButtonComposables {
    val bookmarkBorderIcon = @Composable { IconButtonBookmarkBorderIcon.render() }

    val bookmarkIcon = @Composable { IconButtonBookmarkIcon.render() }

    val toggleOnContent = @Composable { IconButtonToggleOnContent.render() }

    val borderIconAlt = @Composable { IconButtonBorderIconAlt.render() }

    val bookmarkIconAlt = @Composable { IconButtonBookmarkIconAlt.render() }

    val toggleOffContent = @Composable { IconButtonToggleOffContent.render() }
}
