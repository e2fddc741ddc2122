/*
 * Outer list of the side menu, in which each entry is a container model holding a list of
 * destinations. Every row inflates the same container layout and shows its destinations in a
 * nested vertical RecyclerView driven by RvAdapterItemsContainer. Clicks from any nested list go
 * through this adapter's menuClickListener. The lambda reads that listener at click time, so a
 * listener assigned after binding still receives clicks.
 */
package com.ixrerex.android.etihad.presentation.screens.hamburgerMenu

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixrerex.android.etihad.databinding.ItemHamburgerMenuContainerBinding
import com.ixrerex.android.etihad.presentation.screens.hamburgerMenu.rvModels.RvModelHamburgerMenuContainer
import com.ixrerex.android.etihad.presentation.views.sharedRvItems.RvModelBase

internal class RvAdapterHamburgerMenu : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var menuItems: ArrayList<RvModelBase> = arrayListOf()
    var menuClickListener: ((MenuType) -> Unit)? = null

    interface Bindable<in T : RvModelBase> {
        fun bind(model: T)
    }

    override fun getItemCount(): Int {
        return menuItems.size
    }

    override fun getItemViewType(position: Int): Int {
        return menuItems[position].itemType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // An out-of-range position skips binding instead of throwing.
        @Suppress("UNCHECKED_CAST")
        (holder as Bindable<RvModelBase>).bind(menuItems.getOrNull(position) ?: return)
    }

    /**
     * viewType is ignored, so every row gets a container holder whatever itemType the model
     * reports.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(viewGroup.context)
        return ItemHamburgerMenuContainerBinding
                .inflate(inflater, viewGroup, false)
                .let { binding -> ViewHolderHamburgerMenuContainer(binding) }
    }

    private inner class ViewHolderHamburgerMenuContainer(private val binding: ItemHamburgerMenuContainerBinding) : RecyclerView.ViewHolder(binding.root), Bindable<RvModelBase> {

        override fun bind(model: RvModelBase) {
            // Precondition: every entry in menuItems must be an RvModelHamburgerMenuContainer, or
            // this cast throws.
            val container = model as RvModelHamburgerMenuContainer
            // A fresh inner adapter is built on each bind, so a recycled row never keeps the
            // previous row's destinations.
            val adapter = RvAdapterItemsContainer()
            adapter.items = container.destinations
            adapter.notifyDataSetChanged()
            // Forwards through the outer listener as it is at click time, not as it was when this
            // row was bound.
            adapter.menuClickListener = { t -> menuClickListener?.invoke(t) }
            binding.apply {
                recyclerView.adapter = adapter
                recyclerView.layoutManager = LinearLayoutManager(root.context, LinearLayoutManager.VERTICAL, false)
                recyclerView.itemAnimator = DefaultItemAnimator()
                executePendingBindings()
            }
        }
    }
}
