package com.milavio.core.design_system.no_items

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.milavio.core.design_system.R
import com.milavio.core.design_system.images.BlockSpamImage
import com.milavio.core.design_system.lists.SwitchedItemsGroup
import com.milavio.core.design_system.model.OnOffItem

/** Spam protection card: an illustration and the switches that auto-block spam and hidden numbers. */
@Composable
fun ProtectFromSpam(
    modifier: Modifier = Modifier,
    areSpamCallsBlocked: Boolean,
    areAnonymousCallsBlocked: Boolean,
    onSpamToggle: (Boolean) -> Unit,
    onHiddenToggle: (Boolean) -> Unit,
) {
    val spam = OnOffItem(selected = areSpamCallsBlocked, titleId = R.string.CoreResStringsAutoBlockSpam)
    val hidden = OnOffItem(selected = areAnonymousCallsBlocked, titleId = R.string.CoreResStringsAutoBlockHidden)
    val toggle: (OnOffItem, Boolean) -> Unit = { item, on -> if (item === spam) onSpamToggle(on) else onHiddenToggle(on) }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        BlockSpamImage()
        Text(
            text = stringResource(R.string.CoreResStringsProtectFromSpam),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.headlineSmall,
        )
        Text(
            text = stringResource(R.string.CoreResStringsProtectFromSpamDescription),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium,
        )
        SwitchedItemsGroup(
            items = listOf(spam, hidden),
            onItemClick = { toggle(it, !it.selected) },
            onSwitchChange = toggle,
        )
    }
}
