/*
 * Each registration type carries an Int code: ANONYMOUS 0, FACEBOOK 1, GOOGLE 2.
 */
package com.milavio.domain.features.user.models

enum class RegistrationType(val value:Int) {
    ANONYMOUS(0),
    FACEBOOK(1),
    GOOGLE(2)
}
