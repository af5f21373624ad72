package com.milavio.utils

import org.json.JSONObject
import retrofit2.Response

object RetrofitUtils {
    /**
     * The server's error message from the error body ("errorMessage" or "message"), else the HTTP
     * status line.
     */
    @JvmStatic
    fun handleErrorResponse(response: Response<*>?): String {
        if (response == null) return "No response"
        val body = try { response.errorBody()?.string() } catch (e: Exception) { null }
        if (!body.isNullOrEmpty()) {
            try {
                val json = JSONObject(body)
                for (key in listOf("errorMessage", "error_message", "message", "error")) {
                    val message = json.optString(key)
                    if (message.isNotEmpty()) return message
                }
            } catch (e: Exception) {
                return body
            }
        }
        return "Error ${response.code()}: ${response.message()}"
    }
}
