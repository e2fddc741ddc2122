/*
 * Feeds the home screen's RecyclerView with a mixed list of RvModelBase rows, giving each view
 * type its own data-binding layout and holder. onCreateViewHolder picks the holder from viewType,
 * onBindViewHolder passes the row at that position to the holder's bind, and
 * updateItemsWithDiffUtil swaps in a new list and dispatches the changes DiffUtil found. Each
 * holder attaches its click listeners once, in its init block, and looks up its current row only
 * when clicked. It then forwards fields of that row to one of the nullable callback properties at
 * the end of the class, and a callback left null makes that click do nothing.
 */
package com.ixrerex.android.etihad.presentation.screens.home

import android.util.Patterns
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.databinding.ItemAuhTravelUpdatesBinding
import com.ixrerex.android.etihad.databinding.ItemBoardingPassBinding
import com.ixrerex.android.etihad.databinding.ItemDestinationContainerBinding
import com.ixrerex.android.etihad.databinding.ItemHomeIncidentMessageBinding
import com.ixrerex.android.etihad.databinding.ItemHomeMarketingPersonalContainerBinding
import com.ixrerex.android.etihad.databinding.ItemPressReaderBinding
import com.ixrerex.android.etihad.databinding.ItemProfileInfoBinding
import com.ixrerex.android.etihad.databinding.ItemProfileSectionBinding
import com.ixrerex.android.etihad.databinding.ItemQueueTimesBinding
import com.ixrerex.android.etihad.databinding.ItemSearchFlightBinding
import com.ixrerex.android.etihad.databinding.ItemTripCheckInBinding
import com.ixrerex.android.etihad.databinding.ItemTripSummaryBinding
import com.ixrerex.android.etihad.databinding.ItemYourFeedbackBinding
import com.ixrerex.android.etihad.freamwork.extensions.onClickDebounce
import com.ixrerex.android.etihad.presentation.screens.base.BaseAdapter
import com.ixrerex.android.etihad.presentation.screens.base.BaseDiffUtilCallback
import com.ixrerex.android.etihad.presentation.screens.home.rvModels.RvModelAuhTravelUpdates
import com.ixrerex.android.etihad.presentation.screens.home.rvModels.RvModelBoardingPass
import com.ixrerex.android.etihad.presentation.screens.home.rvModels.RvModelDestinationContainer
import com.ixrerex.android.etihad.presentation.screens.home.rvModels.RvModelIncidentMessages
import com.ixrerex.android.etihad.presentation.screens.home.rvModels.RvModelMarketingContainer
import com.ixrerex.android.etihad.presentation.screens.home.rvModels.RvModelPressReader
import com.ixrerex.android.etihad.presentation.screens.home.rvModels.RvModelQueueTimes
import com.ixrerex.android.etihad.presentation.screens.home.rvModels.RvModelSearchFlight
import com.ixrerex.android.etihad.presentation.screens.home.rvModels.RvModelTripCheckIn
import com.ixrerex.android.etihad.presentation.screens.home.rvModels.RvModelYourFeedback
import com.ixrerex.android.etihad.presentation.views.sharedRvItems.RvAdapterTypes
import com.ixrerex.android.etihad.presentation.views.sharedRvItems.RvModelBase
import com.ixrerex.android.etihad.presentation.views.sharedRvItems.RvModelProfileInfo
import com.ixrerex.android.etihad.presentation.views.sharedRvItems.RvModelSection
import com.ixrerex.android.etihad.presentation.views.sharedRvItems.RvModelTripSummary

/**
 * The items list and getItem/setItems come from BaseAdapter. Every holder below implements
 * BaseAdapter.Bindable<RvModelBase>, and onBindViewHolder relies on that.
 */
class RvAdapterHome : BaseAdapter<RvModelBase, RecyclerView.ViewHolder>() {

