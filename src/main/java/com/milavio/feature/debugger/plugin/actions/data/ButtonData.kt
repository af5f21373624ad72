package com.milavio.feature.debugger.plugin.actions.data

data class ButtonData(val name: String, val onClick: () -> Unit)
