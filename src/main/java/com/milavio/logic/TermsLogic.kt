/*
 * Asks for the new-terms popup only when the app is not freshly installed and no terms version is
 * stored.
 */
package com.milavio.logic

import android.content.Context
import com.milavio.utils.FilesUtils
import com.milavio.utils.isFreshInstall

object TermsLogic {
    fun acceptTerms() {
    }

    fun isNeedNewTermsPopup(context: Context): Boolean {
        return !context.isFreshInstall() && FilesUtils.getIntFromPreferences("terms_version", -1) == -1
    }
}
