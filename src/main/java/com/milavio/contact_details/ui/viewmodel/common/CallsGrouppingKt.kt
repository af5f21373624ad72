/*
 * Groups domain call-log entries by the local calendar day each call happened on, then converts
 * every entry to the contact-details CallInfo model through fromDomain.
 */
package com.milavio.contact_details.ui.viewmodel.common

import android.content.Context
import android.os.Build

import androidx.annotation.RequiresApi

import com.milavio.domain.features.call_log.models.CallInfo

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId

@RequiresApi(Build.VERSION_CODES.O)
fun groupCallsByDate(
	calls: List<CallInfo>,
	context: Context
): Map<LocalDate, List<com.milavio.contact_details.data.CallInfo>> {

	// The day comes from callDate epoch millis in the device's default time zone, so a call at
	// 23:30 UTC falls on the next day at UTC+2; groupBy keeps calls in their input order within
	// each day.
	return calls
		.groupBy { call ->
			Instant.ofEpochMilli(call.callDate)
				.atZone(ZoneId.systemDefault())
				.toLocalDate()
		}
		.mapValues { (_, callsList) ->
			callsList.map { call ->
				com.milavio.contact_details.data.CallInfo.fromDomain(call, context)
			}
		}
}