    /**
     * Each branch inflates with attachToRoot false, because RecyclerView attaches the holder's
     * view itself. Any viewType not listed here throws, so a new row type needs both a branch here
     * and a holder class.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        RvAdapterTypes.Home.INCIDENT_MESSAGE.value -> {
            val binding = ItemHomeIncidentMessageBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
            ViewHolderIncidentMessage(binding)
        }
        RvAdapterTypes.Shared.SECTION.value -> {
            val binding = ItemProfileSectionBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
            ViewHolderProfileSection(binding)
        }
        RvAdapterTypes.Shared.PROFILE_INFO.value -> {
            val binding = ItemProfileInfoBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
            ViewHolderProfileInfo(binding)
        }
        RvAdapterTypes.Home.MARKETING_CONTAINER.value -> {
            val binding = ItemHomeMarketingPersonalContainerBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
            ViewHolderMarketingContainer(binding)
        }
        RvAdapterTypes.Home.DESTINATION_CONTAINER.value -> {
            val binding = ItemDestinationContainerBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
            ViewHolderDestinationContainer(binding)
        }
        RvAdapterTypes.Home.BOARDING_PASS.value -> {
            val binding = ItemBoardingPassBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
            ViewHolderBoardingPass(binding)
        }
        RvAdapterTypes.Home.SEARCH_FLIGHT.value -> {
            val binding = ItemSearchFlightBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
            ViewHolderSearchFlight(binding)
        }
        RvAdapterTypes.Shared.TRIP_SUMMARY.value -> {
            val binding = ItemTripSummaryBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
            ViewHolderTripSummary(binding)
        }
        RvAdapterTypes.Home.YOUR_FEEDBACK.value -> {
            val binding = ItemYourFeedbackBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
            ViewHolderYourFeedback(binding)
        }
        RvAdapterTypes.Home.CHECK_IN.value -> {
            val binding = ItemTripCheckInBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
            ViewHolderTripCheckIn(binding)
        }
        RvAdapterTypes.Home.AUH_TRAVEL_UPDATES.value -> {
            val binding = ItemAuhTravelUpdatesBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
            ViewHolderAuhTravelUpdates(binding)
        }
        RvAdapterTypes.Home.PRESS_READER.value -> {
            val binding = ItemPressReaderBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
            ViewHolderPressReader(binding)
        }
        RvAdapterTypes.Home.QUEUE_TIMES.value -> {
            val binding = ItemQueueTimesBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
            ViewHolderQueueTimes(binding)
        }
        else -> {
            // Reached when a row reports a view type that has no holder in this adapter.
            throw IllegalArgumentException("ViewHolder is missing!")
        }
    }

    /**
     * The cast is unchecked at runtime because of generic erasure. It holds only because every
     * holder created above implements Bindable<RvModelBase>. If the position is outside items,
     * getOrNull yields null and the holder keeps whatever it was last bound to.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BaseAdapter.Bindable<RvModelBase>).apply {
            items.getOrNull(position)?.let { bind(it) }
        }
    }

    /**
     * DiffUtil.calculateDiff runs synchronously on the calling thread, so a long list costs time
     * on whatever thread calls this.
     */
    fun updateItemsWithDiffUtil(newItems: ArrayList<RvModelBase>) {
        // The callback takes the current items as the old list and newItems as the new one, so the
        // diff has to be computed before setItems receives newItems.
        val diff = DiffUtil.calculateDiff(object : BaseDiffUtilCallback<RvModelBase>(items, newItems) {
            // Row identity is plain equality (==) between the old and the new model.
            override fun compareItems(oldItem: RvModelBase, newItem: RvModelBase): Boolean {
                return oldItem == newItem
            }

            // Content sameness is only a type check, so two rows with the same itemType and
            // different fields pass it.
            override fun compareContents(oldItem: RvModelBase, newItem: RvModelBase): Boolean {
                return oldItem.itemType == newItem.itemType
            }
        })
        // This sends item-level insert, remove, move and change notifications to this adapter
        // instead of one full refresh.
        diff.dispatchUpdatesTo(this)
        setItems(newItems)
    }

