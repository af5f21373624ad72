/*
 * Wraps a row index so a Boolean checkbox callback sends OnCheckChanged with that index and the
 * new state to the listener.
 */
package com.milavio.enrichment.process.widgets

import com.milavio.enrichment.process.contract.EnrichProcessEvent

internal class CheckChangedListener(
    private val listener: (EnrichProcessEvent) -> Unit,
    private val index: Int,
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        listener.invoke(EnrichProcessEvent.OnCheckChanged(index = index, isChecked = checked))
    }
}
