/*
 * Shows staff travel check-in rows and seat rows in a RecyclerView, choosing the view holder by
 * view type and binding each row through its Bindable holder. A full bind assigns the model to the
 * data binding. A partial bind receives a Pair of old and new seat models. The pair is stored on
 * the seat holder's rebind callback before the new model is bound, and that callback compares the
 * priority fields and plays a highlight animation on the circle that changed. Taps on either
 * priority value in a seat row are passed to onPriorityClickListener.
 */
package com.ixrerex.android.etihad.presentation.screens.staffTravel

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.databinding.ItemStaffTravelCheckInBinding
import com.ixrerex.android.etihad.databinding.ItemStaffTravelSeatBinding
import com.ixrerex.android.etihad.freamwork.extensions.onClickDebounce
import com.ixrerex.android.etihad.presentation.screens.base.BaseAdapter
import com.ixrerex.android.etihad.presentation.screens.base.BaseDiffUtilCallback
import com.ixrerex.android.etihad.presentation.screens.base.BaseOnRebindCallback
import com.ixrerex.android.etihad.presentation.screens.staffTravel.rvModels.RvModelStaffTravelCheckIn
import com.ixrerex.android.etihad.presentation.screens.staffTravel.rvModels.RvModelStaffTravelSeat
import com.ixrerex.android.etihad.presentation.views.sharedRvItems.RvAdapterTypes
import com.ixrerex.android.etihad.presentation.views.sharedRvItems.RvModelBase

class RvAdapterStaffTravel : BaseAdapter<RvModelBase, RecyclerView.ViewHolder>() {

    /**
     * Receives the tapped view from both the boarding and upgrade priority values of every seat
     * row. While it is null, those taps do nothing.
     */
    var onPriorityClickListener: ((view: View) -> Unit)? = null

