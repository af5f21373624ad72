/*
 * Immutable About screen state that wraps one AboutTexts instance and has no loading or error
 * fields.
 */
package com.milavio.about.contract

import com.milavio.libraries.core.compose.BaseViewState

class AboutViewState(val texts: AboutTexts) : BaseViewState
