package com.milavio.domain.features.settings

interface ThemeProvider {
    val primaryColor: Int
    val screenBackgroundColor: Int
    val headlineTextColor: Int
    val titleColor: Int
    val subtitleColor: Int
    val subtitleExtraColor: Int
}
