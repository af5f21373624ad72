/*
 * Builds the scrollable content of the "More" screen: a profile row, an enrichment banner, a menu
 * group, a privacy group and, when present, recommended apps. Everything except the banner is read
 * from the given MoreScreenState. The banner state is collected from a view model provided by
 * Koin. Every tap becomes a MoreEvent passed to onEvent, so the caller decides what happens next.
 */
package com.milavio.more.ui.widgets

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.milavio.core.design_system.lists.ItemsGroup
import com.milavio.enrichment.banner.enrichmentBanner
import com.milavio.enrichment.banner.ui.viewmodel.EnrichmentBannerViewModel
import com.milavio.more.contract.MoreEvent
import com.milavio.more.contract.MoreScreenState
import org.koin.compose.viewmodel.koinViewModel

@Composable
internal fun SettingsItemsList(
    modifier: Modifier = Modifier,
    state: MoreScreenState,
    onEvent: (MoreEvent) -> Unit = {},
) {
    // The view model is fetched here rather than inside LazyColumn, because koinViewModel is
    // composable and the LazyColumn content lambda is not; the same instance is then handed to
    // enrichmentBanner.
    val viewModel = koinViewModel<EnrichmentBannerViewModel>()
    // collectAsStateWithLifecycle stops collecting below the STARTED state, so banner updates
    // pause while the screen is in the background.
    val bannerState by viewModel.viewState.collectAsStateWithLifecycle()
    LazyColumn(
        modifier = modifier
    ) {
        item(
            key = "profile"
        ) {
            // The target is only a Boolean, so the animation runs when the user signs in or out,
            // not when fields of an existing profile change.
            AnimatedContent(
                targetState = state.userProfile != null
            ) { profileState ->
                when (profileState) {
                    true -> {
                        ProfileItem(
                            modifier = Modifier,
                            appName = state.appName,
                            data = state.userProfile
                        ) {
                            onEvent(MoreEvent.OnAccount)
                        }
                    }
                    else -> {
                        // With no profile, the row gets null data and a tap sends OnLogin instead
                        // of OnAccount.
                        ProfileItem(
                            modifier = Modifier,
                            appName = state.appName,
                            data = null
                        ) {
                            onEvent(MoreEvent.OnLogin)
                        }
                    }
                }
            }
            Spacer(
                modifier = Modifier.height(16.dp)
            )
        }
        // enrichmentBanner is called inside the LazyColumn scope and adds its own content there,
        // with 16 dp of padding below it.
        enrichmentBanner(
            paddingValues = PaddingValues(
                bottom = 16.dp,
            ),
            viewModel = viewModel,
            false,
            state = bannerState,
            obtainEvent = viewModel::obtainEvent,
            onEnrichmentClick = {
                onEvent(MoreEvent.OnEnrichment)
            }
        )
        item(
            key = "menuItems"
        ) {
            ItemsGroup(
                items = state.menuItems,
                onItemClick = {
                    onEvent(MoreEvent.OnTapMenuItem(it))
                },
            )
        }
        item(
            key = "privacyItems",
        ) {
            Spacer(modifier = Modifier.height(16.dp))
            ItemsGroup(
                items = state.privacyItems,
                onItemClick = {
                    onEvent(MoreEvent.OnTapPrivacyItem(it))
                },
            )
            Spacer(modifier = Modifier.height(16.dp))
        }
        // An empty recommended list emits no item at all, so neither its key nor its spacer is
        // added.
        if (state.recommendedItems.isNotEmpty()) {
            item(
                key = "recommendedItems",
            ) {
                RecommendedAppsList(
                    items = state.recommendedItems,
                    onItemClick = {
                        onEvent(MoreEvent.OnTapRecommendedItem(it))
                    }
                )
                // The 120 dp spacer follows only the recommended apps; without them, the list ends
                // with the privacy group's 16 dp spacer.
                Spacer(modifier = Modifier.height(120.dp))
            }
        }
    }
}
