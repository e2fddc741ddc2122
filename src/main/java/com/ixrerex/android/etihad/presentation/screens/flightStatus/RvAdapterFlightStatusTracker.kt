package com.ixrerex.android.etihad.presentation.screens.flightStatus

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixrerex.android.etihad.databinding.ItemFlightStatusTrackerBinding
import com.ixrerex.android.etihad.freamwork.extensions.onClickDebounce
import com.ixrerex.android.etihad.presentation.screens.base.BaseAdapter
import com.ixrerex.android.etihad.presentation.screens.flightStatus.rvModels.RvModelFlightStatusTracker
import com.ixrerex.android.etihad.presentation.views.sharedRvItems.RvModelBase

/**
 * Shows a list of flight status trackers, inflating one data-bound row per item. It forwards two
 * kinds of user action: a tap on the card goes to onTrackClickListener, and a change of the switch
 * goes to the inherited onItemClickListener. Both listeners are attached once per holder and look
 * up the item when the event happens, so a recycled holder reports the row it currently shows.
 */
class RvAdapterFlightStatusTracker : BaseAdapter<RvModelFlightStatusTracker, RecyclerView.ViewHolder>() {

    var onTrackClickListener: ((RvModelFlightStatusTracker) -> Unit)? = null

    /**
     * An out-of-range position binds nothing. The cast holds because onCreateViewHolder only ever
     * creates ViewHolderFlightStatusTracker.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BaseAdapter.Bindable<RvModelFlightStatusTracker>).bind(items.getOrNull(position) ?: return)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ItemFlightStatusTrackerBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false).let {
            ViewHolderFlightStatusTracker(it)
        }

    inner class ViewHolderFlightStatusTracker(private val binding: ItemFlightStatusTrackerBinding) :
        RecyclerView.ViewHolder(binding.root), BaseAdapter.Bindable<RvModelFlightStatusTracker> {

        init {
            binding.trackFlightCard.onClickDebounce { onTrackClickListener?.invoke(getCurrentTracker() ?: return@onClickDebounce) }
            binding.trackerSwitch.setOnCheckedChangeListener { _, _ ->
                onItemClickListener?.invoke(getCurrentTracker() ?: return@setOnCheckedChangeListener)
            }
        }

        override fun bind(rvModel: RvModelFlightStatusTracker) {
            binding.apply {
                tracker = rvModel
                executePendingBindings()
            }
        }

        /**
         * adapterPosition is -1 (NO_POSITION) while a holder is detached or waiting for layout,
         * and getOrNull then yields null, so the click handlers above do nothing.
         */
        fun getCurrentTracker(): RvModelFlightStatusTracker? = items.getOrNull(adapterPosition)
    }
}
