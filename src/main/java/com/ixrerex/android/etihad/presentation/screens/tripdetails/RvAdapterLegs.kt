/*
 * Shows a trip's details as a list of mixed rows (trip info, layover, check-in, boarding pass,
 * paired cards and default cards), each row drawn by its own data-binding layout. Each model's
 * itemType becomes the row's view type, onCreateViewHolder picks the layout and holder for it, and
 * onBindViewHolder passes the model to the holder through the Bindable interface. Click listeners
 * are set up once when a holder is created. At tap time they read the model at the holder's
 * current position and pass its values to the callback properties the host has set. The host owns
 * the items list and must tell the adapter about changes itself, because no notify call is made
 * here.
 */
package com.ixrerex.android.etihad.presentation.screens.tripdetails

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.data.network.plusgrade.UpgradeDataTypes
import com.ixrerex.android.etihad.databinding.ItemBoardingPassBinding
import com.ixrerex.android.etihad.databinding.ItemTripCheckInBinding
import com.ixrerex.android.etihad.databinding.ItemTripDetailsDefaultBinding
import com.ixrerex.android.etihad.databinding.ItemTripDetailsInfoBinding
import com.ixrerex.android.etihad.databinding.ItemTripDetailsLayoverBinding
import com.ixrerex.android.etihad.databinding.ItemTripDetailsPairBinding
import com.ixrerex.android.etihad.freamwork.analytics.AnalyticsTask
import com.ixrerex.android.etihad.freamwork.extensions.onClickDebounce
import com.ixrerex.android.etihad.presentation.screens.home.rvModels.RvModelBoardingPass
import com.ixrerex.android.etihad.presentation.screens.home.rvModels.RvModelTripCheckIn
import com.ixrerex.android.etihad.presentation.screens.tripdetails.bottomSheet.direction.TripSelectDirectionFragment
import com.ixrerex.android.etihad.presentation.screens.tripdetails.rvmodels.RvModelDefault
import com.ixrerex.android.etihad.presentation.screens.tripdetails.rvmodels.RvModelLayover
import com.ixrerex.android.etihad.presentation.screens.tripdetails.rvmodels.RvModelPair
import com.ixrerex.android.etihad.presentation.screens.tripdetails.rvmodels.RvModelTripInfo
import com.ixrerex.android.etihad.presentation.views.sharedRvItems.RvAdapterTypes
import com.ixrerex.android.etihad.presentation.views.sharedRvItems.RvModelBase

