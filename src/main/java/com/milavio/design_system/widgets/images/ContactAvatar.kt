package com.milavio.design_system.widgets.images

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.util.Locale

@Composable
fun ContactAvatar(displayName: String) {
    // The 21dp corner radius is half of the 42dp size, so the grey background is drawn as a
    // circle.
    Box(
        modifier = Modifier
            .size(42.dp)
            .background(Color.Gray, shape = RoundedCornerShape(21.dp))
        ,
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = getInitials(displayName),
            color = Color.White,
            fontSize = 14.sp
        )
    }
}

private fun getInitials(name: String?): String {
    if (name.isNullOrEmpty()) {
        return "#"
    }

    // Splitting on runs of whitespace gives an empty first part when the name has leading spaces.
    // dropLastWhile removes the empty parts left by trailing spaces.
    val parts = name.split("\\s+".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
    // A name of only whitespace splits into nothing but empty parts, so the avatar shows "#".
    if (parts.size == 0) return "#"

    // Get the first character of the first name part
    val firstNameInitial = if (parts[0].isNotEmpty()) parts[0][0] else '#'

    // A single part gives one letter, for example "anna" shows "A".
    if (parts.size == 1) {
        // Only one name part
        return if (firstNameInitial.isLetter()) firstNameInitial.toString().uppercase(Locale.ROOT) else "#"
    }

    // Get the first character of the last name part
    val lastNamePart = parts[parts.size - 1]
    val lastNameInitial = if (lastNamePart.isNotEmpty()) lastNamePart[0] else '#'

    // Only the last initial falls back to '#' when it is not a letter
    val firstChar: Char = firstNameInitial
    // For example, "john smith" shows "JS" and "john 3" shows "J#".
    val secondChar: Char = if (lastNameInitial.isLetter()) lastNameInitial else '#'

    return "$firstChar$secondChar".uppercase(Locale.ROOT)
}
