/*
 * One-shot actions for the screen's host to carry out; every one carries the phone number it
 * applies to.
 */
package com.milavio.lookup.contract

sealed interface LookupSideEffect {
    data class SetNumber(val phone: String) : LookupSideEffect
    data class NavigateToMore(val phone: String) : LookupSideEffect
    data class NavigateToContactDetails(val phone: String) : LookupSideEffect
    /**
     * The name is nullable, so a new contact can be requested with only a number.
     */
    data class AddNewContact(val phone: String, val name: String?) : LookupSideEffect
    data class AddToExistingContact(val phone: String) : LookupSideEffect
    data class BackFromMore(val phone: String) : LookupSideEffect
}
