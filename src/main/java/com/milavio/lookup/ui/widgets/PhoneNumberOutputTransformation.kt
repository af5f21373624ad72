/*
 * Output transformation for a text field whose hook applies no formatting, so text appears exactly
 * as stored.
 */
package com.milavio.lookup.ui.widgets

import androidx.compose.foundation.text.input.OutputTransformation
import androidx.compose.foundation.text.input.TextFieldBuffer

class PhoneNumberOutputTransformation : OutputTransformation {
    // Leaves the displayed text unchanged
    override fun TextFieldBuffer.transformOutput() {

    }
}
