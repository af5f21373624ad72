/*
 * Lists the three messaging apps that ImSpec and InstantMessenger refer to.
 */
package com.milavio.domain.features.contacts.models

enum class ImApp { WHATSAPP, TELEGRAM, MESSENGER }
