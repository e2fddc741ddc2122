/*
 * Shows sections as one flat RecyclerView list, where each section gives a header row followed by
 * one row per item. No positions are stored: getItemCount, getItemViewType and onBindViewHolder
 * each walk sections from the start, so all three must keep the same header-then-items order. View
 * type 0 uses the section layout and sectionBinder, and type 1 uses itemLayoutId and itemBinder
 * and reports taps to selectionListener.
 */
package com.ixrerex.android.etihad.presentation.ui.language.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ey.model.feature.langSelection.Section
import com.ixrerex.android.etihad.R

class SelectCountryLanguageAdapter<S, I>(private val context: Context,
                                         var sections :List<Section<S>>,
                                         private val itemLayoutId: Int,
                                         private val sectionBinder: (Section<S>, View) -> Unit,
                                         private val itemBinder : (I, View) -> Unit,
                                         private val selectionListener : (I) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val sectionLayoutId: Int = R.layout.row_section
    /**
     * For sections of 2 and 3 items the count is (1+2)+(1+3) = 7.
     */
    override fun getItemCount(): Int {
        var count = 0
        sections.forEach { section ->
            count += 1 + section.items.size
        }
        return count
    }

    override fun getItemViewType(position: Int): Int {
        var currentPosition = 0
        for (section in sections) {
            // The post-increment compares against the header's position, then steps past it; with
            // sizes 2 and 3, positions 0 and 3 are headers, 1–2 and 4–6 are items.
            if (position == currentPosition++){
                return 0
            }
            if (position < currentPosition + section.items.size){
                return 1
            }
            currentPosition += section .items.size
        }
        throw IllegalArgumentException("Invalid position")
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        var currentPosition = 0
        sections.forEachIndexed { _, section ->
            // Each section occupies one header row followed by one row per item
            val data: Any? = if (position == currentPosition) {
                section
            } else {
                currentPosition++
                if (position >= currentPosition + section.items.size) {
                    currentPosition += section.items.size
                    // The position lies in a later section, so this section's items are skipped
                    // and the loop goes on to the next section.
                    return@forEachIndexed
                }
                // Offset within the section: with sizes 2 and 3, position 5 gives index 5 − 4 = 1.
                section.items[position - currentPosition]
            }
            when(holder.itemViewType) {
                0 -> sectionBinder.invoke(data as Section<S>, holder.itemView)
                1 -> {
                        itemBinder.invoke(data as I, holder.itemView)
                        holder.itemView.setOnClickListener {
                            selectionListener.invoke(data as I)
                        }
                    }
            }
            // Marked holders are not reused by the RecyclerView for other positions.
            holder.setIsRecyclable(false)
            // Leaves the whole method once a row is bound; reaching the throw means the position
            // is past the last row.
            return
        }
        throw IllegalArgumentException("Invalid position")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(context)

        return when (viewType) {
            0 -> {
                val view = layoutInflater.inflate(sectionLayoutId, parent, false)
                SectionViewHolder(view)
            }
            1 -> {
                val view = layoutInflater.inflate(itemLayoutId, parent, false)
                ItemViewHolder(view)
            }
            else -> {
                throw IllegalArgumentException("Invalid view type")
            }
        }
    }

    inner class SectionViewHolder(section: View) : RecyclerView.ViewHolder(section)
    inner class ItemViewHolder(item: View) : RecyclerView.ViewHolder(item)
}