    /**
     * Binds incident messages and offers two click targets: the whole container, which reports the
     * message id, and the action text, which reports the link.
     */
    inner class ViewHolderIncidentMessage(val binding: ItemHomeIncidentMessageBinding) :
        RecyclerView.ViewHolder(binding.root),
        BaseAdapter.Bindable<RvModelBase> {

        override fun bind(item: RvModelBase) {
            val model = item as RvModelIncidentMessages
            binding.messages = model
            binding.executePendingBindings()
        }

        init {
            // The row is read at click time through adapterPosition, so the listener set once in
            // init follows whatever row the holder is later rebound to.
            binding.container.onClickDebounce {
                // The safe cast yields null if the row at that position is not an incident
                // message, and the click is then dropped.
                val model = getItem(adapterPosition) as? RvModelIncidentMessages?
                model?.let { onIncidentMessageClick?.invoke(it.id) }
            }
            binding.actionText.onClickDebounce {
                val model = getItem(adapterPosition) as? RvModelIncidentMessages?
                model?.let {
                    // matches() needs the whole actionUrl to fit Patterns.WEB_URL. A partial match
                    // gives false, and that flag travels with the raw URL and title to the
                    // callback.
                    val isActionUrlWebUrl = Patterns.WEB_URL.matcher(it.actionUrl).matches()
                    onIncidentLinkClick?.invoke(isActionUrlWebUrl, it.actionUrl, it.title)
                }
            }
        }
    }

    /**
     * Display-only holder for section rows. It has no click handling.
     */
    inner class ViewHolderProfileSection(val binding: ItemProfileSectionBinding) :
        RecyclerView.ViewHolder(binding.root),
        BaseAdapter.Bindable<RvModelBase> {

        override fun bind(item: RvModelBase) {
            val section = item as RvModelSection
            binding.section = section
            binding.executePendingBindings()
        }
    }

    inner class ViewHolderProfileInfo(val binding: ItemProfileInfoBinding) :
        RecyclerView.ViewHolder(binding.root),
        BaseAdapter.Bindable<RvModelBase> {

        /**
         * Rebinding replaces the data-binding variable and executePendingBindings applies it at
         * once rather than on the next frame.
         */
        override fun bind(item: RvModelBase) {
            val model = item as RvModelProfileInfo
            binding.info = model
            binding.executePendingBindings()
        }

        init {
            // Clicking the card sends the row's title and actionUrl to onProfileInfoClick. The
            // marketing widgets use the same callback.
            binding.profileInfoCard.onClickDebounce {
                val model = getItem(adapterPosition) as? RvModelProfileInfo?
                model?.let {
                    onProfileInfoClick?.invoke(it.title, it.actionUrl)
                }
            }
        }
    }

    inner class ViewHolderSearchFlight(val binding: ItemSearchFlightBinding) :
        RecyclerView.ViewHolder(binding.root),
        BaseAdapter.Bindable<RvModelBase> {

        override fun bind(item: RvModelBase) {
            val model = item as RvModelSearchFlight
            binding.flight = model
            binding.executePendingBindings()
        }

        init {
            // Neither card reads the bound row. secondaryCard triggers the flight search callback
            // and primaryCard the voice search one.
            binding.secondaryCard.onClickDebounce {
                onSearchFlightClick?.invoke()
            }
            binding.primaryCard.onClickDebounce {
                onVoiceSearchClick?.invoke()
            }
        }
    }

    inner class ViewHolderTripSummary(val binding: ItemTripSummaryBinding) :
        RecyclerView.ViewHolder(binding.root),
        BaseAdapter.Bindable<RvModelBase> {

        override fun bind(item: RvModelBase) {
            val model = item as RvModelTripSummary
            binding.tripSummary = model
            binding.executePendingBindings()
        }

        init {
            binding.tripSummaryCard.onClickDebounce {
                // pnr and itineraryId are replaced with empty strings when null, so the callback
                // always gets non-null text. flightId is passed unchanged.
                val model = getItem(adapterPosition) as? RvModelTripSummary?
                model?.let { onTripSummaryClick?.invoke(it.pnr.orEmpty(), it.flightId, it.itineraryId.orEmpty()) }
            }
        }
    }

