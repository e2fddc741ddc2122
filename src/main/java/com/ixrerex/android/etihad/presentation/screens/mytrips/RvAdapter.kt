/*
 * Shows MyTripsUiModel items as trip cards and reports taps through optional callbacks that the
 * owner sets. Each ViewHolder attaches its listeners once, in init, and reads adapterPosition only
 * when a click happens, so a recycled holder always acts on its current trip. A long press opens a
 * context menu whose single item reports the trip id.
 */
package com.ixrerex.android.etihad.presentation.screens.mytrips

import android.view.ContextMenu
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixrerex.android.etihad.data.uimodels.MyTripsUiModel
import com.ixrerex.android.etihad.databinding.ItemMyTripsBinding
import com.ixrerex.android.etihad.freamwork.extensions.onClickDebounce

class RvAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The adapter never calls notify methods itself, so the owner must notify it after replacing
     * or changing this list.
     */
    var trips = ArrayList<MyTripsUiModel>()
    /**
     * Receives bookingRef first and id second.
     */
    var onTripClick: ((String, String) -> Unit)? = null
    var onTripSelect: ((String) -> Unit)? = null
    var onOptionsClick: ((String) -> Unit)? = null

    override fun getItemCount() = trips.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast always succeeds because onCreateViewHolder creates no other holder type.
        holder as ViewHolder
        trips[position].run {
            holder.binding.tripsUiModel = this
            // Kept so that onCreateContextMenu can title its item after the trip bound here.
            holder.menuTitle = this.labelDelete
            // Applies the binding now instead of on the next frame, so a recycled card never shows
            // the previous trip.
            holder.binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(viewGroup.context)
        val binding = ItemMyTripsBinding.inflate(inflater, viewGroup, false)

        return ViewHolder(binding)
    }

    inner class ViewHolder(val binding: ItemMyTripsBinding) :
        RecyclerView.ViewHolder(binding.root),
        View.OnCreateContextMenuListener {

        var menuTitle: String = ""

        init {
            binding.tripCard.setOnCreateContextMenuListener(this)
            binding.tripCard.onClickDebounce {
                // NO_POSITION means the holder is no longer tied to an item, and indexing trips
                // with it would throw.
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    onTripClick?.invoke(
                        trips[adapterPosition].bookingRef,
                        trips[adapterPosition].id
                    )
                }
            }
            binding.tripOptionsButton.onClickDebounce {
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    onOptionsClick?.invoke(trips[adapterPosition].id)
                }
            }
        }

        override fun onCreateContextMenu(
            menu: ContextMenu?,
            v: View?,
            menuInfo: ContextMenu.ContextMenuInfo?
        ) {
            // The menu item's id is the card view's id.
            val item = menu!!.add(Menu.NONE, v!!.id, Menu.NONE, menuTitle)
            item.setOnMenuItemClickListener {
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    onTripSelect?.invoke(trips[adapterPosition].id)
                }
                // Returning true marks the click as handled.
                true
            }
        }
    }
}
