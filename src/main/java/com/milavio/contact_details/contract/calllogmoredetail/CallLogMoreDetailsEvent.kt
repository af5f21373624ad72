/*
 * Sealed event type; OnCleanAllHistory is its only event and carries no data.
 */
package com.milavio.contact_details.contract.calllogmoredetail

sealed interface CallLogMoreDetailsEvent {
    data object OnCleanAllHistory : CallLogMoreDetailsEvent
}