    /**
     * Hosts a nested horizontal list of destinations inside one row of the home list.
     */
    inner class ViewHolderDestinationContainer(val binding: ItemDestinationContainerBinding) :
        RecyclerView.ViewHolder(binding.root),
        BaseAdapter.Bindable<RvModelBase> {

        /**
         * Every bind builds a fresh RvAdapterDestinationContainer, gives it the row's destinations
         * and wires its clicks to onDestinationClick. The nested list is therefore rebuilt from
         * scratch whenever this row is rebound.
         */
        override fun bind(item: RvModelBase) {
            val container = item as RvModelDestinationContainer
            val adapter = RvAdapterDestinationContainer()
            adapter.destinations = container.destinations
            adapter.notifyDataSetChanged()
            adapter.destinationClickListener = { destCode ->
                onDestinationClick?.invoke(destCode)
            }
            binding.recyclerView.adapter = adapter
            // A new horizontal LinearLayoutManager and DefaultItemAnimator are also set on each
            // bind, replacing the previous ones.
            binding.recyclerView.layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
            val divider = DividerItemDecoration(binding.root.context, DividerItemDecoration.HORIZONTAL)
            binding.recyclerView.itemAnimator = DefaultItemAnimator()
            val drawable = ContextCompat.getDrawable(binding.root.context, R.drawable.divider_10dp)
            // The !! throws if the divider drawable cannot be loaded, which would fail the bind.
            divider.setDrawable(drawable!!)
            // A rebound holder already carries its divider
            if (binding.recyclerView.itemDecorationCount == 0) {
                binding.recyclerView.addItemDecoration(divider)
            }
            binding.executePendingBindings()
        }
    }

    inner class ViewHolderMarketingContainer(val binding: ItemHomeMarketingPersonalContainerBinding) :
        RecyclerView.ViewHolder(binding.root),
        BaseAdapter.Bindable<RvModelBase> {

        /**
         * Mirrors the destination container: a new nested adapter, layout manager and animator on
         * each bind, and at most one divider decoration.
         */
        override fun bind(item: RvModelBase) {
            val container = item as RvModelMarketingContainer
            val adapter = RvAdapterMarketingContainer()
            adapter.replaceItems(container.marketingWidgets)
            // The clicked widget is cast to RvModelProfileInfo without a check, so clicks work
            // only while the container's widgets are of that type. Title and actionUrl then go to
            // the same callback as profile info rows.
            adapter.onItemClickListener = { item ->
                onProfileInfoClick?.invoke((item as RvModelProfileInfo).title, item.actionUrl)
            }
            binding.recyclerView.adapter = adapter
            binding.recyclerView.layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
            val divider = DividerItemDecoration(binding.root.context, DividerItemDecoration.HORIZONTAL)
            binding.recyclerView.itemAnimator = DefaultItemAnimator()
            val drawable = ContextCompat.getDrawable(binding.root.context, R.drawable.divider_10dp)
            // The !! throws here too if the divider drawable resource cannot be loaded.
            divider.setDrawable(drawable!!)
            // A rebound holder already carries its divider
            if (binding.recyclerView.itemDecorationCount == 0) {
                binding.recyclerView.addItemDecoration(divider)
            }
            binding.executePendingBindings()
        }
    }

    inner class ViewHolderBoardingPass(val binding: ItemBoardingPassBinding) :
        RecyclerView.ViewHolder(binding.root),
        BaseAdapter.Bindable<RvModelBase> {

        override fun bind(item: RvModelBase) {
            val pass = item as RvModelBoardingPass
            // setPass is the generated setter for the layout's pass variable, equivalent to
            // assigning the property.
            binding.setPass(pass)
            binding.executePendingBindings()
        }

        init {
            // The click forwards the boarding pass's title and url.
            binding.cardView.onClickDebounce {
                val model = getItem(adapterPosition) as? RvModelBoardingPass?
                model?.let {
                    onBoardingPassClick?.invoke(it.title, it.url)
                }
            }
        }
    }

    inner class ViewHolderYourFeedback(val binding: ItemYourFeedbackBinding) :
        RecyclerView.ViewHolder(binding.root),
        BaseAdapter.Bindable<RvModelBase> {

        override fun bind(item: RvModelBase) {
            val feedback = item as RvModelYourFeedback
            binding.feedback = feedback
            binding.executePendingBindings()
        }

        init {
            // The feedback click carries no data from the row.
            binding.feedbackCard.onClickDebounce {
                onYourFeedbackClick?.invoke()
            }
        }
    }

