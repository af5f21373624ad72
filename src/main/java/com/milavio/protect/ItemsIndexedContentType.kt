/*
 * Gives a lazy list null as the content type for every row index.
 */
package com.milavio.protect

import com.milavio.protect.contract.BlockedItem

internal class ItemsIndexedContentType(
    private val items: List<BlockedItem>
): (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
