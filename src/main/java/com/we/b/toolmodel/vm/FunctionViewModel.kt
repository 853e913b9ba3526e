/*
 * Keeps one process-wide set of recorded feature types. The pending count and the first pending
 * type are derived from it in enum order.
 */
package com.we.b.toolmodel.vm

import com.we.b.toolmodel.type.FunctionGuideItemType

object FunctionViewModel {
    private val items = mutableSetOf<FunctionGuideItemType>()

    fun load() = items.clear()

    fun addItem(type: FunctionGuideItemType) = items.add(type)

    fun getItems() = items

    fun getCount() = FunctionGuideItemType.values().size - items.size

    fun currentType() = FunctionGuideItemType.values().first { it !in items }
}
