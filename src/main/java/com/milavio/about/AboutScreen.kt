/*
 * Builds the About screen in Compose. AboutScreen wraps the content in a Scaffold with a closing
 * app bar and passes the view model's state and its obtainEvent handler down to About. About shows
 * the app icon, name and formatted version in a weighted centre area, with the company links below
 * them and a footer of legal links at the bottom. None of the link composables navigates by
 * itself: each click becomes an AboutEvent that goes to the obtainEvent callback, which
 * AboutScreen binds to the view model.
 */
package com.milavio.about

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.koin.compose.viewmodel.koinViewModel
import com.milavio.about.contract.AboutEvent
import com.milavio.about.contract.AboutViewState
import com.milavio.core.design_system.component.EditModeAppBar

@Composable
@Preview(showBackground = true)
fun AboutPreview() {
    MaterialTheme {
    }
}

/**
 * Entry point for the screen. onNavigate defaults to a no-op, so the app bar's close action does
 * nothing unless a caller supplies a handler. The view model is resolved through Koin when none is
 * passed in.
 */
@Composable
fun AboutScreen(
    onNavigate: () -> Unit = {},
    model: AboutViewModel = koinViewModel()
) {
    Scaffold(
        modifier = Modifier
            .border(width = 2.dp, color = Color.Transparent)
            .systemBarsPadding(),
        topBar = {
            EditModeAppBar(
                modifier = Modifier.padding(
                    start = 4.dp,
                    top = 20.dp,
                    bottom = 16.dp
                ),
                title = stringResource(id = R.string.CoreResStringsMoreAbout),
                onClose = onNavigate
            )
        },
        containerColor = Color.Transparent
    ) {
        // The Scaffold's inner padding (it) is applied first so the body starts below the app bar.
        // The extra 120dp bottom padding is added inside that.
        About(
            modifier = Modifier
                .padding(it)
                .padding(bottom = 120.dp),
            viewState = model.viewState,
            obtainEvent = model::obtainEvent
        )
    }
}

@Composable
fun About(
    modifier: Modifier = Modifier,
    viewState: AboutViewState,
    obtainEvent: (AboutEvent) -> Unit
) {
    Column(modifier) {
        // weight(1f) gives this Box all the height the footer Box does not take, which centres the
        // app info vertically and pushes the footer links to the bottom of the column.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            contentAlignment = Alignment.Center
        ) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                // The background is placed before graphicsLayer in the chain, so only the icon is
                // scaled. The rounded 96dp square keeps its size while the icon is drawn about
                // 124.8dp wide (96 × 1.3). The layout size stays 96dp, so the icon can spill past
                // the square.
                Image(
                    painter = painterResource(id = viewState.texts.appIcon),
                    contentDescription = null,
                    modifier = Modifier
                        .size(96.dp)
                        .background(
                            color = MaterialTheme.colorScheme.primary,
                            shape = RoundedCornerShape(20.dp)
                        )
                        .graphicsLayer(
                            scaleX = 1.3f,
                            scaleY = 1.3f
                        )
                )
                Spacer(Modifier.height(32.dp))
                Text(
                    text = viewState.texts.appName,
                    modifier = Modifier.padding(vertical = 3.dp),
                    style = MaterialTheme.typography.headlineSmall
                )
                // The localized pattern gets appVersion as its first argument and appVersionCode
                // as its second, so the resource needs two placeholders in that order.
                Text(
                    text = String.format(
                        stringResource(id = R.string.CoreResStringsAppVersion), viewState.texts.appVersion,
                        viewState.texts.appVersionCode
                    ),
                    color = MaterialTheme.colorScheme.secondary,
                    style = MaterialTheme.typography.bodyMedium
                )
                Spacer(modifier = Modifier.height(40.dp))
                CompanyWithLinks(obtainEvent = obtainEvent)
            }
        }

        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            FooterLinks(obtainEvent = obtainEvent)
        }
    }
}

