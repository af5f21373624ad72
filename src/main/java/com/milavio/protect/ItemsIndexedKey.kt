/*
 * Turns an (index, item) key function into the index-only key lambda that a lazy list expects.
 */
package com.milavio.protect

import com.milavio.protect.contract.BlockedItem

internal class ItemsIndexedKey(
    private val items: List<BlockedItem>,
    private val key: ((index: Int, item: BlockedItem) -> Any)
) : (Int) -> Any {
    override fun invoke(index: Int): Any =
        key(index, items[index])
}
