/*
 * Draws one row of the recent-calls list and turns its gestures into screen events. RecentListItem
 * reads the row's selection from the screen state and picks the row's shape and background. It
 * also wires the click handlers and then hands everything to RecentItem. RecentItem draws the
 * avatar, the title with search highlighting, the subtitle, the action chips and the info button,
 * and reports presses only through its callbacks. Chip presses come back as a CallButtonType,
 * which RecentListItem maps to a RecentEvent for the row's phone number. A null isSelected means
 * the list is not in edit mode; true or false means it is.
 */
package com.milavio.recent.ui.widgets

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import com.milavio.core.design_system.component.AddToContact
import com.milavio.core.design_system.component.HasBirthDay
import com.milavio.core.design_system.component.IdAccurate
import com.milavio.core.design_system.component.Report
import com.milavio.core.design_system.component.ReportNotSpam
import com.milavio.core.design_system.component.SelectableAvatar
import com.milavio.core.design_system.component.ThumbDown
import com.milavio.core.design_system.domain.highlightMatchesSmart
import com.milavio.core.design_system.icon.AppIcons
import com.milavio.core.design_system.layout.AppCellRadius
import com.milavio.core.design_system.layout.CellShape
import com.milavio.recent.R
import com.milavio.recent.contract.RecentEvent
import com.milavio.recent.contract.RecentItem
import com.milavio.recent.contract.RecentMode
import com.milavio.recent.contract.RecentPurpose
import com.milavio.recent.contract.RecentScreenState
import com.milavio.recent.contract.getSubtitle
import com.milavio.recent.contract.getTitle
import com.milavio.recent.ui.helper.InlineContentProvider

