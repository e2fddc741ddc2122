/*
 * Shows flight status detail rows and forwards tracking switch changes to onTrackChanged. Every
 * holder binds the same layout, and the switch listener reads the bound model back, so the
 * callback gets the item currently shown.
 */
package com.ixrerex.android.etihad.presentation.screens.flightStatus.flightStatusDetail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixrerex.android.etihad.databinding.ItemFlightStatusDetailBinding
import com.ixrerex.android.etihad.presentation.screens.base.BaseAdapter
import com.ixrerex.android.etihad.presentation.screens.flightStatus.rvModels.RvModelFlightStatusDetail
import com.ixrerex.android.etihad.presentation.views.sharedRvItems.RvModelBase

class RvAdapterFlightStatusDetail : BaseAdapter<RvModelBase, RecyclerView.ViewHolder>() {

    /**
     * While null, switch changes are dropped.
     */
    var onTrackChanged: ((rvModelItem: RvModelFlightStatusDetail) -> Unit)? = null

    /**
     * Positions past the end of items bind nothing.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BaseAdapter.Bindable<RvModelBase>).bind(items.getOrNull(position) ?: return)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, type: Int): RecyclerView.ViewHolder {
        return ViewHolderFlightStatusDetail(
            ItemFlightStatusDetailBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
        )
    }

    inner class ViewHolderFlightStatusDetail(val binding: ItemFlightStatusDetailBinding)
        : RecyclerView.ViewHolder(binding.root), BaseAdapter.Bindable<RvModelFlightStatusDetail> {

        init {
            // The new checked value is ignored; before the first bind detail is null and no
            // callback runs.
            binding.notificationSwitch.setOnCheckedChangeListener { _, _ ->
                binding.detail?.let { onTrackChanged?.invoke(it) }
            }
        }

        override fun bind(rvModel: RvModelFlightStatusDetail) {
            binding.detail = rvModel
            binding.executePendingBindings()
        }
    }
}
