/*
 * Shows a list of gender options; after a click, only the clicked one is marked selected.
 * onCreateViewHolder inflates an item binding per row, and onBindViewHolder hands the model at
 * that position to the holder. The holder wires a click that rewrites the shared items list and
 * redraws every row. The selected flag lives on the models themselves, so the items list is the
 * only selection state.
 */
package com.ixrerex.android.etihad.presentation.screens.passengers.edit.gender

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixrerex.android.etihad.databinding.ItemGenderChooserBinding
import com.ixrerex.android.etihad.freamwork.extensions.onClickDebounce

class RvAdapterGenderChooser :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Invoked with true after each row click; this class never passes false.
     */
    var selectionListener: ((Boolean) -> Unit)? = null

    var items = mutableListOf<RvModelGender>()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as Bindable<RvModelGender>).bind(items[position])
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(viewGroup.context)
        val binding: ItemGenderChooserBinding =
            ItemGenderChooserBinding.inflate(
                layoutInflater,
                viewGroup,
                false
            )

        return ViewHolder(binding)
    }

    inner class ViewHolder(val binding: ItemGenderChooserBinding) :
        RecyclerView.ViewHolder(binding.root), Bindable<RvModelGender> {

        override fun bind(rvModel: RvModelGender) {
            val root = binding.genderChooserContainer
            // Selecting a gender deselects all others and notifies the listener
            root.onClickDebounce {
                // Reads the holder's position at click time rather than when it was bound, so the
                // click targets the model currently shown in that row.
                val clickedGender = items[adapterPosition]
                items.forEach {
                    it.selected = false
                }
                clickedGender.selected = true
                // Redraws every row so each binding picks up its model's new selected flag.
                notifyDataSetChanged()
                selectionListener?.invoke(true)
            }
            binding.gender = rvModel
            binding.executePendingBindings()
        }
    }

    interface Bindable<T : RvModelGender> {
        fun bind(rvModel: T)
    }
}