    /**
     * A position past the end of items returns without binding. Holders that are not Bindable are
     * skipped.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as? Bindable<RvModelBase>)?.bind(items.getOrNull(position)?:return)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only the check-in and seat view types are accepted. Any other viewType throws.
        return when (viewType) {
            RvAdapterTypes.StaffTravel.STAFF_TRAVEL_CHECK_IN.value -> {
                ViewHolderStaffTravelCheckIn(
                    ItemStaffTravelCheckInBinding.inflate(
                        LayoutInflater.from(
                            viewGroup.context
                        ), viewGroup, false
                    )
                )
            }

            RvAdapterTypes.StaffTravel.STAFF_TRAVEL_SEAT.value -> {
                ViewHolderStaffTravelSeat(
                    ItemStaffTravelSeatBinding.inflate(
                        LayoutInflater.from(
                            viewGroup.context
                        ), viewGroup, false
                    )
                )
            }


            else -> throw IllegalArgumentException("ViewHolder is missing!")
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // With no payloads this does the same full bind as the two-argument overload.
        if (payloads.isEmpty()) {
            (holder as? Bindable<RvModelBase>)?.bind(items.getOrNull(position)?:return)
        } else {
            // Only the first payload is read. It must be a Pair of old and new models, or the cast
            // throws.
            val payload = payloads.first() as Pair<*,*>
            when(payload.first){
                is RvModelStaffTravelSeat -> {
                    val oldRvModel = payload.first as RvModelStaffTravelSeat
                    val newRvModel = payload.second as RvModelStaffTravelSeat
                    val seatHolder = holder as ViewHolderStaffTravelSeat
                    // The old and new pair is stored before the new seat is assigned and the
                    // pending bindings are executed, so the callback registered in init can
                    // compare the two models.
                    seatHolder.rebindCallback.pair = oldRvModel to newRvModel
                    seatHolder.binding.seat = newRvModel
                    seatHolder.binding.executePendingBindings()
                }
                else -> throw IllegalArgumentException("UnknownPayload Exception")
            }
        }
    }

    suspend fun updateItemsWithDiffUtill(items : ArrayList<RvModelBase>){
        // The current items are the old list and the argument is the new list. Updates are
        // dispatched to this adapter before the new list is stored.
        DiffUtil.calculateDiff(object : BaseDiffUtilCallback<RvModelBase>(this.items,items){
            override fun compareItems(
                oldItem: RvModelBase,
                newItem: RvModelBase
            ) : Boolean {
                // Two rows count as the same item only when the models are equal.
                return oldItem == newItem
            }

            override fun compareContents(
                oldItem: RvModelBase,
                newItem: RvModelBase
            ) : Boolean {
                // Same-item rows count as unchanged whenever their itemType matches, whatever
                // their other fields hold.
                return (oldItem.itemType == newItem.itemType)
            }
        }).dispatchUpdatesTo(this@RvAdapterStaffTravel)
        setItems(items)
    }

    inner class ViewHolderStaffTravelCheckIn(val binding: ItemStaffTravelCheckInBinding) :
        RecyclerView.ViewHolder(binding.root), Bindable<RvModelBase> {

        override fun bind(base: RvModelBase) {
            // Throws if the model at a check-in position is not an RvModelStaffTravelCheckIn.
            binding.checkIn = base as RvModelStaffTravelCheckIn
            binding.executePendingBindings()
        }
    }

    inner class ViewHolderStaffTravelSeat(val binding: ItemStaffTravelSeatBinding) :
        RecyclerView.ViewHolder(binding.root), Bindable<RvModelBase> {
        val rebindCallback: BaseOnRebindCallback<ViewDataBinding, RvModelBase> =
            object : BaseOnRebindCallback<ViewDataBinding, RvModelBase>(null) {
                override fun onPairRebound(
                    oldRvModel: RvModelBase,
                    newRvModel: RvModelBase,
                    viewBinding: ViewDataBinding
                ) {
                    val old = oldRvModel as RvModelStaffTravelSeat
                    val new = newRvModel as RvModelStaffTravelSeat
                    val viewBinding = viewBinding as ItemStaffTravelSeatBinding
                    // At most one branch runs, and both branches mark boardingPriorityCircle. For
                    // example, if the seat number and the boarding priority both change, the
                    // circle animates once.
                    when {
                        // Fields are compared by their string form, so values of different types
                        // with the same text count as unchanged.
                        old.textSeatNumber.toString() != new.textSeatNumber.toString() -> playFieldUpdatedMarker(this@ViewHolderStaffTravelSeat,viewBinding.boardingPriorityCircle)//Seat change
                        old.textBoardingPriorityValue.toString() != new.textBoardingPriorityValue.toString() -> playFieldUpdatedMarker(this@ViewHolderStaffTravelSeat,viewBinding.boardingPriorityCircle)//boarding priority change
                    }
                    // This check is separate from the when above, so an upgrade priority change
                    // animates updatePriorityCircle even when the boarding circle is animating
                    // too.
                    if (old.textUpgradePriorityValue.toString() != new.textUpgradePriorityValue.toString()){//upgrade priority change
                        playFieldUpdatedMarker(this@ViewHolderStaffTravelSeat,viewBinding.updatePriorityCircle)
                    }
                }
            }

        init {
            // The callback is registered once per holder, so it keeps working when the holder is
            // reused for other positions.
            binding.addOnRebindCallback(rebindCallback)
            // Clicks are debounced before they reach the listener. The listener is read at tap
            // time, so it can be set after holders are created.
            binding.boardingPriorityValue.onClickDebounce{onPriorityClickListener?.invoke(it)}
            binding.updatePriorityValue.onClickDebounce{onPriorityClickListener?.invoke(it)}
        }

        override fun bind(base: RvModelBase) {
            binding.seat = base as RvModelStaffTravelSeat
            binding.executePendingBindings()
        }
    }

    companion object{
        /**
         * A new AnimatorSet is loaded on every call, so markers playing on different views at once
         * don't share an animator. The resource must inflate to an AnimatorSet, or the cast
         * throws.
         */
        private fun playFieldUpdatedMarker(holder: ViewHolderStaffTravelSeat, targetView : View){
            (AnimatorInflater.loadAnimator(
                holder.itemView.context,
                R.animator.field_updated_marker
            ) as AnimatorSet).apply {
                setTarget(targetView)
                start()
            }
        }
    }
}
