/*
 * Collects the app's icon vectors under stable names and shows them all in a Compose preview grid.
 * Most entries point at Material icon sets, and a few come from the app's own images package. At
 * load time, iconList uses Kotlin reflection to read every ImageVector-typed property of AppIcons
 * as a name and value pair. AutoIconGridPreview sorts that list by name and hands it to
 * populateGrid, which lays out one labelled cell per icon.
 */
package com.milavio.core.design_system.icon

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.AltRoute
import androidx.compose.material.icons.automirrored.filled.Message
import androidx.compose.material.icons.automirrored.filled.VolumeOff
import androidx.compose.material.icons.automirrored.filled.VolumeUp
import androidx.compose.material.icons.automirrored.outlined.Article
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material.icons.automirrored.rounded.ArrowForward
import androidx.compose.material.icons.automirrored.rounded.ShortText
import androidx.compose.material.icons.filled.Business
import androidx.compose.material.icons.filled.CheckBox
import androidx.compose.material.icons.filled.CheckBoxOutlineBlank
import androidx.compose.material.icons.filled.Dialpad
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Mail
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material.icons.filled.MicOff
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.PersonAddAlt1
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.outlined.AccountCircle
import androidx.compose.material.icons.outlined.AddCircleOutline
import androidx.compose.material.icons.outlined.Bookmarks
import androidx.compose.material.icons.outlined.Groups2
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material.icons.outlined.Lock
import androidx.compose.material.icons.outlined.Person
import androidx.compose.material.icons.outlined.PersonAddAlt1
import androidx.compose.material.icons.outlined.Phone
import androidx.compose.material.icons.outlined.StarOutline
import androidx.compose.material.icons.outlined.ThumbDown
import androidx.compose.material.icons.outlined.ThumbUp
import androidx.compose.material.icons.outlined.Upcoming
import androidx.compose.material.icons.outlined.VerifiedUser
import androidx.compose.material.icons.rounded.Add
import androidx.compose.material.icons.rounded.Bookmark
import androidx.compose.material.icons.rounded.BookmarkBorder
import androidx.compose.material.icons.rounded.Bookmarks
import androidx.compose.material.icons.rounded.Check
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material.icons.rounded.Grid3x3
import androidx.compose.material.icons.rounded.Remove
import androidx.compose.material.icons.rounded.RemoveCircleOutline
import androidx.compose.material.icons.rounded.Search
import androidx.compose.material.icons.rounded.Settings
import androidx.compose.material.icons.rounded.Upcoming
import androidx.compose.material.icons.rounded.ViewDay
import com.milavio.core.design_system.images.appleLogo
import com.milavio.core.design_system.images.blockMirrored
import com.milavio.core.design_system.images.trashCan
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

/**
 * Each property is read once when the object initializes. Screens then share the same vector
 * instances instead of picking Material sets themselves.
 */
