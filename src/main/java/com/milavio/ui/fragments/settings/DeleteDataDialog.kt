/*
 * Shows a fixed-size confirmation dialog for deleting the user's data and reports the choice to an
 * optional listener. The layout is inflated in onCreateView, themed and wired in onViewCreated,
 * and sized in onResume. Either button dismisses the dialog first and then calls the listener with
 * true for OK or false for cancel.
 */
package com.milavio.ui.fragments.settings

import android.os.Bundle
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.DialogFragment
import com.milavio.R
import com.milavio.logic.SettingsLogic
import com.milavio.utils.ThemeUtils

// The default gives the no-argument constructor the system calls when it recreates the dialog;
// a recreated dialog has no listener, so its buttons only close it.
class DeleteDataDialog(val listener: OnDeleteDataConfirmListener? = null) :
    DialogFragment() {

    /**
     * Receives true when the user taps OK and false when the user taps cancel; nothing here calls
     * it when the dialog is closed any other way.
     */
    interface OnDeleteDataConfirmListener {
        fun onDeleteDataConfirm(confirm: Boolean)
    }

    private val onConfirmClicked = { dialog: DeleteDataDialog, _: View ->
        dialog.dismiss()
        dialog.listener?.onDeleteDataConfirm(true)
    }

    private val onCancelClicked = { dialog: DeleteDataDialog, _: View ->
        dialog.dismiss()
        dialog.listener?.onDeleteDataConfirm(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout is inflated without a parent, so the root's own layout size is not applied;
        // onResume sets the window size instead.
        return inflater.inflate(R.layout.dialog_delete_data, null)
    }

    override fun onResume() {
        super.onResume()

        // Sizing is applied to the dialog's window each time the fragment resumes; if there is no
        // dialog or no window, nothing is changed.
        dialog?.let {
            val window = it.window ?: return
            val layoutParams = window.attributes
            val dialogWidth = resources.getDimensionPixelSize(R.dimen.delete_data_dialog_width)
            val dialogHeight = resources.getDimensionPixelSize(R.dimen.delete_data_dialog_height)

            layoutParams.width = dialogWidth
            layoutParams.height = dialogHeight

            it.window!!.attributes = layoutParams
            // A transparent window background leaves only the tinted root drawable visible behind
            // the content.
            it.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val cancelButton = view.findViewById<TextView>(R.id.cancelButton)
        val okButton = view.findViewById<TextView>(R.id.okButton)
        val deleteAccountIconImageView = view.findViewById<ImageView>(R.id.delete_account_icon)
        val dialogSubTitleTextView = view.findViewById<TextView>(R.id.dialogSubTitleTextView)
        val dialogRoot = view.findViewById<RelativeLayout>(R.id.dialog_root)

        // The root background and the OK button both take the theme's screen background color,
        // while the icon is tinted with the user's primary color.
        ContextCompat.getDrawable(
            requireContext(),
            R.drawable.dialog_delete_data_background
        )?.let { drawable ->
            DrawableCompat.setTint(
                drawable, ContextCompat.getColor(
                    requireContext(), ThemeUtils.getScreenBackgroundColor()
                )
            )
            dialogRoot.background = drawable
        }
        okButton.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                ThemeUtils.getScreenBackgroundColor()
            )
        )
        deleteAccountIconImageView.setColorFilter(
            SettingsLogic.getPrimaryColor(),
            PorterDuff.Mode.SRC_IN
        )

        // The subtitle joins two string resources with a blank line between them.
        dialogSubTitleTextView.text =
            getString(R.string.delete_account_dialog_sub_title_1) + "\n\n" + getString(R.string.delete_account_dialog_sub_title_3)


        okButton.setOnClickListener { onConfirmClicked.invoke(this, it) }
        cancelButton.setOnClickListener { onCancelClicked.invoke(this, it) }
    }
}
