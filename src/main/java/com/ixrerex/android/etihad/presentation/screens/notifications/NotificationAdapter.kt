/*
 * Shows NotificationModel items as data-bound cards, reading directly from the public
 * notifications list, which callers replace and must notify the adapter about. A tap on a card
 * reports the item through onItemClick, gated by clickEnabled so rapid taps dispatch once. A long
 * press opens a context menu with a single item; choosing it reports the item's id and position
 * through onActionClick.
 */
package com.ixrerex.android.etihad.presentation.screens.notifications

import android.view.ContextMenu
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.core.view.doOnDetach
import androidx.recyclerview.widget.RecyclerView
import com.ixrerex.android.etihad.data.uimodels.NotificationModel
import com.ixrerex.android.etihad.databinding.ItemNotificationBinding
import com.ixrerex.android.etihad.freamwork.extensions.clickEnabled
import com.ixrerex.android.etihad.freamwork.extensions.handler
import com.ixrerex.android.etihad.presentation.views.CLICK_DEBOUNCE_MILLIS

class NotificationAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var notifications = arrayListOf<NotificationModel>()
    var onItemClick: ((NotificationModel) -> Unit)? = null
    var onActionClick: ((String, Int) -> Unit)? = null


    override fun getItemCount(): Int {
        return notifications.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemNotificationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ViewHolder
        val item = notifications[position]
        holder.binding.notification = item
        // The menu title is kept on the holder because onCreateContextMenu runs later and has no
        // access to the bound item.
        holder.title = item.labelDelete
        // Applies the binding now, so a recycled card does not briefly show the previous item.
        holder.binding.executePendingBindings()
    }

    inner class ViewHolder(val binding: ItemNotificationBinding) :
        RecyclerView.ViewHolder(binding.root),
        View.OnCreateContextMenuListener {
        var title = ""

        init {
            binding.notificationCard.setOnCreateContextMenuListener(this)
            // Let clicks through again once the card leaves the window
            binding.notificationCard.doOnDetach { clickEnabled.set(true) }

            binding.notificationCard.setOnClickListener {
                // The flag is cleared before dispatch and set back after CLICK_DEBOUNCE_MILLIS, so
                // taps in that window are ignored.
                if (clickEnabled.get()) {
                    clickEnabled.set(false)
                    // NO_POSITION occurs while the row is being removed or laid out. The re-enable
                    // is still scheduled in that case.
                    if (adapterPosition != RecyclerView.NO_POSITION) {
                        onItemClick?.invoke(notifications[adapterPosition])
                    }
                    // Re-enable clicking after a delay
                    handler.postDelayed({ clickEnabled.set(true) }, CLICK_DEBOUNCE_MILLIS)
                }
            }
        }

        override fun onCreateContextMenu(menu: ContextMenu?, v: View?, menuInfo: ContextMenu.ContextMenuInfo?) {
            // The menu item reuses the card view's id and shows the labelDelete text stored at
            // bind time.
            menu?.add(
                Menu.NONE, v!!.id, Menu.NONE, title
            )?.setOnMenuItemClickListener {
                // The position is read when the item is chosen, not when the menu opened, so it
                // reflects any shifts since then.
                onActionClick?.invoke(notifications[adapterPosition].id, adapterPosition)
                true
            }
        }
    }
}
