/*
 * Shows one text row per FunctionGuideItemType, in enum order, and passes taps on a row to the
 * callback given at construction. Rows start off. The add methods mark a row added by position and
 * redraw it, and nothing marks a row off again.
 */
package com.we.b.toolmodel.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.we.b.R
import com.we.b.toolmodel.type.FunctionGuideItemType

class FunctionGuideAdapter(private val onClick: (Item) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class Item(val type: FunctionGuideItemType, var added: Boolean = false)

    /**
     * Indexed by position, so this order must match the enum constants.
     */
    private val names = listOf("WiFi defend", "WiFi safe", "Signal optimisation", "Traffic safe")
    private val items = FunctionGuideItemType.values().map { Item(it) }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_function_guide, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // Assumes the root view of item_function_guide is a TextView; otherwise the cast fails.
        val row = holder.itemView as TextView
        row.text = names[position] + if (item.added) ": added" else ": off"
        row.setTextColor(if (item.added) 0xFF2E7D32.toInt() else 0xFF757575.toInt())
        row.setOnClickListener { onClick(item) }
    }

    fun addWifiDefend() = add(0)
    fun addWifiSafe() = add(1)
    fun addSignalOpt() = add(2)
    fun addTrafficSafe() = add(3)

    private fun add(position: Int) {
        items[position].added = true
        notifyItemChanged(position)
    }
}
