/*
 * Shows flight tracker rows in a RecyclerView and passes taps on the track card and changes of the
 * track switch to callbacks set by the caller. Each holder sets up its listeners once, in init.
 * Each listener looks up the row's model through adapterPosition when the event happens, so a
 * recycled holder reports the item it currently shows. Card clicks pass through a clickEnabled
 * flag that is cleared on a click and set again after CLICK_DEBOUNCE_MILLIS.
 */
package com.ixrerex.android.etihad.presentation.screens.flightStatus.flightStatusSearchResult

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixrerex.android.etihad.databinding.ItemFlightStatusTrackerBinding
import com.ixrerex.android.etihad.freamwork.extensions.clickEnabled
import com.ixrerex.android.etihad.freamwork.extensions.handler
import com.ixrerex.android.etihad.presentation.screens.base.BaseAdapter
import com.ixrerex.android.etihad.presentation.screens.flightStatus.rvModels.RvModelFlightStatusTracker
import com.ixrerex.android.etihad.presentation.views.CLICK_DEBOUNCE_MILLIS
import com.ixrerex.android.etihad.presentation.views.sharedRvItems.RvModelBase
import com.ixrerex.android.etihad.freamwork.extensions.OnClickDebounceDoOnDetach

class RvAdapterFlightStatusSearchResult :
    BaseAdapter<RvModelBase, RecyclerView.ViewHolder>() {

    // Callbacks for the track switch and the track flight card
    var onTrackSwitchChanged: ((item: RvModelFlightStatusTracker) -> Unit)? = null
    var onTrackFlightClick: ((item: RvModelFlightStatusTracker) -> Unit)? = null

    /**
     * Every viewType inflates the same tracker layout. It is not attached to the parent here
     * because RecyclerView attaches holder views itself.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ViewHolderFlightStatusTracker(
            ItemFlightStatusTrackerBinding.inflate(
                LayoutInflater.from(viewGroup.context),
                viewGroup,
                false
            )
        )

    /**
     * The unchecked cast holds because onCreateViewHolder only creates Bindable holders. getOrNull
     * returns null for an out-of-range position, and the holder is then left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BaseAdapter.Bindable<RvModelBase>).bind(items.getOrNull(position) ?: return)
    }

    inner class ViewHolderFlightStatusTracker(val binding: ItemFlightStatusTrackerBinding) :
        RecyclerView.ViewHolder(binding.root), BaseAdapter.Bindable<RvModelBase> {

        init {
            binding.trackFlightCard.apply {
                if (ViewCompat.isAttachedToWindow(this))
                    // If the card is not yet attached, the flag is simply set to true; otherwise
                    // an OnClickDebounceDoOnDetach listener is registered on the card.
                    this.addOnAttachStateChangeListener(OnClickDebounceDoOnDetach(this))
                else clickEnabled.set(true)

                // Listeners
                setOnClickListener {
                    // The first click clears the flag, so further clicks do nothing until the
                    // delayed post sets it back.
                    if (clickEnabled.get()) {
                        clickEnabled.set(false)
                        (getItem(adapterPosition) as? RvModelFlightStatusTracker)?.let {
                            // If the item at the current position is not a
                            // RvModelFlightStatusTracker, no callback fires, but the flag still
                            // waits for the delay.
                            onTrackFlightClick?.invoke(it)
                        }
                        handler.postDelayed({ clickEnabled.set(true) }, CLICK_DEBOUNCE_MILLIS)
                    }
                }
            }

            // A switch change reports the row's tracker, read at change time.
            binding.trackerSwitch.setOnCheckedChangeListener { _, _ ->
                (getItem(adapterPosition) as? RvModelFlightStatusTracker)?.let {
                    // The new checked value is dropped, so the callback receives only the model.
                    onTrackSwitchChanged?.invoke(it)
                }
            }
        }

        override fun bind(rvModel: RvModelBase) {
            // Binding any other model type throws ClassCastException. executePendingBindings
            // applies the data binding now, so a recycled row does not briefly show the previous
            // flight.
            binding.tracker = (rvModel as RvModelFlightStatusTracker)
            binding.executePendingBindings()
        }
    }

}
