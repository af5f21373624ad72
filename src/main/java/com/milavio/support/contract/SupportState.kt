/*
 * A single field-less instance stands for the whole support state.
 */
package com.milavio.support.contract

data object SupportState
