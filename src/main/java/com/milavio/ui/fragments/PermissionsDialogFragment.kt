/*
 * Shows a dialog with no title bar whose Compose content lists three permission disclosures and an
 * Accept button. onCreateDialog sets up the dialog window, and onCreateView supplies the content
 * that fills it. Each disclosure row comes from the permissionItem composable. Tapping Accept only
 * forwards the tap to the listener given through setListener, and the fragment never dismisses
 * itself, so closing the dialog is up to that listener.
 */
package com.milavio.ui.fragments

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.DialogFragment
import com.milavio.R
import kotlinx.coroutines.delay

class PermissionsDialogFragment : DialogFragment() {

    /**
     * Stays null until setListener is called, so a tap on Accept before then does nothing. Nothing
     * saves this field, so a fragment that the system recreates starts with it null again.
     */
    private var listener: OnAcceptClickListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        try {
            // Must run before any content view is set on the dialog, because the platform only
            // accepts window features before that point.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            // A transparent window background replaces the default dialog frame, so the white
            // rounded Column below sets the visible shape and its corners show.
            dialog.window!!.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
            // Wrapping both dimensions lets the window take the size of the Compose content
            // instead of a fixed dialog width.
            dialog.window!!.setLayout(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            dialog.show()
        } catch (e: Exception) {

        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The DialogFragment places this view inside the dialog created above, so all visible
        // content comes from this Compose tree.
        return ComposeView(requireContext()).apply {
            setContent {
                // The header and every row fill the width, so End alignment only moves the Accept
                // button to the right edge.
                Column(modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White, shape = RoundedCornerShape(10.dp)),
                    horizontalAlignment = Alignment.End) {
                    Text(
                        text = "Permissions:",
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        modifier = Modifier.fillMaxWidth().padding(start = 25.dp, end = 0.dp, top = 25.dp, bottom = 0.dp)
                    )
                    Spacer(modifier = Modifier.height(32.dp))
                    permissionItem(
                        iconRes = R.drawable.baseline_contacts_24,
                        title = "Contacts",
                        description = "To enable identity verification and fraud prevention features, Easy Dialer needs access to your contacts in order to transmit their name, email address, and mobile phone number to our servers."
                    )
                    Spacer(modifier = Modifier.height(32.dp))
                    permissionItem(
                        iconRes = R.drawable.phone_in_talk,
                        title = "Phone calls",
                        description = "To enable identity verification and fraud prevention, Easy Dialer needs to access your calls and view your call log."
                    )
                    Spacer(modifier = Modifier.height(32.dp))
                    permissionItem(
                        iconRes = R.drawable.zs_request_list_account_icon,
                        title ="Social and primary accounts",
                        description = "Easy Dialer collects and uploads your social and primary accounts information (i.e. email address, WhatsApp user id) to create you an account and to associate the applicable account with its contacts"
                    )
                    Spacer(modifier = Modifier.height(10.dp))
                    // The click calls the listener and leaves the dialog showing.
                    TextButton(
                        onClick = { listener?.onAcceptClick() },
                        modifier = Modifier.padding(start = 0.dp,
                            end = 20.dp, top = 0.dp,
                            bottom = 10.dp
                        )) {
                        Text(
                            text = "Accept",
                            color = colorResource(id = R.color.color_primary),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Bold
                        )
                    }
                }
            }
        }
    }

    /**
     * Only the decor view is made invisible, so the dialog stays attached and is not dismissed.
     * Because the function suspends, it has to be called from a coroutine, and the caller resumes
     * after the 300 ms delay.
     */
    private suspend fun hideWithDelay() {
        // Hide the dialog window
        dialog?.window?.decorView?.visibility = View.INVISIBLE

        // Delay for 300 milliseconds
        delay(300)
    }

    /**
     * Callers implement this and pass it to setListener to react to the Accept button.
     */
    interface OnAcceptClickListener {
        fun onAcceptClick()
    }

    fun setListener(listener: OnAcceptClickListener) {
        this.listener = listener
    }

    /**
     * Lays out one disclosure as an icon on the left and a title over a description on the right.
     * The 25 dp side padding matches the header's start inset, so the icons line up under the
     * header text.
     */
    @Composable
    private fun permissionItem(
        iconRes: Int,
        title: String,
        description: String
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 0.dp, horizontal = 25.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // With a null content description, accessibility services treat the icon as
            // decorative, and the title text carries the meaning.
            Icon(
                painter = painterResource(id = iconRes),
                contentDescription = null,
                modifier = Modifier.size(36.dp),
                tint = colorResource(id = R.color.color_primary)
            )
            // The 10 dp gap plus the 36 dp icon put the text 46 dp in from the row's padded start.
            Spacer(modifier = Modifier.width(10.dp))
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = title,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                )
                Spacer(modifier = Modifier.height(10.dp))
                Text(
                    text = description,
                    fontSize = 10.sp,
                )
            }
        }
    }
}
