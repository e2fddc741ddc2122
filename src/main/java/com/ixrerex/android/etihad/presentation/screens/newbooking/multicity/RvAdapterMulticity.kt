/*
 * Renders a multicity booking form as a RecyclerView from one flat list of RvModelBase items,
 * where each item's itemType picks both the layout and the holder class. onCreateViewHolder
 * inflates a data-binding layout for that type. onBindViewHolder hands the item at that position
 * to the holder's bind, which casts it to the model class it expects. User actions flow out
 * through the nullable lambda fields, which the owner sets. Holders are inner classes, so they
 * read items and these listeners from the adapter at the moment of a tap, not at bind time.
 */
package com.ixrerex.android.etihad.presentation.screens.newbooking.multicity

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.databinding.ItemMulticityAddRemoveBinding
import com.ixrerex.android.etihad.databinding.ItemMulticityClassOfServiceBinding
import com.ixrerex.android.etihad.databinding.ItemMulticityInfoBinding
import com.ixrerex.android.etihad.databinding.ItemMulticityOndBinding
import com.ixrerex.android.etihad.databinding.ItemMulticityPassengersBinding
import com.ixrerex.android.etihad.databinding.ItemMulticityPromoCodeBinding
import com.ixrerex.android.etihad.databinding.ItemMulticitySearchBinding
import com.ixrerex.android.etihad.freamwork.extensions.onClickDebounce
import com.ixrerex.android.etihad.presentation.screens.newbooking.PromoCodeHolder
import com.ixrerex.android.etihad.presentation.screens.newbooking.PromoCodeStateChange
import com.ixrerex.android.etihad.presentation.screens.newbooking.multicity.rvModels.RvModelMulticityAddRemove
import com.ixrerex.android.etihad.presentation.screens.newbooking.multicity.rvModels.RvModelMulticityClassOfService
import com.ixrerex.android.etihad.presentation.screens.newbooking.multicity.rvModels.RvModelMulticityInfo
import com.ixrerex.android.etihad.presentation.screens.newbooking.multicity.rvModels.RvModelMulticityOnD
import com.ixrerex.android.etihad.presentation.screens.newbooking.multicity.rvModels.RvModelMulticityPassengers
import com.ixrerex.android.etihad.presentation.screens.newbooking.multicity.rvModels.RvModelMulticityPromoCode
import com.ixrerex.android.etihad.presentation.screens.newbooking.multicity.rvModels.RvModelMulticitySearch
import com.ixrerex.android.etihad.presentation.views.sharedRvItems.RvAdapterTypes
import com.ixrerex.android.etihad.presentation.views.sharedRvItems.RvModelBase

/**
 * A listener left null makes its matching tap or edit do nothing, because every call site goes
 * through ?. or ?.let.
 */
