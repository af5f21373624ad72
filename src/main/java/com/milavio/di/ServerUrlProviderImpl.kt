/*
 * Returns the base URL from UrlUtilsBase with one slash appended, ready for relative paths to be
 * joined on.
 */
package com.milavio.di

import com.milavio.data.common.ServerUrlProvider
import com.milavio.utils.UrlUtilsBase

class ServerUrlProviderImpl : ServerUrlProvider {

    override fun getUrl(): String = "${UrlUtilsBase.getBaseUrl()}/"
}
