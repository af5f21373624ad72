/*
 * Downloads an image over a Firebase Performance instrumented connection and decodes it to a
 * Bitmap, through one lazily created shared instance.
 */
package com.milavio.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import java.io.IOException
import java.net.URL
import java.net.URLConnection

class ImageUtils {
    private val TAG = "ImageUtils"

    companion object {
        private var mSelf: ImageUtils? = null
        fun getInstance(): ImageUtils {
            if (mSelf == null)
                mSelf = ImageUtils()
            return mSelf!!
        }
    }

    @Throws(IOException::class)
    fun getBitmap(url: String): Bitmap? {
        val urlConnection = FirebasePerfUrlConnection.instrument(URL(url).openConnection()) as URLConnection?
        val inputStream = urlConnection?.inputStream
        // use closes the stream after decoding; a null result means the bytes could not be
        // decoded.
        return inputStream.use { BitmapFactory.decodeStream(it) }
    }
}
