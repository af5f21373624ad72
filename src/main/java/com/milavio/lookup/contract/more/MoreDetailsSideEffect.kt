/*
 * Empty sealed type shared by the one-off side effects of the more-details screen.
 */
package com.milavio.lookup.contract.more

sealed interface MoreDetailsSideEffect
