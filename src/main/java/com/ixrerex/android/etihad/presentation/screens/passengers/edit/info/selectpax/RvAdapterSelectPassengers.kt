/*
 * Shows a list of passenger rows and reports a tap on an enabled row to onItemClickListener. The
 * caller fills items and sets the listener, and RecyclerView then calls getItemViewType,
 * onCreateViewHolder and onBindViewHolder. Each ViewHolder hands its model to data binding. All
 * rows share the imported clickEnabled flag, so one tap blocks further taps for 750 ms.
 */
package com.ixrerex.android.etihad.presentation.screens.passengers.edit.info.selectpax

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixrerex.android.etihad.databinding.ItemSelectPassengerBinding
import com.ixrerex.android.etihad.freamwork.extensions.clickEnabled
import com.ixrerex.android.etihad.freamwork.extensions.handler
import com.ixrerex.android.etihad.presentation.views.sharedRvItems.RvAdapterTypes
import com.ixrerex.android.etihad.presentation.views.sharedRvItems.RvModelBase
import com.ixrerex.android.etihad.freamwork.extensions.OnClickDebounceDoOnDetach

class RvAdapterSelectPassengers :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Every entry must be an RvModelSelectPassengers, because ViewHolder.bind casts each one to
     * that type.
     */
    var items = ArrayList<RvModelBase>()

    var onItemClickListener: ((RvModelSelectPassengers) -> Unit)? = null

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = items[position].itemType

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as Bindable<RvModelBase>).bind(items[position])
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Both branches inflate the same row layout, so every view type yields a ViewHolder that
        // onBindViewHolder can cast to Bindable.
        return if (viewType == RvAdapterTypes.EditInfoSelectPassenger.Default.value) {
            ViewHolder(
                ItemSelectPassengerBinding.inflate(
                    LayoutInflater.from(viewGroup.context),
                    viewGroup,
                    false
                )
            )
        } else {
            ViewHolder(
                ItemSelectPassengerBinding.inflate(
                    LayoutInflater.from(viewGroup.context),
                    viewGroup,
                    false
                )
            )
        }
    }

    interface Bindable<T : RvModelBase> {
        fun bind(base: T)
    }

    inner class ViewHolder(val binding: ItemSelectPassengerBinding) :
        RecyclerView.ViewHolder(binding.root), Bindable<RvModelBase> {

        override fun bind(base: RvModelBase) {
            val model = base as RvModelSelectPassengers
            // The enabled flag is read from the item at the holder's current position, and
            // disabled rows lose their click listener in the else branch.
            if ((items[adapterPosition] as RvModelSelectPassengers).enabled) {
                val view = binding.container
                // A detached view must not keep clicks blocked
                if (!ViewCompat.isAttachedToWindow(view)) {
                    clickEnabled.set(true)
                } else {
                    view.addOnAttachStateChangeListener(OnClickDebounceDoOnDetach(view))
                }
                // Debounced click: further clicks are ignored until the delay has passed
                view.setOnClickListener {
                    if (clickEnabled.get()) {
                        clickEnabled.set(false)
                        // The position is read again at click time because the row may have moved
                        // or been removed since binding, and NO_POSITION skips the callback.
                        val position = adapterPosition
                        if (position != RecyclerView.NO_POSITION) {
                            onItemClickListener?.invoke(items[position] as RvModelSelectPassengers)
                        }
                        handler.postDelayed({ clickEnabled.set(true) }, 750L)
                    }
                }
            } else {
                binding.container.setOnClickListener(null)
            }
            // executePendingBindings applies the new model at once, so a recycled row does not
            // briefly show the previous passenger.
            binding.passengers = model
            binding.executePendingBindings()
        }
    }
}
