package com.ixrerex.android.etihad.presentation.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixrerex.android.etihad.R

/**
 * A plain list of one kind of item for the country / nationality picker sheet: every row is the
 * item_select_country layout, filled by bindBlock; a tap on a row hands its item to onItemClick.
 * sections may be replaced (then notifyDataSetChanged) when the search filters the list.
 */
class EyListAdapter<T>(
    private val context: Context,
    var sections: List<T>,
    private val bindBlock: (T, View) -> Unit,
    private val onItemClick: (T) -> Unit,
) : RecyclerView.Adapter<EyListAdapter.ItemViewHolder>() {

    override fun getItemCount(): Int = sections.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder =
        ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_select_country, parent, false))

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = sections[position]
        bindBlock(item, holder.itemView)
        holder.itemView.setOnClickListener { onItemClick(item) }
    }

    class ItemViewHolder(item: View) : RecyclerView.ViewHolder(item)
}
