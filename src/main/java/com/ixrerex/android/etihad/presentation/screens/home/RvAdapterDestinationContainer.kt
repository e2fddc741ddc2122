/*
 * Supplies RecyclerView rows for destination cards, binding each RvModelDestination into an
 * inflated ItemDestinationBinding and reporting taps by IATA code. The caller fills the public
 * destinations list and sets destinationClickListener. Because destinations is a plain field,
 * whoever changes it must also notify the adapter. Each view holder sets up its card's click
 * handling once in init, and bind later reuses it for different positions.
 */
package com.ixrerex.android.etihad.presentation.screens.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixrerex.android.etihad.databinding.ItemDestinationBinding
import com.ixrerex.android.etihad.freamwork.extensions.OnClickDebounceRunnable
import com.ixrerex.android.etihad.freamwork.extensions.clickEnabled
import com.ixrerex.android.etihad.freamwork.extensions.handler
import com.ixrerex.android.etihad.presentation.screens.home.rvModels.RvModelDestination
import com.ixrerex.android.etihad.presentation.views.CLICK_DEBOUNCE_MILLIS
import helpers.CardViewHelper

class RvAdapterDestinationContainer : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Receives the tapped destination's IATA code, or an empty string when that code is null; if
     * left null, taps still go through the debounce steps but nothing is reported.
     */
    var destinationClickListener: ((String) -> Unit)? = null
    var destinations = arrayListOf<RvModelDestination>()

    override fun getItemCount(): Int {
        return destinations.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bind(destinations[position])
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemDestinationBinding.inflate(
            LayoutInflater.from(viewGroup.context),
            viewGroup,
            false
        )
        return ViewHolder(binding)
    }

    inner class ViewHolder(val binding: ItemDestinationBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.destinationCard.run {
                // A card that is not attached yet starts with clicks enabled
                if (!isAttachedToWindow) clickEnabled.set(true)
                else CardViewHelper.initCard(this)

                setOnClickListener {
                    // adapterPosition is NO_POSITION (-1) while the row has no current place in
                    // the data, such as during removal, so the check keeps destinations from being
                    // indexed with -1.
                    val position = adapterPosition
                    if (position != RecyclerView.NO_POSITION && clickEnabled.get()) {
                        // Further taps are ignored until something sets clickEnabled back, and the
                        // listener runs before the delayed runnable is posted.
                        clickEnabled.set(false)
                        destinationClickListener?.invoke(
                            destinations[position].iataCode ?: ""
                        )
                        handler.postDelayed(OnClickDebounceRunnable, CLICK_DEBOUNCE_MILLIS)
                    }
                }
            }
        }

        fun bind(rvModel: RvModelDestination) {
            binding.apply {
                destination = rvModel
                executePendingBindings()
            }
        }
    }
}
