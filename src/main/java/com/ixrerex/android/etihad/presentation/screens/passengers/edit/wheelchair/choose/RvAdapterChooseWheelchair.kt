/*
 * Shows a list of wheelchair choices, creating every row as one data-bound item layout whatever
 * the view type. Each bind sets the row's model and attaches a debounced click that reports the
 * clicked position and item to onItemClickListener.
 */
package com.ixrerex.android.etihad.presentation.screens.passengers.edit.wheelchair.choose

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixrerex.android.etihad.databinding.ItemChooseWheelchairBinding
import com.ixrerex.android.etihad.freamwork.extensions.onClickDebounce
import com.ixrerex.android.etihad.presentation.views.sharedRvItems.RvAdapterTypes
import com.ixrerex.android.etihad.presentation.views.sharedRvItems.RvModelBase

class RvAdapterChooseWheelchair : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var onItemClickListener: ((position: Int, model: RvModelChooseWheelchair) -> Unit)? = null

    /**
     * Every entry must be an RvModelChooseWheelchair at runtime, because bind and the click
     * handler cast to it. The shown code never sends change notifications after this list is
     * replaced or edited.
     */
    var items = ArrayList<RvModelBase>()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].itemType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as Bindable<RvModelBase>).bind(items[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Both branches build the same holder, so an unknown view type still gets the wheelchair
        // row.
        return if (viewType == RvAdapterTypes.ChooseWheelchair.Default.value) {
            ViewHolderDefault(
                ItemChooseWheelchairBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        } else {
            ViewHolderDefault(
                ItemChooseWheelchairBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    interface Bindable<in T : RvModelBase> {
        fun bind(base: T)
    }


    inner class ViewHolderDefault(val binding: ItemChooseWheelchairBinding) :
        RecyclerView.ViewHolder(binding.root), Bindable<RvModelBase> {

        override fun bind(base: RvModelBase) {

            val model = base as RvModelChooseWheelchair

            // The listener is set again on each bind. NO_POSITION drops clicks while the row is
            // being removed or awaiting layout.
            binding.root.onClickDebounce { v ->
                if (adapterPosition != RecyclerView.NO_POSITION)
                    // The item is read from items at click time, not the model captured at bind.
                    onItemClickListener?.invoke(
                        adapterPosition,
                        items[adapterPosition] as RvModelChooseWheelchair
                    )
            }

            binding.model = model

            // Applies the new model at once, so a recycled row does not briefly show its old data.
            binding.executePendingBindings()
        }
    }
}
