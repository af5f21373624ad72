package com.milavio.data.common

interface ServerUrlProvider {
    fun getUrl(): String
}
