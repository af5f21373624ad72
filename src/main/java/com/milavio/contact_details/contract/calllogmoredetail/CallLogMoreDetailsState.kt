/*
 * Pairs screen data with dialog state; defaults are empty screen data and the None dialog.
 */
package com.milavio.contact_details.contract.calllogmoredetail

data class CallLogMoreDetailsState(
    val screenState: CallLogMoreDetailsScreenState = CallLogMoreDetailsScreenState(),
    val dialogState: CCallLogMoreDetailsDialogState = CCallLogMoreDetailsDialogState.None,
)