object AppIcons {
    val accountCircle = Icons.Outlined.AccountCircle
    /**
     * These three entries come from the app's images package rather than Material. Like every
     * other entry, they appear in iconList only if their declared type is ImageVector.
     */
    val appleId = appleLogo
    val add = Icons.Rounded.Add
    val block = blockMirrored
    /**
     * Icons.Default is the Filled set, so call and callOutline differ only in style. The same
     * holds for the other Default and Outlined pairs, such as save and saveSolid.
     */
    val call = Icons.Default.Phone
    val callOutline = Icons.Outlined.Phone
    val arrowBack = Icons.AutoMirrored.Rounded.ArrowBack
    val arrowForward = Icons.AutoMirrored.Rounded.ArrowForward
    val addCircle = Icons.Outlined.AddCircleOutline
    val close = Icons.Rounded.Close
    val delete = trashCan
    val deselectAll = Icons.Default.CheckBoxOutlineBlank
    val edit = Icons.Default.Edit
    val message = Icons.AutoMirrored.Filled.Message
    val moreVert = Icons.Default.MoreVert
    val person = Icons.Outlined.Person
    val personBold = Icons.Default.Person
    val save = Icons.Outlined.PersonAddAlt1
    val saveSolid = Icons.Default.PersonAddAlt1
    val selectAll = Icons.Default.CheckBox
    val settings = Icons.Rounded.Settings
    val share = Icons.Default.Share
    val dialpad = Icons.Default.Dialpad
    val protect = Icons.Outlined.VerifiedUser
    val speaker = Icons.AutoMirrored.Filled.VolumeUp
    val speakerOff = Icons.AutoMirrored.Filled.VolumeOff
    val microphone = Icons.Default.Mic
    val microphoneOff = Icons.Default.MicOff
    val pause = Icons.Default.Pause
    val email = Icons.Default.Mail
    val group = Icons.Outlined.Groups2
    /**
     * The AutoMirrored sets flip horizontally in right-to-left layouts, which suits this
     * directional glyph.
     */
    val switch = Icons.AutoMirrored.Default.AltRoute
    val company = Icons.Default.Business
    val favorites = Icons.Default.Star
    val favoritesWired = Icons.Outlined.StarOutline
    val info = Icons.Outlined.Info
    val bookmark = Icons.Rounded.Bookmark
    val bookmarkBorder = Icons.Rounded.BookmarkBorder
    val bookmarks = Icons.Rounded.Bookmarks
    val bookmarksBorder = Icons.Outlined.Bookmarks
    val remove = Icons.Rounded.Remove
    val removeCircle = Icons.Rounded.RemoveCircleOutline
    val lock = Icons.Outlined.Lock
    val grid3x3 = Icons.Rounded.Grid3x3
    val article = Icons.AutoMirrored.Outlined.Article
    val shortText = Icons.AutoMirrored.Rounded.ShortText
    val thumbDown = Icons.Outlined.ThumbDown
    val thumbUp = Icons.Outlined.ThumbUp
    val search = Icons.Rounded.Search
    val check = Icons.Rounded.Check
    val viewDay = Icons.Rounded.ViewDay
    val upcoming = Icons.Rounded.Upcoming
    val upcomingBorder = Icons.Outlined.Upcoming
}

/** A list of all [ImageVector] icons properties and their names. */
val iconList: List<Pair<String, ImageVector>> =
    AppIcons::class.memberProperties
        .filter {
            // The check compares only the classifier, so nullability is ignored and properties
            // typed as a subclass of ImageVector are skipped. The getter is called with the
            // AppIcons object as its receiver, and the cast holds because every remaining property
            // is declared as ImageVector.
            it.returnType.classifier == ImageVector::class
        }
        .map { prop -> prop.name to prop.getter.call(AppIcons) as ImageVector }

/** A preview of all [ImageVector] icons in [AppIcons]. */
@Preview
@Composable
fun AutoIconGridPreview() {
    // The list is sorted here rather than relying on reflection order, so cells appear
    // alphabetically, for example "accountCircle" before "add" before "addCircle".
    val icons = iconList.sortedBy { it.first }

    // Adaptive(96.dp) fits as many columns of at least 96dp as the width allows. For example, a
    // 400dp width loses 32dp to the outer padding and 16dp to the content padding, leaving 352dp.
    // Since 352 / 96 = 3.67, the grid uses three columns of about 117dp. Padding comes before
    // background in the modifier chain, so the white fill stops inside the 16dp margin.
    LazyVerticalGrid(
        columns = GridCells.Adaptive(96.dp),
        modifier = Modifier
            .padding(16.dp)
            .background(Color.White),
        contentPadding = PaddingValues(8.dp),
        content = { populateGrid(icons, this) },
    )
}

/**
 * The grid scope is taken as a parameter so the cell layout stays separate from the grid setup.
 * The lambda receiver is passed in as this from the preview.
 */
private fun populateGrid(list: List<Pair<String, ImageVector>>, scope: LazyGridScope) {
    // Each pair is destructured into its property name and vector, and each one becomes one grid
    // cell.
    scope.items(list) { (name, icon) ->
        Column(
            modifier = Modifier.padding(8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The property name doubles as the content description, so accessibility services read
            // the same label shown beneath the icon.
            Icon(
                imageVector = icon,
                contentDescription = name,
                modifier = Modifier.size(32.dp)
            )
            // Centered small text keeps long names, such as "favoritesWired", under their icon
            // within a narrow cell.
            Text(
                text = name,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}