@Composable
fun CompanyWithLinks(
    obtainEvent: (AboutEvent) -> Unit
) {
    val companyName = stringResource(id = R.string.CoreResStringsCompanyName)
    val companyWebAddress = stringResource(id = R.string.CoreResStringsCompanyWebAddress)
    // One listener serves both links below and ignores which link was clicked. Tapping the company
    // name or the web address sends the same OpenLsmApps event, always carrying companyName.
    val listener = object : LinkInteractionListener {
        override fun onClick(link: LinkAnnotation) {
            obtainEvent(
                AboutEvent.OpenLsmApps(companyName)
            )
        }
    }
    val companyNameStyle = TextLinkStyles(
        style = SpanStyle(
            color = MaterialTheme.colorScheme.secondary
        )
    )
    // The tag here is just the displayed string. This listener never reads it, so the tag value
    // does not affect which event is sent.
    val companyLink = buildAnnotatedString {
        withLink(
            link = LinkAnnotation.Clickable(
                tag = companyName,
                styles = companyNameStyle,
                linkInteractionListener = listener
            ),
            block = { append(companyName) }
        )
    }
    val companyWebAddressStyle = TextLinkStyles(
        style = SpanStyle(
            color = MaterialTheme.colorScheme.primary,
            textDecoration = TextDecoration.Underline
        )
    )
    val companyWebLink = buildAnnotatedString {
        withLink(
            link = LinkAnnotation.Clickable(
                tag = companyWebAddress,
                styles = companyWebAddressStyle,
                linkInteractionListener = listener
            ),
            block = { append(companyWebAddress) }
        )
    }
    Text(
        text = companyLink,
        modifier = Modifier.padding(vertical = 3.dp),
        style = MaterialTheme.typography.bodySmall
    )
    Text(
        text = companyWebLink,
        style = MaterialTheme.typography.bodyMedium
    )
}

@Composable
fun FooterLinks(
    modifier: Modifier = Modifier,
    obtainEvent: (AboutEvent) -> Unit
) {
    val termsOfUseStr = stringResource(R.string.CoreResStringsTermsOfUse)
    val privacyPolicyStr = stringResource(R.string.CoreResStringsPrivacyPolicy)
    val ccpaStr = stringResource(R.string.CoreResStringsCCPA)

    val annotated = buildAnnotatedString {
        // Separators placed between consecutive links
        val substring = listOf(
            ", ",
            " ${stringResource(R.string.CoreResStringsAnd)} "
        )
        // Each pair maps a fixed tag to the label shown for it. The tags must match the strings
        // checked in the listener's when, or clicks fall through to the else branch.
        val prompt = listOf(
            "TERMS" to termsOfUseStr,
            "POLICY" to privacyPolicyStr,
            "CCPA" to ccpaStr
        )
        val listener = object : LinkInteractionListener {
            override fun onClick(link: LinkAnnotation) {
                // The cast holds because every link in this string is built as
                // LinkAnnotation.Clickable in the loop below.
                when ((link as LinkAnnotation.Clickable).tag) {
                    "TERMS" -> {
                        obtainEvent(
                            AboutEvent.OpenTermsOfUse(termsOfUseStr)
                        )
                    }
                    "POLICY" -> {
                        obtainEvent(
                            AboutEvent.OpenPrivacyPolicy(privacyPolicyStr)
                        )
                    }
                    else -> {
                        // Reached for the "CCPA" tag and also for any tag not matched above.
                        obtainEvent(AboutEvent.OpenCCPA(ccpaStr))
                    }
                }
            }
        }
        val style = TextLinkStyles(
            style = SpanStyle(
                color = MaterialTheme.colorScheme.primary,
                textDecoration = TextDecoration.Underline
            )
        )
        // The links are appended in list order, each using the shared underlined style and
        // listener, with a secondary-coloured separator after every link except the last.
        prompt.forEachIndexed { index, (tag, str) ->
            withLink(
                link = LinkAnnotation.Clickable(
                    tag = tag,
                    styles = style,
                    linkInteractionListener = listener
                ),
                block = {
                    append(str)
                }
            )
            // substring is indexed by link position and must hold exactly one fewer entry than
            // prompt. With three links: index 0 appends ", ", index 1 appends the localized "and"
            // with spaces around it, and index 2 is lastIndex so nothing is appended. The result
            // reads "Terms, Policy and CCPA". Adding a link without adding a separator would go
            // out of bounds.
            if (index < prompt.lastIndex) {
                withStyle(
                    style = SpanStyle(color = MaterialTheme.colorScheme.secondary),
                    block = { append(substring[index]) }
                )
            }
        }
    }
    // The caller's modifier is extended with 16dp padding. The copy keeps the bodyMedium style but
    // overrides only its font size, setting it to 11sp.
    Text(
        text = annotated,
        modifier = modifier.padding(16.dp),
        style = MaterialTheme.typography.bodyMedium.copy(fontSize = 11.sp)
    )
}
