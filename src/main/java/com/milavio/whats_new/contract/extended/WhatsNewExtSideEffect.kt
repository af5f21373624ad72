/*
 * Side-effect type for the extended flow, with no subtypes of its own.
 */
package com.milavio.whats_new.contract.extended

sealed interface WhatsNewExtSideEffect
