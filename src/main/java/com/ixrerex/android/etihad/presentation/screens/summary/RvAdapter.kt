/*
 * Shows trip-summary rows in a RecyclerView through data binding and reports a tapped card's
 * flightId through onFlightSelected. The owner replaces items and must then notify the adapter.
 * Each ViewHolder looks up items at its current adapter position when clicked, and a shared
 * clickEnabled flag blocks further taps until 750 ms pass.
 */
package com.ixrerex.android.etihad.presentation.screens.summary

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixrerex.android.etihad.databinding.ItemTripSummaryBinding
import com.ixrerex.android.etihad.freamwork.extensions.clickEnabled
import com.ixrerex.android.etihad.freamwork.extensions.handler
import com.ixrerex.android.etihad.presentation.views.sharedRvItems.RvModelTripSummary
import com.ixrerex.android.etihad.freamwork.extensions.OnClickDebounceDoOnDetach

class RvAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var items = arrayListOf<RvModelTripSummary>()
    var onFlightSelected: ((flightId: String) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(ItemTripSummaryBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).binding.tripSummary = items[position]
        holder.binding.executePendingBindings()
    }

    inner class ViewHolder(val binding: ItemTripSummaryBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // Re-enable clicks right away if the card is not attached, otherwise once it gets detached
            if (!binding.tripSummaryCard.isAttachedToWindow) {
                clickEnabled.set(true)
            } else {
                binding.tripSummaryCard.addOnAttachStateChangeListener(OnClickDebounceDoOnDetach(binding.tripSummaryCard))
            }
            binding.tripSummaryCard.setOnClickListener {
                val position = adapterPosition
                // NO_POSITION appears while the row is being removed or is waiting for layout. For
                // example, a tap at 0 ms clears the flag, a second tap at 300 ms is ignored, and
                // taps work again after 750 ms.
                if (position != RecyclerView.NO_POSITION && clickEnabled.get()) {
                    clickEnabled.set(false)
                    onFlightSelected?.invoke(items[position].flightId)
                    handler.postDelayed({
                        clickEnabled.set(true)
                    }, 750)
                }
            }
        }
    }

}
