/*
 * Abstracts reading the app's package name, version name and version code as strings.
 */
package com.milavio.feature.debugger.plugin.build_info.data

interface BuildInfoRepository {

    fun getPackageName(): String

    fun getVersionName(): String

    fun getVersionCode(): String
}
