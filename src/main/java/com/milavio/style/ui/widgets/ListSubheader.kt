package com.milavio.style.ui.widgets

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.milavio.core.design_system.lists.GroupHeader

@Composable
fun ListSubheader(@StringRes text: Int) = GroupHeader(stringResource(text), Modifier.fillMaxWidth())