/**
 * Stateless row: all input arrives as parameters and all output leaves through the callbacks.
 * isSelected has three states, and null is the only one that shows the action chips and the info
 * button. Passing a null infoIcon hides the info button in every mode.
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalLayoutApi::class)
@Composable
fun RecentItem(
    modifier: Modifier = Modifier,
    item: RecentItem,
    searchQuery: String? = null,
    isSelected: Boolean?,
    checkIcon: ImageVector = AppIcons.check,
    infoIcon: ImageVector? = AppIcons.info,
    inlineContentProvider: InlineContentProvider,
    onRecentItemClick: (Long) -> Unit = {},
    onInfoClick: (String, Long) -> Unit = { number, id -> Unit },
    onRecentItemLongClick: (Long) -> Unit = {},
    onCallButton: (CallButtonType) -> Unit = {},
) {

    val colors = MaterialTheme.colorScheme

    // Remembered so the click and press indication keep one interaction source across
    // recompositions.
    val interactionSource = remember { MutableInteractionSource() }

    // Order matters: a spam entry also has a non-null simplerInfo, so the spam check must come
    // first, or spam rows would get the tertiary colors.
    val (textColor, bgColor) = when {
        item.simplerInfo?.isSpam == true -> colors.onErrorContainer to colors.errorContainer
        item.simplerInfo != null -> colors.onTertiaryContainer to colors.tertiaryContainer
        else -> colors.onSecondaryContainer to colors.secondaryContainer
    }
    // An empty number gets the mask icon and a named contact gets no icon. Only an unnamed,
    // non-empty number gets the person icon.
    val iconVector = when  {
        item.phoneNumber.isEmpty() -> ImageVector.vectorResource(R.drawable.ic_mask)
        item.contactName != null -> null
        else -> AppIcons.person
    }
    // For example, with no contact name and no simplerInfo, the avatar receives an empty name.
    val displayName = item.contactName ?: item.simplerInfo?.name ?: ""

    // Item
    Box(
        modifier = modifier
            .fillMaxWidth()
            .combinedClickable(
                interactionSource = interactionSource,
                indication = LocalIndication.current,
                onLongClick = { onRecentItemLongClick(item.id) },
                onClick = { onRecentItemClick(item.id) },
            ),
        contentAlignment = Alignment.TopStart,
    ) {
        Row(modifier = Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            SelectableAvatar(
                modifier = Modifier.size(40.dp),
                selectedIcon = checkIcon,
                selected = isSelected,
                icon = iconVector,
                displayName = displayName,
                imageUrl = item.photoUri,
                imageSize = 40.dp,
                backgroundColor = bgColor,
                contentColor = textColor,
            )

            Spacer(Modifier.width(20.dp))

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                val context = LocalContext.current
                // The title is recomputed only when one of these keys changes. The context is not
                // a key, so a configuration change alone does not rebuild it. The subtitle below
                // is likewise keyed only on the number and the last call date.
                val title = remember(item.phoneNumber, item.contactName, item.simplerInfo) {
                    item.getTitle(context)
                }
                val subtitle = remember(item.phoneNumber, item.lastCallDate) {
                    item.getSubtitle(context)
                }
                // A missed call tints both lines with the error color; the subtitle uses the same
                // color at half alpha.
                val contentColor = if (item.isMissed) colors.error else colors.onSurface

                // Only the first part of the title pair is highlighted. With no query it stays
                // plain text. When highlightMatchesSmart returns null, the code falls back to the
                // unhighlighted title.
                val boldPart = if (searchQuery == null) {
                    AnnotatedString(title.first)
                } else {
                    title.first.highlightMatchesSmart(searchQuery, highlightColor = colors.primary)
                        ?: AnnotatedString(title.first)
                }

                // The second part is appended after the highlighted text and is never highlighted.
                val remainingPart = title.second

                // The end padding keeps the text away from the row's right edge, where the info
                // button is aligned.
                Text(
                    modifier = Modifier.padding(end = 20.dp),
                    text = boldPart + remainingPart,
                    style = MaterialTheme.typography.bodyLarge,
                    color = contentColor,
                    inlineContent = inlineContentProvider.inlineContentTitle,
                )

                Spacer(Modifier.height(3.dp))

                Text(
                    modifier = Modifier.padding(end = 20.dp),
                    text = subtitle,
                    style = MaterialTheme.typography.bodyMedium,
                    color = contentColor.copy(alpha = 0.5f),
                    inlineContent = inlineContentProvider.inlineContentSubtitle,
                )

                //region Actions
                item.actionButtons?.let { actions ->
                    AnimatedVisibility(
                        visible = isSelected == null
                    ) {
                        // The chips animate out when edit mode starts and back in when it ends.
                        // Each true flag adds one chip in the fixed order below, and the row wraps
                        // onto new lines with 4 dp gaps. A null actionButtons shows no chip row at
                        // all.
                        FlowRow(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 0.dp),
                            horizontalArrangement = Arrangement.spacedBy(4.dp),
                            verticalArrangement = Arrangement.spacedBy(4.dp),
                        ) {
                            // The birthday chip is labeled with the title's first part, so it
                            // shows the same name as the title line.
                            if (actions.hasBirthday) HasBirthDay(name = title.first, onClick = { onCallButton(CallButtonType.BIRTHDAY) })
                            if (actions.reportSpam) Report(onClick = { onCallButton(CallButtonType.REPORT_SPAM) })
                            if (actions.isIdAccurate) IdAccurate(onClick = { onCallButton(CallButtonType.ID_ACCURATE) })
                            if (actions.thumbDown) ThumbDown(onClick = { onCallButton(CallButtonType.THUMBS_DOWN) })
                            if (actions.reportNotSpam) ReportNotSpam(onClick = { onCallButton(CallButtonType.REPORT_NOT_SPAM) })
                            if (actions.addContact) AddToContact(onClick = { onCallButton(CallButtonType.ADD_TO_CONTACT) })
                        }
                    }
                }
                //endregion
            }
        }

        // The button is drawn inside the same Box as the row and aligned to its vertical center on
        // the right. Because it sits on top of the row's clickable area, its taps go to
        // onInfoClick instead of the row.
        if (isSelected == null && infoIcon != null) {
            IconButton(
                modifier = Modifier.align(Alignment.CenterEnd),
                onClick = { onInfoClick(item.phoneNumber, item.contactId) }
            ) {
                Icon(
                    imageVector = infoIcon,
                    contentDescription = null,
                )
            }
        }
    }
}

/**
 * Binds one RecentItem to the screen state and the event sink. index and itemCount only choose the
 * corner shape.
 */