class RvAdapterLegs : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Each holder implements this for RvModelBase and casts to its own model type inside bind, so
     * a model whose itemType does not match its class fails with a ClassCastException when bound.
     */
    interface Bindable<T : RvModelBase> {
        fun bind(model: T)
    }

    /**
     * Gets the tapped row's adapter position, not model data. A null callback means the tap is
     * ignored, and the same holds for every callback below.
     */
    var onAircraftTitleClick: ((Int) -> Unit)? = null
    /**
     * Gets the legSequence of the trip-info row whose action button was tapped.
     */
    var onFlightLoadClick: ((Int) -> Unit)? = null
    var onCheckInClick: ((String, String) -> Unit)? = null
    var onBoardingPassClick: ((String, String) -> Unit)? = null
    /**
     * Gets the text, url and type of whichever of the two cards in a pair row was tapped. The type
     * can be null.
     */
    var onPairClick: ((String, String, UpgradeDataTypes?) -> Unit)? = null
    var onDefaultClick: ((String, String) -> Unit)? = null

    /**
     * Positions index straight into this list. After replacing or changing it, the caller must
     * notify the adapter, or the shown rows and the clicked models will drift apart.
     */
    var items: ArrayList<RvModelBase> = arrayListOf()

    override fun getItemCount(): Int = items.size
    /**
     * The model chooses its own layout. For example, a model whose itemType equals
     * TripDetails.LAYOVER.value is given a ViewHolderLayover in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int = items[position].itemType

    /**
     * This unchecked cast works because every holder created below implements
     * Bindable<RvModelBase>. The real type check happens in each holder's bind.
     */
    override fun onBindViewHolder(vh: RecyclerView.ViewHolder, position: Int) {
        (vh as Bindable<RvModelBase>).bind(items[position])
    }

    /**
     * Each branch inflates with attachToRoot false, because RecyclerView attaches the row itself.
     * The parent is still passed so the layout params of the row root are resolved.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            RvAdapterTypes.TripDetails.LAYOVER.value -> {
                val binding: ItemTripDetailsLayoverBinding =
                    DataBindingUtil.inflate(
                        LayoutInflater.from(viewGroup.context),
                        R.layout.item_trip_details_layover,
                        viewGroup,
                        false
                    )
                ViewHolderLayover(binding)
            }
            RvAdapterTypes.TripDetails.TRIP_INFO.value -> {
                val binding: ItemTripDetailsInfoBinding =
                    DataBindingUtil.inflate(
                        LayoutInflater.from(viewGroup.context),
                        R.layout.item_trip_details_info,
                        viewGroup,
                        false
                    )
                ViewHolderTripInfo(binding)
            }
            // Boarding-pass and check-in rows use view types and models from the home list, so the
            // same model classes work on both screens.
            RvAdapterTypes.Home.BOARDING_PASS.value -> {
                val binding: ItemBoardingPassBinding =
                    DataBindingUtil.inflate(
                        LayoutInflater.from(viewGroup.context),
                        R.layout.item_boarding_pass,
                        viewGroup,
                        false
                    )
                ViewHolderBoardingPass(binding)
            }
            RvAdapterTypes.Home.CHECK_IN.value -> {
                val binding: ItemTripCheckInBinding =
                    DataBindingUtil.inflate(
                        LayoutInflater.from(viewGroup.context),
                        R.layout.item_trip_check_in,
                        viewGroup,
                        false
                    )
                ViewHolderTripCheckIn(binding)
            }
            RvAdapterTypes.TripDetails.PAIR.value -> {
                val binding: ItemTripDetailsPairBinding =
                    DataBindingUtil.inflate(
                        LayoutInflater.from(viewGroup.context),
                        R.layout.item_trip_details_pair,
                        viewGroup,
                        false
                    )
                ViewHolderPair(binding)
            }
            RvAdapterTypes.TripDetails.DEFAULT.value -> {
                val binding: ItemTripDetailsDefaultBinding =
                    DataBindingUtil.inflate(
                        LayoutInflater.from(viewGroup.context),
                        R.layout.item_trip_details_default,
                        viewGroup,
                        false
                    )
                ViewHolderDefault(binding)
            }
            // Unknown view types fall back to the pair layout
            else -> {
                val binding: ItemTripDetailsPairBinding =
                    DataBindingUtil.inflate(
                        LayoutInflater.from(viewGroup.context),
                        R.layout.item_trip_details_pair,
                        viewGroup,
                        false
                    )
                ViewHolderPair(binding)
            }
        }

    inner class ViewHolderTripInfo(val binding: ItemTripDetailsInfoBinding) :
        RecyclerView.ViewHolder(binding.root), Bindable<RvModelBase> {

        /**
         * Listeners are attached once per holder, so each one looks up the model at click time
         * instead of keeping the first model bound. This keeps clicks right after the holder is
         * recycled for another row.
         */
        init {
            // Opens the directions sheet for the airport and logs the tap
            binding.valueSix.onClickDebounce {
                // The position is NO_POSITION while the row is being removed or the layout is
                // pending. Indexing items with it would throw.
                if (adapterPosition == RecyclerView.NO_POSITION) return@onClickDebounce
                // A safe cast, so a tap on a row whose model is not RvModelTripInfo does nothing.
                val model = items[adapterPosition] as? RvModelTripInfo
                model?.let {
                    // The row's context must be a FragmentActivity, or this cast throws. The sheet
                    // is shown with no tag.
                    TripSelectDirectionFragment.newInstance(
                        airportCoordinates = it.airportCoordinates,
                        classOfService = it.classOfService.toString()
                    ).show(
                        (binding.root.context as FragmentActivity).supportFragmentManager,
                        null
                    )

                    // The analytics event is built from the same model that fed the sheet, and
                    // checkInProduct is set directly on the builder inside apply.
                    AnalyticsTask.Builder()
                        .setPageType(AnalyticsTask.PageType.APP)
                        .setFlowType(AnalyticsTask.FlowType.TRIPS)
                        .setLinkPage(AnalyticsTask.LinkPage.TRIP_DETAILS_ITINERARY_GET_HERE)
                        .setLinkName(AnalyticsTask.LinkName.TRIP_DETAILS_ITINERARY_GET_HERE)
                        .setDepartureDate(it.plainDepartureDate)
                        .setFlightSearchType(it.flightType)
                        .setTicketNumber(it.ticketNumbers)
                        .setCheckinState(it.checkInStatus)
                        .setConnecting(it.isConnecting)
                        .apply { checkInProduct = it.checkInProduct }
                        .setPnr(it.pnr)
                        .flowVersion("1")
                        .build()
                        .trackAction(AnalyticsTask.Action.TRIP_DETAILS_ITINERARY_GET_HERE)
                }
            }
            binding.actionButton.onClickDebounce {
                if (adapterPosition == RecyclerView.NO_POSITION) return@onClickDebounce
                val model = items[adapterPosition] as? RvModelTripInfo
                model?.let {
                    onFlightLoadClick?.invoke(it.legSequence)
                }
            }
            binding.valueOne.onClickDebounce {
                if (adapterPosition == RecyclerView.NO_POSITION) return@onClickDebounce
                // Only the position is sent, so the host has to find the row in its own copy of
                // the list.
                onAircraftTitleClick?.invoke(adapterPosition)
            }
        }

        /**
         * executePendingBindings applies the new model at once, so a recycled row is not measured
         * or drawn with the previous row's values.
         */
        override fun bind(model: RvModelBase) {
            binding.rvModel = model as RvModelTripInfo
            binding.executePendingBindings()
        }

    }

    inner class ViewHolderTripCheckIn(val binding: ItemTripCheckInBinding) :
        RecyclerView.ViewHolder(binding.root), Bindable<RvModelBase> {

        init {
            binding.card.onClickDebounce {
                if (adapterPosition == RecyclerView.NO_POSITION) return@onClickDebounce
                (items[adapterPosition] as RvModelTripCheckIn).let {
                    // Taps on the card are ignored while check-in is not open.
                    if (it.checkInOpen) {
                        onCheckInClick?.invoke(
                            it.title,
                            it.url
                        )
                    }
                }
            }
        }

        override fun bind(model: RvModelBase) {
            binding.checkIn = model as RvModelTripCheckIn
            binding.executePendingBindings()
        }
    }

    inner class ViewHolderBoardingPass(val binding: ItemBoardingPassBinding) :
        RecyclerView.ViewHolder(binding.root), Bindable<RvModelBase> {

        init {
            binding.cardView.onClickDebounce {
                if (adapterPosition == RecyclerView.NO_POSITION) return@onClickDebounce
                // A hard cast, like the check-in holder. The pass's title and url are sent to the
                // host.
                val pass = items[adapterPosition] as RvModelBoardingPass
                onBoardingPassClick?.invoke(pass.title, pass.url)
            }
        }

        override fun bind(model: RvModelBase) {
            (model as RvModelBoardingPass).also {
                // setPass is the generated setter for the layout's pass variable.
                binding.setPass(it)
                binding.executePendingBindings()
            }
        }
    }

    /**
     * Layover rows only show data and have no click handling.
     */
    inner class ViewHolderLayover(val binding: ItemTripDetailsLayoverBinding) :
        RecyclerView.ViewHolder(binding.root), Bindable<RvModelBase> {

        override fun bind(model: RvModelBase) {
            binding.rvModel = model as RvModelLayover
            binding.executePendingBindings()
        }
    }

    inner class ViewHolderPair(val binding: ItemTripDetailsPairBinding) :
        RecyclerView.ViewHolder(binding.root), Bindable<RvModelBase> {

        init {
            // Both cards read the same RvModelPair, and each sends its own half: first fields from
            // this card, second fields from the other.
            binding.firstCard.onClickDebounce {
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    val model = items[adapterPosition] as? RvModelPair
                    model?.let {
                        onPairClick?.invoke(it.firstText, it.firstUrl, it.firstType)
                    }
                }
            }
            binding.secondCard.onClickDebounce {
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    val model = items[adapterPosition] as? RvModelPair
                    model?.let {
                        onPairClick?.invoke(it.secondText, it.secondUrl, it.secondType)
                    }
                }
            }
        }

        override fun bind(model: RvModelBase) {
            binding.rvModel = model as RvModelPair
            binding.executePendingBindings()
        }
    }

    inner class ViewHolderDefault(val binding: ItemTripDetailsDefaultBinding) :
        RecyclerView.ViewHolder(binding.root), Bindable<RvModelBase> {

        init {
            // A tap sends the default row's text and url, and a model of another type is ignored
            // through the safe cast.
            binding.cardView.onClickDebounce {
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    val model = items[adapterPosition] as? RvModelDefault
                    model?.let { onDefaultClick?.invoke(it.text, it.url) }
                }
            }
        }

        /**
         * Like the other holders, bind casts before assigning, so this holder only accepts
         * RvModelDefault.
         */
        override fun bind(model: RvModelBase) {
            binding.rvModel = model as RvModelDefault
            binding.executePendingBindings()
        }
    }

}
