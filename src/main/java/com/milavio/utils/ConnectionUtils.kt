package com.milavio.utils

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import java.net.InetAddress

object ConnectionUtils {
	fun isConnectedToInternet(context: Context): Boolean {
		return runBlocking {
			// Resolving a well-known host succeeds only when the network is reachable
			withContext(Dispatchers.IO) {
				try {
					// Any resolution failure, including no network, is reported as false.
					!InetAddress.getByName("google.com").equals("")
				} catch (e: Exception) {
					false
				}
			}
		}
	}
}
