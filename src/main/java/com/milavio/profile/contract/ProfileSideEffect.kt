/*
 * Defines the profile screen's one-off effects; its single case is HideSheet.
 */
package com.milavio.profile.contract

/**
 * Jednorazowe efekty.
 */
sealed interface ProfileSideEffect {
    data object HideSheet : ProfileSideEffect
}
