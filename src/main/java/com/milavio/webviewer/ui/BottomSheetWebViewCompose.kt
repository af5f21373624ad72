package com.milavio.webviewer.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.milavio.core.design_system.theme.AppTheme
import com.milavio.webviewer.R
import com.milavio.webviewer.ui.viewmodel.WebViewerViewModel
import org.koin.androidx.compose.koinViewModel
import org.koin.core.component.KoinComponent

class BottomSheetWebViewCompose(context: Context) : FrameLayout(context), KoinComponent {
    private val dialog = BottomSheetDialog(context, R.style.BottomSheetDialogTheme)
    internal val urlState: MutableState<String> = mutableStateOf("about:blank")
    internal val titleState = mutableStateOf<String?>(null)
    /**
     * Assigned only inside the composition, so reading it before the first composition throws.
     */
    internal lateinit var viewModel: WebViewerViewModel
    /**
     * Resolved once at construction, falling back to the Context when the view tree has no owner;
     * if both are null, nothing is composed.
     */
    private val owner: ViewModelStoreOwner? =
        findViewTreeViewModelStoreOwner()
            ?: (context as? ViewModelStoreOwner)
    private val composeView =
        ComposeView(context).apply {
            // Dispose the composition when the view is detached from the window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow)

            setContent {
                owner?.let {
                    viewModel =
                        koinViewModel(
                            viewModelStoreOwner = it
                        )
                    val viewState by viewModel.viewState.collectAsStateWithLifecycle()
                    AppTheme(
                        useDarkMode = viewState.themeState.darkMode,
                        themeVariant = viewState.themeState.themeVariant
                    ) {
                        // Dragging is turned off while the page reports scrolling, so scroll
                        // gestures move the content instead of the sheet.
                        WebPage(
                            url = urlState.value,
                            title = titleState.value,
                            onEvent = viewModel::obtainEvent,
                            setScrollEnabled = { setSheetDraggable(!it) }
                        )
                    }
                }
            }
        }

    /**
     * Enables or disables dragging of the bottom sheet, so the
     * sheet does not move while the web content is scrolled.
     */
    private fun setSheetDraggable(draggable: Boolean) {
        val bottomSheet = dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        bottomSheet?.let {
            BottomSheetBehavior.from(it).isDraggable = draggable
        }
    }

    init {
        // The sheet view exists only after content is set, so the lookups for design_bottom_sheet
        // come after this call.
        dialog.setContentView(composeView)
        dialog.window?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.apply {
            setBackgroundResource(android.R.color.transparent)
        }

        // The dialog starts non-cancellable; showWithUrl enables back-press and outside-touch
        // dismissal before showing.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
    }

    /**
     * Returns a dismiss action rather than dismissing; the caller must invoke the result.
     */
    fun close(): () -> Unit = { dialog.dismiss() }

    fun showWithUrl(
        url: String,
        title: String? = null
    ) {
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        dialog
            .findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            ?.let { sheet ->
                sheet.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                BottomSheetBehavior.from(sheet).apply {
                    isHideable = true
                    // Together with STATE_EXPANDED, the sheet opens full height and goes straight
                    // to hidden when dragged down.
                    skipCollapsed = true
                    isFitToContents = true
                    state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        // Both states are read during composition, so a new call recomposes the page with this URL
        // and title.
        urlState.value = url
        titleState.value = title

        dialog.show()
    }
}
