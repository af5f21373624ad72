package com.milavio.core.design_system.component

import androidx.compose.runtime.Composable

/**
 * lambda_3 and lambda_6 render toggles that take lambda_1, lambda_2, lambda_4 and lambda_5 as
 * icons.
 */
internal object IconButtonComposables {
    val lambda_1 = @Composable { IconButtonBookmarkBorderIcon.render() }

    val lambda_2 = @Composable { IconButtonBookmarkIcon.render() }

    val lambda_3 = @Composable { IconButtonToggleOnContent.render() }

    val lambda_4 = @Composable { IconButtonBorderIconAlt.render() }

    val lambda_5 = @Composable { IconButtonBookmarkIconAlt.render() }

    val lambda_6 = @Composable { IconButtonToggleOffContent.render() }
}
