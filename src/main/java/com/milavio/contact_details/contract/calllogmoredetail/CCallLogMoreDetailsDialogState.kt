/*
 * Sealed dialog state type whose only case is the None object.
 */
package com.milavio.contact_details.contract.calllogmoredetail

sealed interface CCallLogMoreDetailsDialogState {
    data object None : CCallLogMoreDetailsDialogState
}
