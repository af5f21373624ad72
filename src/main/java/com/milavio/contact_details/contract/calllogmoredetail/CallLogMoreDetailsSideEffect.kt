/*
 * Sealed side-effect type declaring no cases; its subtypes must share this package and module.
 */
package com.milavio.contact_details.contract.calllogmoredetail

sealed interface CallLogMoreDetailsSideEffect
