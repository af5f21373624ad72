package com.milavio.enrichment.flow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.core.os.bundleOf
import androidx.core.view.updateLayoutParams
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.milavio.R

/**
 * Bottom sheet showing [layoutId], whose FragmentContainerView names the enrichment fragment it hosts.
 * A full-height sheet fills the screen; the arguments live in the bundle so the sheet can be recreated.
 */
class EnrichmentBottomSheet() : BottomSheetDialogFragment() {

    constructor(@LayoutRes layoutId: Int, isFullHeight: Boolean = false) : this() {
        arguments = bundleOf(ARG_LAYOUT to layoutId, ARG_FULL_HEIGHT to isFullHeight)
    }

    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(requireArguments().getInt(ARG_LAYOUT), container, false)

    override fun onStart() {
        super.onStart()
        // The hosted Compose screen draws its own rounded background.
        val sheet = dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) ?: return
        sheet.setBackgroundResource(android.R.color.transparent)
        if (requireArguments().getBoolean(ARG_FULL_HEIGHT)) sheet.updateLayoutParams { height = ViewGroup.LayoutParams.MATCH_PARENT }
        BottomSheetBehavior.from(sheet).apply {
            skipCollapsed = true
            state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /** While a step must not be interrupted the sheet can neither be dragged nor dismissed. */
    fun setDraggableAndHideable(isDraggable: Boolean, isHideable: Boolean) {
        (dialog as? BottomSheetDialog)?.behavior?.let {
            it.isDraggable = isDraggable
            it.isHideable = isHideable
        }
        isCancelable = isHideable
    }

    private companion object {
        const val ARG_LAYOUT = "layout"
        const val ARG_FULL_HEIGHT = "full_height"
    }
}
