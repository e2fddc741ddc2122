/*
 * Renders the profile screen list by choosing one of four holders by view type and binding each
 * RvModelBase row after casting it to the model that holder expects. The transactions row hosts
 * its own nested list adapter, which is refilled on each bind. Taps on the info card go to
 * infoClickListener. The shared clickEnabled flag gates those taps: a tap clears it, and it is set
 * again after CLICK_DEBOUNCE_MILLIS on handler or when the card detaches. Rows and getItem come
 * from BaseAdapter. The casts rely on each row's model matching the view type its holder was built
 * for.
 */
package com.ixrerex.android.etihad.presentation.screens.profile

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.doOnDetach
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.ixrerex.android.etihad.databinding.ItemProfileGuestBinding
import com.ixrerex.android.etihad.databinding.ItemProfileInfoBinding
import com.ixrerex.android.etihad.databinding.ItemProfileSectionBinding
import com.ixrerex.android.etihad.databinding.ItemProfileTransactionsBinding
import com.ixrerex.android.etihad.freamwork.extensions.clickEnabled
import com.ixrerex.android.etihad.freamwork.extensions.handler
import com.ixrerex.android.etihad.presentation.screens.base.BaseAdapter
import com.ixrerex.android.etihad.presentation.screens.profile.rvModels.RvModelGuest
import com.ixrerex.android.etihad.presentation.screens.profile.rvModels.RvModelTransactions
import com.ixrerex.android.etihad.presentation.views.CLICK_DEBOUNCE_MILLIS
import com.ixrerex.android.etihad.presentation.views.sharedRvItems.RvAdapterTypes
import com.ixrerex.android.etihad.presentation.views.sharedRvItems.RvModelBase
import com.ixrerex.android.etihad.presentation.views.sharedRvItems.RvModelProfileInfo
import com.ixrerex.android.etihad.presentation.views.sharedRvItems.RvModelSection

class RvAdapterProfile : BaseAdapter<RvModelBase, ViewHolder>() {

    /**
     * Gets the tapped info row's title and actionUrl. When it is null, a tap still starts the
     * debounce but reports nothing.
     */
    var infoClickListener: ((String, String) -> Unit)? = null

    inner class ViewHolderProfileGuest(val binding: ItemProfileGuestBinding) : ViewHolder(binding.root), BaseAdapter.Bindable<RvModelBase> {
        override fun bind(rvModel: RvModelBase) {
            binding.guest = rvModel as RvModelGuest
            binding.executePendingBindings()
        }
    }

    inner class ViewHolderProfileTransactions(binding: ItemProfileTransactionsBinding) : ViewHolder(binding.root), BaseAdapter.Bindable<RvModelBase> {

        /**
         * Each transactions holder creates one nested adapter with itself and reuses it across
         * binds.
         */
        var transactionsAdapter = RvAdapterProfileTransactions()

        init {
            binding.transactionsList.adapter = transactionsAdapter
            // Vertical and not reversed, so transactions appear in list order.
            binding.transactionsList.layoutManager = LinearLayoutManager(binding.root.context, RecyclerView.VERTICAL, false)
        }

        override fun bind(rvModel: RvModelBase) {
            (rvModel as RvModelTransactions).also {
                // Only the first five transactions are shown: a list of 8 gives 5 rows, and a list
                // of 3 gives 3. The nested adapter does no diffing, so the whole list is replaced
                // and then fully refreshed.
                transactionsAdapter.items = ArrayList<RvModelBase>(it.loyaltyTransactions.take(5))
                transactionsAdapter.notifyDataSetChanged()
            }
        }

    }

    inner class ViewHolderProfileSection(val binding: ItemProfileSectionBinding) : ViewHolder(binding.root), BaseAdapter.Bindable<RvModelBase> {
        override fun bind(rvModel: RvModelBase) {
            (rvModel as RvModelSection).also {
                binding.section = it
                binding.executePendingBindings()
            }
        }
    }

    inner class ViewHolderProfileInfo(val binding: ItemProfileInfoBinding) : ViewHolder(binding.root), BaseAdapter.Bindable<RvModelBase> {
        init {
            val card = binding.profileInfoCard
            // Debounced click: re-enabled after the delay or once the card is detached
            card.doOnDetach { clickEnabled.set(true) }

            card.setOnClickListener {
                // NO_POSITION means the holder has no current row, so the tap is dropped instead
                // of reading a wrong index. clickEnabled is imported, not held per holder, so one
                // tap blocks every click gated by it.
                if (adapterPosition != RecyclerView.NO_POSITION && clickEnabled.get()) {
                    clickEnabled.set(false)
                    (getItem(adapterPosition) as RvModelProfileInfo).also {
                        infoClickListener?.invoke(it.title, it.actionUrl)
                    }
                    // Re-enabling is delayed, so further taps inside CLICK_DEBOUNCE_MILLIS are
                    // ignored.
                    handler.postDelayed({ clickEnabled.set(true) }, CLICK_DEBOUNCE_MILLIS)
                }
            }
        }

        override fun bind(rvModel: RvModelBase) {
            (rvModel as RvModelProfileInfo).also {
                binding.info = it
                binding.executePendingBindings()
            }
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        // An unknown view type falls back to the info holder, so creation never throws here.
        return when (viewType) {
            RvAdapterTypes.Profile.GUEST.value -> ViewHolderProfileGuest(ItemProfileGuestBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false))
            RvAdapterTypes.Profile.TRANSACTIONS.value -> ViewHolderProfileTransactions(ItemProfileTransactionsBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false))
            RvAdapterTypes.Shared.SECTION.value -> ViewHolderProfileSection(ItemProfileSectionBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false))
            RvAdapterTypes.Shared.PROFILE_INFO.value -> ViewHolderProfileInfo(ItemProfileInfoBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false))
            else -> ViewHolderProfileInfo(ItemProfileInfoBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false))

        }
    }

    /**
     * A position past the end of items binds nothing and leaves the holder showing what it showed
     * before.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        (holder as BaseAdapter.Bindable<RvModelBase>).bind(
            items.getOrNull(position) ?: return
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        super.onBindViewHolder(holder, position, payloads)
    }

}
