package com.milavio.domain.features.user

interface TokenProvider {
    fun getToken(): String?
}
