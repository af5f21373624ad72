/*
 * Decodes a Base64 token string into a JSON object and checks it for a non-empty token field.
 */
package com.milavio.utils

import android.util.Base64
import android.util.Log
import java.nio.charset.Charset
import org.json.JSONException
import org.json.JSONObject

class JwtUtils {
    companion object {
        private val TAG = "JwtUtils"

        @Throws(JSONException::class)
        fun isSocialUser(tokenBase64: String?): Boolean? {
            val jwt = JwtUtils.parseJwt(tokenBase64)
            // Throws JSONException when the decoded object has no token key; input that fails to
            // parse gives false.
            return jwt != null && jwt.get("token").toString().length > 0
        }

        fun parseJwt(tokenBase64: String?): JSONObject? {
            try {
                val data = Base64.decode(tokenBase64?.toByteArray(Charset.forName("UTF-8")), Base64.DEFAULT)
                if (data.isNotEmpty())
                    return JSONObject(String(data, charset("UTF-8")))
            } catch (e: Exception) {
                Log.e(TAG, "parseJwt", e)
            }
            return null
        }
    }
}
