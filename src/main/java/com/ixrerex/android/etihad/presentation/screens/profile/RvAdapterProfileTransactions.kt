/*
 * Shows single loyalty transaction rows inside the profile's transactions row. The owning holder
 * assigns items and calls notifyDataSetChanged itself. Each view type is taken from the row's
 * itemType, and only the TRANSACTION type can be inflated.
 */
package com.ixrerex.android.etihad.presentation.screens.profile

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.ixrerex.android.etihad.databinding.ItemProfileSingleTransactionBinding
import com.ixrerex.android.etihad.presentation.screens.profile.rvModels.RvModelTransaction
import com.ixrerex.android.etihad.presentation.views.sharedRvItems.RvAdapterTypes
import com.ixrerex.android.etihad.presentation.views.sharedRvItems.RvModelBase

class RvAdapterProfileTransactions : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The owner replaces this list whole. No diff runs, so every change must be followed by a
     * refresh.
     */
    var items = ArrayList<RvModelBase>()

    inner class ViewHolderTransaction(val binding: ItemProfileSingleTransactionBinding) : RecyclerView.ViewHolder(binding.root), Bindable<RvModelBase> {
        override fun bind(rvModel: RvModelBase) {
            binding.transaction = rvModel as RvModelTransaction
            binding.executePendingBindings()
        }
    }


    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            // Any other itemType throws, so every item must carry the TRANSACTION type.
            RvAdapterTypes.ProfileTransactions.TRANSACTION.value -> ViewHolderTransaction(ItemProfileSingleTransactionBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false))
            else -> throw IllegalArgumentException("Not found ViewHolder for this type!")
        }
    }

    override fun getItemViewType(position: Int): Int = items[position].itemType

    /**
     * Unlike the profile adapter, a position out of range throws here instead of being skipped.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        (holder as Bindable<RvModelBase>).bind(
            items[position]
        )
    }

    /**
     * This interface is separate from BaseAdapter.Bindable, so holders in this adapter implement
     * this one.
     */
    interface Bindable<T : RvModelBase> {
        fun bind(rvModel: T)
    }

}