class RvAdapterMulticity : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Both callbacks receive the adapter position of the add/remove row that was tapped, not a
     * model.
     */
    var addFlightClickListener: ((position: Int) -> Unit)? = null
    var clearClickListener: ((position: Int) -> Unit)? = null
    /**
     * The five OnD callbacks get the leg model at the tapped holder's current position. It is
     * looked up when the tap happens, so it reflects the list as it is then.
     */
    var originClickListener: ((model: RvModelMulticityOnD) -> Unit)? = null
    var destinationClickListener: ((model: RvModelMulticityOnD) -> Unit)? = null
    var dateClickListener: ((model: RvModelMulticityOnD) -> Unit)? = null
    var swapClickListener: ((model: RvModelMulticityOnD) -> Unit)? = null
    var removeClickListener: ((model: RvModelMulticityOnD) -> Unit)? = null
    var passengersClickListener: ((model: RvModelMulticityPassengers) -> Unit)? = null
    var classOfServiceClickListener: ((model: RvModelMulticityClassOfService) -> Unit)? = null
    /**
     * Info and search callbacks carry no arguments.
     */
    var infoClickListener: (() -> Unit)? = null
    var searchClickListener: (() -> Unit)? = null
    /**
     * Called on every text edit of the promo input and on a tap of its title. It receives a
     * PromoCodeHolder carrying the text and a PromoCodeStateChange.
     */
    var promoCodeChangeListener: ((PromoCodeHolder) -> Unit)? = null

    /**
     * Holders index into this list by adapter position, so its contents and order must match what
     * the RecyclerView was last notified of. The setter only stores the new list and makes no
     * notify call.
     */
    var items = ArrayList<RvModelBase>()
        set(value) {
            field = value
        }

    /**
     * Every holder here implements Bindable<RvModelBase> and casts inside bind. As a result, a
     * wrong model class at a position fails only when that holder is bound.
     */
    interface Bindable<in T : RvModelBase> {
        fun bind(rvModel: T)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The model's itemType drives onCreateViewHolder, so each model class must report the
     * RvAdapterTypes.Multicity value whose holder casts to that class.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].itemType
    }

    /**
     * The safe cast skips holders that do not implement Bindable. For a ViewHolderDivider it
     * yields null, so nothing is bound and the divider stays as inflated.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? Bindable<RvModelBase>)?.bind(items[position])
    }

    /**
     * Inflates with attachToParent false because RecyclerView attaches the item view itself. Each
     * branch pairs one RvAdapterTypes.Multicity value with its binding class and holder.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            RvAdapterTypes.Multicity.Divider.value -> {
                val view = LayoutInflater.from(viewGroup.context).inflate(
                    R.layout.item_multicity_divider,
                    viewGroup,
                    false
                )
                ViewHolderDivider(view)
            }
            RvAdapterTypes.Multicity.OnD.value -> {
                val binding = ItemMulticityOndBinding.inflate(
                    LayoutInflater.from(viewGroup.context),
                    viewGroup,
                    false
                )
                ViewHolderOnD(binding)
            }
            RvAdapterTypes.Multicity.Pax.value -> {
                val binding = ItemMulticityPassengersBinding.inflate(
                    LayoutInflater.from(viewGroup.context),
                    viewGroup,
                    false
                )
                ViewHolderPassengers(binding)
            }
            RvAdapterTypes.Multicity.ClassOfService.value -> {
                val binding = ItemMulticityClassOfServiceBinding.inflate(
                    LayoutInflater.from(viewGroup.context),
                    viewGroup,
                    false
                )
                ViewHolderClassOfService(binding)
            }
            RvAdapterTypes.Multicity.Info.value -> {
                val binding = ItemMulticityInfoBinding.inflate(
                    LayoutInflater.from(viewGroup.context),
                    viewGroup,
                    false
                )
                ViewHolderInfo(binding)
            }
            RvAdapterTypes.Multicity.Search.value -> {
                val binding = ItemMulticitySearchBinding.inflate(
                    LayoutInflater.from(viewGroup.context),
                    viewGroup,
                    false
                )
                ViewHolderSearch(binding)
            }
            RvAdapterTypes.Multicity.AddRemove.value -> {
                val binding = ItemMulticityAddRemoveBinding.inflate(
                    LayoutInflater.from(viewGroup.context),
                    viewGroup,
                    false
                )
                ViewHolderAddRemove(binding)
            }
            RvAdapterTypes.Multicity.PromoCode.value -> {
                val binding = ItemMulticityPromoCodeBinding.inflate(
                    LayoutInflater.from(viewGroup.context),
                    viewGroup,
                    false
                )
                ViewHolderPromoCode(binding)
            }
            else -> {
                // Any view type not listed above falls back to an OnD holder. Its bind casts to
                // RvModelMulticityOnD, so an item with an unlisted itemType must still be that
                // class.
                val binding = ItemMulticityOndBinding.inflate(
                    LayoutInflater.from(viewGroup.context),
                    viewGroup,
                    false
                )
                ViewHolderOnD(binding)
            }
        }
    }

    /**
     * Click listeners are attached once in init because holders are reused across positions. bind
     * only swaps the bound model.
     */
    inner class ViewHolderOnD(
        val binding: ItemMulticityOndBinding,
    ) : RecyclerView.ViewHolder(binding.root), Bindable<RvModelBase> {
        init {
            // Each tap resolves its model through itemAt, so a tap on a holder that has lost its
            // position reaches no callback.
            binding.originCard.onClickDebounce {
                originClickListener?.let { callback ->
                    itemAt?.let {
                        callback(it)
                    }
                }
            }
            binding.destinationCard.onClickDebounce {
                destinationClickListener?.let { callback ->
                    itemAt?.let {
                        callback(it)
                    }
                }
            }
            binding.dateCard.onClickDebounce {
                dateClickListener?.let { callback ->
                    itemAt?.let {
                        callback(it)
                    }
                }
            }
            // The arrowIcon tap is routed to removeClickListener.
            binding.arrowIcon.onClickDebounce {
                removeClickListener?.let { callback ->
                    itemAt?.let {
                        callback(it)
                    }
                }
            }

            binding.swapContainer.onClickDebounce {
                swapClickListener?.let { callback ->
                    itemAt?.let {
                        callback(it)
                    }
                }
            }
        }

        // Null while the holder has no adapter position
        private val itemAt: RvModelMulticityOnD?
            get() = if (adapterPosition == RecyclerView.NO_POSITION) null
            else items[adapterPosition] as RvModelMulticityOnD

        /**
         * executePendingBindings applies the new model immediately. Without it, a recycled view
         * would keep showing the previous item's values until the next frame.
         */
        override fun bind(rvModel: RvModelBase) {
            binding.setOnD(rvModel as RvModelMulticityOnD)
            binding.executePendingBindings()
        }
    }

    inner class ViewHolderPassengers(
        val binding: ItemMulticityPassengersBinding,
    ) : RecyclerView.ViewHolder(binding.root), Bindable<RvModelBase> {
        init {
            binding.passengersCard.onClickDebounce {
                // Guards against taps arriving after the holder lost its position. Otherwise
                // items[adapterPosition] would be read at RecyclerView.NO_POSITION, which is -1.
                if (adapterPosition == RecyclerView.NO_POSITION) return@onClickDebounce
                passengersClickListener?.invoke(
                    items[adapterPosition] as RvModelMulticityPassengers
                )
            }
        }

        override fun bind(rvModel: RvModelBase) {
            binding.passengers = rvModel as RvModelMulticityPassengers
            binding.executePendingBindings()
        }
    }

    inner class ViewHolderClassOfService(
        val binding: ItemMulticityClassOfServiceBinding,
    ) : RecyclerView.ViewHolder(binding.root), Bindable<RvModelBase> {
        init {
            binding.classOfServiceCard.onClickDebounce {
                // Same NO_POSITION guard as the passengers row, then the item at this position is
                // cast to the class-of-service model.
                if (adapterPosition == RecyclerView.NO_POSITION) return@onClickDebounce
                classOfServiceClickListener?.invoke(
                    items[adapterPosition] as RvModelMulticityClassOfService
                )
            }
        }

        override fun bind(rvModel: RvModelBase) {
            binding.service = rvModel as RvModelMulticityClassOfService
            binding.executePendingBindings()
        }
    }

    inner class ViewHolderInfo(
        val binding: ItemMulticityInfoBinding,
    ) : RecyclerView.ViewHolder(binding.root), Bindable<RvModelBase> {
        init {
            // Only secondaryText opens info, not the whole row.
            binding.secondaryText.onClickDebounce(400L) {
                infoClickListener?.invoke()
            }
        }

        override fun bind(rvModel: RvModelBase) {
            binding.info = rvModel as RvModelMulticityInfo
            binding.executePendingBindings()
        }
    }

    inner class ViewHolderSearch(
        val binding: ItemMulticitySearchBinding,
    ) : RecyclerView.ViewHolder(binding.root), Bindable<RvModelBase> {
        init {
            // The search tap sends no model, so the owner must read form state from its own copy
            // of the items.
            binding.searchButton.onClickDebounce {
                searchClickListener?.invoke()
            }
        }

        override fun bind(rvModel: RvModelBase) {
            binding.search = rvModel as RvModelMulticitySearch
            binding.executePendingBindings()
        }
    }

    inner class ViewHolderAddRemove(
        val binding: ItemMulticityAddRemoveBinding,
    ) : RecyclerView.ViewHolder(binding.root), Bindable<RvModelBase> {
        init {
            // The callback gets this add/remove row's own adapter position, read at tap time,
            // rather than a model.
            binding.addButton.onClickDebounce {
                addFlightClickListener?.let { callback ->
                    callback(adapterPosition)
                }
            }

            binding.removeButton.onClickDebounce {
                clearClickListener?.let { callback ->
                    callback(adapterPosition)
                }
            }
        }

        override fun bind(rvModel: RvModelBase) {
            binding.model = rvModel as RvModelMulticityAddRemove
            binding.executePendingBindings()
        }
    }

    inner class ViewHolderPromoCode(
        val binding: ItemMulticityPromoCodeBinding,
    ) : RecyclerView.ViewHolder(binding.root), Bindable<RvModelBase> {
        init {
            // The watcher is added once per holder and stays across rebinds. Each change sends the
            // full current text with VISIBLE; for example, typing B after A sends "AB", not "B".
            binding.codeInput.addTextChangedListener(
                object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) = Unit
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        promoCodeChangeListener?.invoke(PromoCodeHolder(s.toString(), PromoCodeStateChange.VISIBLE))
                    }
                }
            )

            // A title tap sends an empty code with FIRST_TIME, which keeps it apart from text
            // edits, since those always send VISIBLE.
            binding.titleView.onClickDebounce {
                promoCodeChangeListener?.invoke(PromoCodeHolder("", PromoCodeStateChange.FIRST_TIME))
            }
        }

        override fun bind(rvModel: RvModelBase) {
            binding.promoCode = rvModel as RvModelMulticityPromoCode
            binding.executePendingBindings()
        }
    }

    /**
     * Only inflates item_multicity_divider and carries no model, so nothing is ever bound to it.
     */
    inner class ViewHolderDivider(view: View) : RecyclerView.ViewHolder(view)

}
