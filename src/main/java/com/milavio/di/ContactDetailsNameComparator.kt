/*
 * Orders ContactDetails by name via compareValues, so a null name sorts before any non-null name.
 */
package com.milavio.di

import com.milavio.domain.features.contacts.models.ContactDetails

private class ContactDetailsNameComparator : Comparator<ContactDetails> {
  override fun compare(a: ContactDetails, b: ContactDetails): Int {
    return compareValues(a.name, b.name)
  }
}
