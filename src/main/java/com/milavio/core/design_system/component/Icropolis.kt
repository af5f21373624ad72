package com.milavio.core.design_system.component

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Block
import androidx.compose.material.icons.outlined.Cake
import androidx.compose.material.icons.outlined.Nfc
import androidx.compose.material.icons.outlined.PersonAddAlt
import androidx.compose.material.icons.outlined.ThumbDown

/** Small icons of the item cell buttons. */
object Icropolis {
    val CircleBan = Icons.Outlined.Block
    val Rfid = Icons.Outlined.Nfc
    val AddContactAlt = Icons.Outlined.PersonAddAlt
    val Cake = Icons.Outlined.Cake
    val ThumbDown = Icons.Outlined.ThumbDown
}
