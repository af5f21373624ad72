/*
 * Decodes an image from a content Uri into a Compose ImageBitmap, giving null for a null Uri or
 * any decoding error.
 */
@file:JvmName("ImageUtilsKt")

package com.milavio.utils

import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.provider.MediaStore
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap

fun getImageBitmap(contentResolver: ContentResolver, imageUri: Uri?): ImageBitmap? {
	imageUri ?: return null
	return try {
		// ImageDecoder exists only from API 28, so older devices use the MediaStore call.
		val bitmap: Bitmap = if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.P) {
			MediaStore.Images.Media.getBitmap(contentResolver, imageUri)
		} else {
			val source = ImageDecoder.createSource(contentResolver, imageUri)
			ImageDecoder.decodeBitmap(source)
		}
		bitmap.asImageBitmap()
	} catch (e: Exception) {
		e.printStackTrace()
		null
	}
}
