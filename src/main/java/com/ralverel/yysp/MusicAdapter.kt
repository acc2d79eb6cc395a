/*
 * Adapts title/subtitle pairs to the platform's two-line row layout and marks one selected row
 * with a background colour. Replacing the rows or the selection redraws every row. A tap reports
 * the holder's current adapter position to onClick, which by default does nothing.
 */
package com.ralverel.yysp

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralverel.yysr.R

/**
 * Shows rows of (title, subtitle), the selected one marked; a tap hands the row's position on.
 */
class MusicAdapter(private val onClick: (Int) -> Unit = {}) : RecyclerView.Adapter<MusicAdapter.Holder>() {
    var rows = listOf<Pair<String, String>>()
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    // Stays NO_POSITION until setSelection is called, so at first no row is marked.
    private var selection = RecyclerView.NO_POSITION

    class Holder(view: View) : RecyclerView.ViewHolder(view)

    override fun getItemCount() = rows.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.itemView.findViewById<TextView>(android.R.id.text1)!!.text = rows[position].first
        holder.itemView.findViewById<TextView>(android.R.id.text2)!!.text = rows[position].second
        // Resource 0 clears the background, which unmarks a recycled holder that last showed the
        // selection.
        holder.itemView.setBackgroundResource(if (position == selection) R.color.selected else 0)
        // bindingAdapterPosition is read at tap time, so a holder bound earlier still reports its
        // current position.
        holder.itemView.setOnClickListener { onClick(holder.bindingAdapterPosition) }
    }

    fun setSelection(position: Int) {
        selection = position
        notifyDataSetChanged()
    }
}
