package com.milavio.utils

import java.security.SecureRandom

object FCMUtils {
    private const val TOKEN_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_"
    private val random = SecureRandom()

    /**
     * A random token in the FCM alphabet, for devices (emulators) whose real token is unusable.
     */
    @JvmStatic
    fun fakedTokenGenerator(length: Int): String =
        (1..length).map { TOKEN_CHARS[random.nextInt(TOKEN_CHARS.length)] }.joinToString("")
}
