package com.milavio.core.design_system.component

import androidx.compose.runtime.Composable

internal object ChipComposables {
    val lambda_1 = @Composable { ChipLambda1.render() }

    val lambda_2 = @Composable { ChipLambda2.render() }

    val lambda_3 = @Composable { ChipLambda3.render() }

    /**
     * lambda_4 renders ChipBackgroundContent, which itself nests lambda_3 as content.
     */
    val lambda_4 = @Composable { ChipBackgroundContent.render() }
}
