/*
 * Inner list that shows each RvModelHamburgerMenuItem through data binding and reports the tapped
 * item's MenuType to menuClickListener. Every card debounces taps with the clickEnabled flag. A
 * tap clears the flag, fires the listener and sets the flag again after 750 ms through handler,
 * and further taps in that window are ignored.
 */
package com.ixrerex.android.etihad.presentation.screens.hamburgerMenu

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixrerex.android.etihad.databinding.ItemHamburgerMenuItemBinding
import com.ixrerex.android.etihad.freamwork.extensions.clickEnabled
import com.ixrerex.android.etihad.freamwork.extensions.handler
import com.ixrerex.android.etihad.presentation.screens.hamburgerMenu.rvModels.RvModelHamburgerMenuItem

internal class RvAdapterItemsContainer : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items: ArrayList<RvModelHamburgerMenuItem> = arrayListOf()
    var menuClickListener: ((MenuType) -> Unit)? = null

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bind(items[position])
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(viewGroup.context)
        return ItemHamburgerMenuItemBinding
                .inflate(inflater, viewGroup, false)
                .let { binding -> ViewHolder(binding) }
    }

    private inner class ViewHolder(val binding: ItemHamburgerMenuItemBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.menuItemCard.apply {
                // A card not yet attached has its flag reset at once; an attached card gets the
                // reset on its next detach, and the listener then removes itself so it runs only
                // once.
                if (!this.isAttachedToWindow) {
                    clickEnabled.set(true)
                } else {
                    // Re-enable clicks once the card is detached
                    this.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                        override fun onViewAttachedToWindow(v: View) = Unit

                        override fun onViewDetachedFromWindow(v: View) {
                            v.removeOnAttachStateChangeListener(this)
                            clickEnabled.set(true)
                        }
                    })
                }
                this.setOnClickListener {
                    if (clickEnabled.get()) {
                        clickEnabled.set(false)
                        // During layout changes adapterPosition can be NO_POSITION; the tap is
                        // then dropped, but the flag is still set again after the delay.
                        adapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { menuClickListener?.invoke(items[it].menuType) }
                        // Example: after a tap at 0 ms, a second tap at 300 ms is ignored, and a
                        // tap at 750 ms or later goes through.
                        handler.postDelayed({ clickEnabled.set(true) }, 750L)
                    }
                }
            }
        }

        fun bind(item: RvModelHamburgerMenuItem) {
            binding.apply {
                // executePendingBindings applies the new item at once, so a recycled card does not
                // show the previous item until the next frame.
                this.item = item
                executePendingBindings()
            }
        }
    }
}
