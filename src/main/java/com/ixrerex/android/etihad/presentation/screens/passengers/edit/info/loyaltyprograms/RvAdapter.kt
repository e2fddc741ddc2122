/*
 * Shows loyalty programs in a RecyclerView with text filtering and single selection. Callers fill
 * dataList, but rows come from filterList, which stays empty until getFilter().filter runs, so at
 * least one filter call is needed before anything shows. A tap stores the row's model in
 * selectedModel, reports through onSelectionChanged whether one was found, and redraws every row.
 */
package com.ixrerex.android.etihad.presentation.screens.passengers.edit.info.loyaltyprograms

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import com.ixrerex.android.etihad.databinding.ItemLoyaltyProgramsSearchBinding

class RvAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {
    var selectedModel: RvModel? = null
    var searchQuery: String? = null
    var onSelectionChanged: ((Boolean) -> Unit)? = null
    var dataList: ArrayList<RvModel> = ArrayList()
    var filterList: ArrayList<RvModel> = ArrayList()

    inner class ViewHolder(val binding: ItemLoyaltyProgramsSearchBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            // A tap selects the row's program and reports that a selection exists.
            binding.root.setOnClickListener {
                // adapterPosition is -1 while the row is not placed, and getOrNull then yields
                // null, so the callback receives false.
                selectedModel = filterList.getOrNull(adapterPosition)
                onSelectionChanged?.invoke(selectedModel != null)
                notifyDataSetChanged()
            }
        }
    }

    companion object {
        const val ITEM_TYPE = 0
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                var filtered = ArrayList<RvModel>()
                val query = constraint?.toString() ?: ""
                // A null or empty query passes dataList itself, so filterList then shares that
                // same list object.
                if (query.isEmpty()) {
                    filtered = dataList
                } else {
                    for (model in dataList) {
                        // This is a case-insensitive substring match on either field: the query
                        // "ab" keeps a model whose code is "AB" or whose name contains "Ab".
                        if (model.name.contains(query, ignoreCase = true) ||
                            model.code.contains(query, ignoreCase = true)
                        ) {
                            filtered.add(model)
                        }
                    }
                }
                val results = FilterResults()
                results.values = filtered
                return results
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // If the values are missing or are not an ArrayList, the list becomes empty
                // instead of throwing.
                filterList = results?.values as? ArrayList<RvModel> ?: ArrayList()
                notifyDataSetChanged()
            }
        }
    }

    override fun getItemCount(): Int {
        return filterList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ViewHolder
        holder.binding.model = filterList[position]
        holder.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // The view is not attached here, because RecyclerView adds it to the parent itself.
        val binding = ItemLoyaltyProgramsSearchBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )

        return ViewHolder(binding)
    }

}
