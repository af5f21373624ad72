package com.milavio.core.design_system.icon

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlin.reflect.full.memberProperties

/** A list of all [ImageVector] icons properties and their names. */
val iconList: List<Pair<String, ImageVector>> =
    AppIcons::class.memberProperties
        .filter {
            // Keeps only properties whose declared type is ImageVector, so values of other types
            // in AppIcons are skipped. The getter gets the AppIcons object as its receiver.
            it.returnType.classifier == ImageVector::class
        }
        .map { prop -> prop.name to prop.getter.call(AppIcons) as ImageVector }

/** A preview of all [ImageVector] icons in [AppIcons]. */
@Preview
@Composable
fun AutoIconGridPreview() {
    // Sorting by name keeps the preview order independent of the order reflection returns
    // properties in.
    val icons = iconList.sortedBy { it.first }

    // Adaptive fits as many columns of at least 96dp as the width allows.
    LazyVerticalGrid(
        columns = GridCells.Adaptive(96.dp),
        modifier = Modifier
            .padding(16.dp)
            .background(Color.White),
        contentPadding = PaddingValues(8.dp),
        content = { populateGrid(icons, this) },
    )
}

private fun populateGrid(list: List<Pair<String, ImageVector>>, scope: LazyGridScope) {
    scope.items(list) { (name, icon) ->
        Column(
            modifier = Modifier.padding(8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The property name is the content description, so every icon carries its label.
            Icon(
                imageVector = icon,
                contentDescription = name,
                modifier = Modifier.size(32.dp)
            )
            Text(
                text = name,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}