    inner class ViewHolderTripCheckIn(val binding: ItemTripCheckInBinding) :
        RecyclerView.ViewHolder(binding.root),
        BaseAdapter.Bindable<RvModelBase> {

        override fun bind(item: RvModelBase) {
            val checkIn = item as RvModelTripCheckIn
            binding.checkIn = checkIn
            binding.executePendingBindings()
        }

        init {
            binding.card.onClickDebounce {
                val model = getItem(adapterPosition) as? RvModelTripCheckIn?
                model?.let {
                    // Clicks on a check-in card whose checkInOpen is false are ignored, so the
                    // card can be shown before check-in opens without triggering navigation.
                    if (it.checkInOpen) {
                        onTripCheckInClick?.invoke(it.title, it.url)
                    }
                }
            }
        }
    }

    inner class ViewHolderAuhTravelUpdates(val binding: ItemAuhTravelUpdatesBinding) :
        RecyclerView.ViewHolder(binding.root),
        BaseAdapter.Bindable<RvModelBase> {

        override fun bind(item: RvModelBase) {
            val model = item as RvModelAuhTravelUpdates
            binding.model = model
            binding.executePendingBindings()
        }

        init {
            binding.cardView.onClickDebounce {
                // Unlike the other holders, this one checks only that some row exists at the
                // position, not its type, before firing the argument-less callback.
                getItem(adapterPosition)?.let {
                    onAuhTravelUpdatesClick?.invoke()
                }
            }

        }
    }

    inner class ViewHolderPressReader(val binding: ItemPressReaderBinding) :
        RecyclerView.ViewHolder(binding.root),
        BaseAdapter.Bindable<RvModelBase> {

        override fun bind(item: RvModelBase) {
            val model = item as RvModelPressReader
            binding.reader = model
            binding.executePendingBindings()
        }

        init {
            binding.card.onClickDebounce {
                // The safe cast drops the click if the row is not a press reader model; otherwise
                // its token is forwarded.
                val model = getItem(adapterPosition) as? RvModelPressReader?
                model?.let {
                    onPressReaderClick?.invoke(it.token)
                }
            }
        }
    }

    inner class ViewHolderQueueTimes(val binding: ItemQueueTimesBinding) :
        RecyclerView.ViewHolder(binding.root),
        BaseAdapter.Bindable<RvModelBase> {

        /**
         * Display-only holder for queue times. It has no click handling.
         */
        override fun bind(item: RvModelBase) {
            val times = item as RvModelQueueTimes
            binding.times = times
            binding.executePendingBindings()
        }
    }

    // region click event handling
    var onSearchFlightClick: (() -> Unit)? = null
    /**
     * Fired by the primary card of the search flight row, while onSearchFlightClick is fired by
     * the secondary card.
     */
    var onVoiceSearchClick: (() -> Unit)? = null
    /**
     * Shared by profile info rows and marketing container widgets, both passing title then
     * actionUrl.
     */
    var onProfileInfoClick: ((title: String, actionUrl: String) -> Unit)? = null
    /**
     * Receives the destination code reported by the nested destination adapter's click listener.
     */
    var onDestinationClick: ((destCode: String) -> Unit)? = null
    var onYourFeedbackClick: (() -> Unit)? = null

    // Incident message item
    var onIncidentMessageClick: ((messageId: String) -> Unit)? = null
    /**
     * isWebUrl is the Patterns.WEB_URL full-match result for actionUrl, computed in the incident
     * holder before the call.
     */
    var onIncidentLinkClick: ((isWebUrl: Boolean, actionUrl: String, title: String) -> Unit)? = null
    /**
     * pnr and itineraryId arrive as empty strings when the row had null values.
     */
    var onTripSummaryClick: ((pnr: String, flightId: String, itineraryId: String) -> Unit)? = null
    /**
     * Invoked only for rows whose checkInOpen is true.
     */
    var onTripCheckInClick: ((title: String, url: String) -> Unit)? = null
    var onBoardingPassClick: ((title: String, url: String) -> Unit)? = null
    var onAuhTravelUpdatesClick: (() -> Unit)? = null
    /**
     * Receives the token field of the clicked press reader row.
     */
    var onPressReaderClick: ((pressReaderToken: String) -> Unit)? = null

    // endregion
}
