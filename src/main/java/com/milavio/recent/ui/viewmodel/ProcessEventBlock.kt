package com.milavio.recent.ui.viewmodel

internal suspend fun RecentViewModel.processEventBlock() {
    // Intentionally does nothing.
}