@Composable
fun RecentListItem(
    modifier: Modifier,
    item: RecentItem,
    index: Int,
    itemCount: Int,
    inlineContentProvider: InlineContentProvider,
    state: RecentScreenState.RecentContent,
    obtainEvent: (RecentEvent) -> Unit,
) {
    val onToggleRecent: (Long) -> Unit = { id -> obtainEvent(RecentEvent.OnToggleRecent(id)) }
    // For example, contact id -1 sends null and contact id 0 sends 0, because the test is greater
    // than -1.
    val onInfoClick: (String, Long) -> Unit = { phone, contactId ->
        // A negative contact id means the number has no contact
        obtainEvent(RecentEvent.OnRecentDetails(phone, if (contactId > -1L) contactId else null))
    }
    val onItemClick: (String) -> Unit = { phone -> obtainEvent(RecentEvent.OnItemClick(phone)) }
    val onEditMode: (Long) -> Unit = { id -> obtainEvent(RecentEvent.OnEditMode(setOf(id))) }
    // The id is ignored: a long press in edit mode leaves edit mode for the whole list.
    val onNormalMode: (Long) -> Unit = { obtainEvent(RecentEvent.OnNormalMode()) }

    // The result is null outside edit mode, or when the edit mode has no selection set. Otherwise
    // it is whether this row's id is in the set.
    val isSelected = (state.mode as? RecentMode.EditMode)?.selected?.let { item.id in it }

    // The first and last rows get the large corner radius. A single row, with index 0 and count 1,
    // matches both.
    val shape = CellShape.get(
        index == 0,
        index == itemCount - 1,
        AppCellRadius.itemFirstLastLarge,
    )

    val background = if (isSelected == true) {
        MaterialTheme.colorScheme.surfaceContainerLow
    } else {
        MaterialTheme.colorScheme.surfaceContainerLowest
    }

    // takeIf keeps the edit-mode handler only when isSelected is non-null. In edit mode, a tap
    // toggles the row and a long press returns to normal mode. Outside edit mode, a tap opens the
    // number and a long press enters edit mode with just this row selected.
    RecentItem(
        modifier = modifier.background(background, shape),
        item = item,
        infoIcon = if (state.purpose == RecentPurpose.Recent) AppIcons.info else null,
        searchQuery = state.mode.recentList.searchQuery,
        isSelected = isSelected,
        inlineContentProvider = inlineContentProvider,
        onRecentItemClick = onToggleRecent.takeIf { isSelected != null } ?: { onItemClick(item.phoneNumber) },
        onInfoClick = onInfoClick,
        onRecentItemLongClick = onNormalMode.takeIf { isSelected != null } ?: onEditMode,
        onCallButton = { type ->
            val phoneNumber = item.phoneNumber
            obtainEvent(
                when (type) {
                    // The birthday chip sends the same event as tapping the row outside edit mode.
                    CallButtonType.BIRTHDAY -> RecentEvent.OnItemClick(phoneNumber)
                    CallButtonType.ID_ACCURATE -> RecentEvent.OnIdAccurate(phoneNumber)
                    CallButtonType.REPORT_SPAM -> RecentEvent.OnReportSpam(phoneNumber)
                    CallButtonType.REPORT_NOT_SPAM -> RecentEvent.OnReportNotSpam(phoneNumber)
                    CallButtonType.ADD_TO_CONTACT -> RecentEvent.OnAddToContact(phoneNumber)
                    CallButtonType.THUMBS_DOWN -> RecentEvent.OnThumbDown(phoneNumber)
                }
            )
        },
    ).also {
        // Runs when the row enters composition, and again whenever a different item is bound, as
        // decided by equals. Each visible row therefore requests one lookup of its number.
        // Scrolling a row away and back requests another.
        LaunchedEffect(item) { obtainEvent(RecentEvent.OnLookupPhone(item.phoneNumber)) }
    }
}
