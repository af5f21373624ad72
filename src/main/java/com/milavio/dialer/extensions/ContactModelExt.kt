package com.milavio.dialer.extensions

import com.milavio.dialer.models.CallContact
import com.milavio.domain.features.contacts.models.ContactModel

/** The in-call contact for [number]: the saved contact when there is one, else the bare number as name. */
fun ContactModel?.getCallContact(number: String?): CallContact =
    if (this == null) CallContact(name = number.orEmpty(), number = number.orEmpty())
    else CallContact(name = name, photoUri = photoUri.orEmpty(), number = number.orEmpty(), isContact = true)
