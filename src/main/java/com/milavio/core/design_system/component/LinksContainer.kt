/*
 * Text helpers for design-system components. hyperlinkedText turns a template string into an
 * AnnotatedString in which each placeholder becomes a styled clickable link. A click is resolved
 * back to its LinkInfo through the link's tag. isKeyboardVisible reports whether the on-screen
 * keyboard currently takes up any bottom inset.
 */
package com.milavio.core.design_system.component

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withLink

import com.milavio.core.design_system.domain.LinkInfo

/**
 * Replaces each "%LINK" placeholder in order with the title of the matching entry in [links],
 * made clickable through [onLinkClick].
 */
fun String.hyperlinkedText(
    color: Color = Color.White,
    underline: Boolean = false,
    links: List<LinkInfo>,
    onLinkClick: (LinkInfo) -> Unit
): AnnotatedString = buildAnnotatedString {
    // associateBy keeps the last entry for a repeated tag, so links that share a tag all report
    // that last entry when clicked.
    val linksMap = links.associateBy { it.tag.toString() }

    // n placeholders give n+1 parts. For example, "Read %LINK and %LINK." splits into ["Read ", "
    // and ", "."], and links 0 and 1 are inserted after the first two parts.
    val parts = split("%LINK")
    parts.forEachIndexed { index, part ->
        append(part)

        // Pairs links with placeholders by position. If there are fewer links than placeholders,
        // the unmatched placeholders just vanish from the text.
        if (index < links.size) {
            val link = links[index]
            val tag = link.tag.toString()

            withLink(
                LinkAnnotation.Clickable(
                    tag = tag,
                    styles = TextLinkStyles(
                        style = SpanStyle(
                            color = color,
                            textDecoration = if (underline) TextDecoration.Underline else TextDecoration.None
                        )
                    ),
                    linkInteractionListener = object : LinkInteractionListener {
                        override fun onClick(link: LinkAnnotation) {
                            // Only Clickable annotations are built here, so the cast holds. A tag
                            // missing from the map results in no callback.
                            linksMap[(link as LinkAnnotation.Clickable).tag]?.let { clickedLink ->
                                onLinkClick(clickedLink)
                            }
                        }
                    }
                )
            ) { append(link.title) }
        }
    }
}

@Composable
fun isKeyboardVisible(): Boolean {
    val density = LocalDensity.current
    // The IME bottom inset is in pixels. Any value above zero means the keyboard is covering part
    // of the window.
    val imeBottom = WindowInsets.ime.getBottom(density)
    return imeBottom > 0
}
