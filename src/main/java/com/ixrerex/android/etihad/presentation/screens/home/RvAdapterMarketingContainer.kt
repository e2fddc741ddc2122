/*
 * Supplies RecyclerView rows for home marketing widgets, taking items from the inherited
 * BaseAdapter list and binding each as an RvModelProfileInfo into ItemHomeMarketingWidgetBinding.
 * Every item must be an RvModelProfileInfo, because both bind and the click handler cast to it.
 * Taps pass the tapped model to the inherited onItemClickListener, guarded by the same
 * clickEnabled flag and delayed OnClickDebounceRunnable as the destination adapter.
 */
package com.ixrerex.android.etihad.presentation.screens.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixrerex.android.etihad.databinding.ItemHomeMarketingWidgetBinding
import com.ixrerex.android.etihad.freamwork.extensions.OnClickDebounceRunnable
import com.ixrerex.android.etihad.freamwork.extensions.clickEnabled
import com.ixrerex.android.etihad.freamwork.extensions.handler
import com.ixrerex.android.etihad.presentation.screens.base.BaseAdapter
import com.ixrerex.android.etihad.presentation.views.CLICK_DEBOUNCE_MILLIS
import com.ixrerex.android.etihad.presentation.views.sharedRvItems.RvModelBase
import com.ixrerex.android.etihad.presentation.views.sharedRvItems.RvModelProfileInfo
import helpers.CardViewHelper

class RvAdapterMarketingContainer : BaseAdapter<RvModelBase, RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ViewHolder
        (items.getOrNull(position) as RvModelProfileInfo?)?.let { viewHolder.bind(it) }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemHomeMarketingWidgetBinding.inflate(
            LayoutInflater.from(viewGroup.context),
            viewGroup,
            false
        )
        return ViewHolder(binding)
    }

    inner class ViewHolder(val binding: ItemHomeMarketingWidgetBinding) :
        RecyclerView.ViewHolder(binding.root),
        BaseAdapter.Bindable<RvModelBase> {

        init {
            binding.card.run {
                // A card that is not attached yet starts with clicks enabled
                if (!isAttachedToWindow) clickEnabled.set(true)
                else CardViewHelper.initCard(this)

                setOnClickListener {
                    // No NO_POSITION check is made here, so adapterPosition goes to getItem as is,
                    // even when it is -1.
                    if (clickEnabled.get()) {
                        clickEnabled.set(false)
                        (getItem(adapterPosition) as RvModelProfileInfo?)?.let {
                            onItemClickListener?.invoke(it)
                        }
                        handler.postDelayed(OnClickDebounceRunnable, CLICK_DEBOUNCE_MILLIS)
                    }
                }
            }
        }


        /**
         * Implements BaseAdapter.Bindable; executePendingBindings applies the new profileInfo
         * immediately, so the row holds the right data before it is drawn.
         */
        override fun bind(rvModel: RvModelBase) {
            binding.profileInfo = (rvModel as RvModelProfileInfo)
            binding.executePendingBindings()
        }
    }
}
