/*
 * Answers whether a package holds a default role by delegating each check to DialerUtils with the
 * stored context.
 */
package com.milavio.domain.features.app

import android.content.Context
import com.milavio.core.utils.DialerUtils

class DefaultAppRepository(val context: Context) {
    /**
     * The package name defaults to this app's own, so a bare call checks this app; pass another
     * name to check a different package.
     */
    fun isDefaultDialer(packageName: String = context.packageName): Boolean =
        DialerUtils.isDefaultDialer(context, packageName)

    fun isDefaultSpamProtector(packageName: String = context.packageName): Boolean =
        DialerUtils.isDefaultSpamProtector(context, packageName)

    fun isDefaultApp(packageName: String = context.packageName): Boolean =
        DialerUtils.isDefaultApp(context, packageName)
}
