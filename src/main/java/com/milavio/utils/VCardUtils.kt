package com.milavio.utils

/**
 * A vCard 3.0 with one name and one phone number.
 */
fun createVCard(name: String, phone: String): String {
    val escapedName = name.replace("\\", "\\\\").replace(",", "\\,").replace(";", "\\;").replace("\n", "\\n")
    return "BEGIN:VCARD\r\nVERSION:3.0\r\nN:;$escapedName;;;\r\nFN:$escapedName\r\nTEL;TYPE=CELL:$phone\r\nEND:VCARD\r\n"
}
