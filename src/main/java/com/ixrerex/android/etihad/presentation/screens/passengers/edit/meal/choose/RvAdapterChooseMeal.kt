/*
 * RecyclerView adapter for a list that mixes meal header rows with tappable meal rows.
 * getItemViewType reads each model's itemType, and onCreateViewHolder picks a header or meal
 * holder from it. onBindViewHolder casts the holder to Bindable and passes it the item. Meal rows
 * report taps through onItemClickListener, gated by a shared clickEnabled flag that a tap clears
 * and that a delayed post or a detach sets again. Callers replace or change items directly, and
 * this adapter never calls any notify method itself.
 */
package com.ixrerex.android.etihad.presentation.screens.passengers.edit.meal.choose

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.doOnDetach
import androidx.recyclerview.widget.RecyclerView
import com.ixrerex.android.etihad.databinding.ItemChooseMealBinding
import com.ixrerex.android.etihad.databinding.ItemChooseMealHeaderBinding
import com.ixrerex.android.etihad.freamwork.extensions.clickEnabled
import com.ixrerex.android.etihad.freamwork.extensions.handler
import com.ixrerex.android.etihad.presentation.views.sharedRvItems.RvAdapterTypes
import com.ixrerex.android.etihad.presentation.views.sharedRvItems.RvModelBase

class RvAdapterChooseMeal : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var items = arrayListOf<RvModelBase>()
    /**
     * When this is null, a tap still clears the flag and starts the 750 ms wait, but nothing is
     * called.
     */
    var onItemClickListener: ((position: Int, model: RvModelChooseMeal) -> Unit)? = null

    override fun getItemCount(): Int = items.size

    /**
     * The type comes from the model, e.g. an RvModelChooseMealHeader yields
     * RvAdapterTypes.ChooseMeal.Header.value.
     */
    override fun getItemViewType(position: Int) = items[position].itemType

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as Bindable<RvModelBase>).bind(items[position])
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        if (viewType == RvAdapterTypes.ChooseMeal.Default.value) {
            // attachToParent is false because RecyclerView adds the item view to the parent
            // itself.
            val binding = ItemChooseMealBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
            viewHolder = ViewHolderDefault(binding)
        } else if (viewType == RvAdapterTypes.ChooseMeal.Header.value) {
            val binding = ItemChooseMealHeaderBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
            viewHolder = ViewHolderHeader(binding)
        } else {
            // Any view type other than Header or Default also gets the meal row layout and
            // ViewHolderDefault.
            val binding = ItemChooseMealBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
            viewHolder = ViewHolderDefault(binding)
        }
        return viewHolder
    }


    /**
     * The class is inner so it can read the adapter's items and onItemClickListener when a tap
     * happens.
     */
    inner class ViewHolderDefault(val binding: ItemChooseMealBinding) : RecyclerView.ViewHolder(binding.root), Bindable<RvModelBase> {
        override fun bind(model: RvModelBase) {
            model as RvModelChooseMeal
            binding.root.apply {
                // clicks are enabled again once the view is detached
                doOnDetach { clickEnabled.set(true) }

                // debounced click: further clicks are ignored for 750 ms
                setOnClickListener {
                    if (clickEnabled.get()) {
                        clickEnabled.set(false)
                        if (adapterPosition != RecyclerView.NO_POSITION)
                            // The model is looked up at tap time through adapterPosition, not
                            // taken from bind, so the callback gets the entry now at that row.
                            onItemClickListener?.invoke(adapterPosition, items[adapterPosition] as RvModelChooseMeal)
                        // The flag is reset after 750 ms even when the position was NO_POSITION
                        // and no callback ran.
                        handler.postDelayed({ clickEnabled.set(true) }, 750L)
                    }
                }
            }

            // executePendingBindings applies the binding now instead of on the next frame, so the
            // row shows this model before it is measured.
            binding.setModel(model)
            binding.executePendingBindings()
        }
    }

    inner class ViewHolderHeader(val binding: ItemChooseMealHeaderBinding) : RecyclerView.ViewHolder(binding.root), Bindable<RvModelBase> {
        override fun bind(model: RvModelBase) {
            model as RvModelChooseMealHeader
            binding.setModel(model)
            binding.executePendingBindings()
        }
    }

    /**
     * onBindViewHolder casts every holder to Bindable<RvModelBase>, so any new holder type must
     * implement this interface.
     */
    interface Bindable<M : RvModelBase> {
        fun bind(model: M)
    }
}
