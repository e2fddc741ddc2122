/*
 * Shows one flight's staff travel details in two lists: a horizontal, page-snapping list of flight
 * load cards with a page indicator, and a vertical list of passenger rows whose priority icon
 * opens a tooltip. The view model's LiveData is observed first. Each new flight info result goes
 * to handleNetResult, then its data is passed back to fetchDetails on success, or a network error
 * is shown. The load and passenger item lists are diffed into the two adapters. Setup ends by
 * fetching details for the flight id from the navigation arguments, and a swipe refresh repeats
 * that fetch.
 */
package com.ixrerex.android.etihad.presentation.screens.staffTravel

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.data.navigation.BackNavigation
import com.ixrerex.android.etihad.data.network.NetResult
import com.ixrerex.android.etihad.databinding.FragmentStaffTravelBinding
import com.ixrerex.android.etihad.freamwork.utils.ItemOffsetDecoration
import com.ixrerex.android.etihad.freamwork.utils.LocalizationInfoProvider
import com.ixrerex.android.etihad.freamwork.utils.autoClearedValue
import com.ixrerex.android.etihad.presentation.screens.base.BaseFragment
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class StaffTravelFragment : BaseFragment<StaffTravelViewModel, FragmentStaffTravelBinding>() {
    override val layoutId: Int = R.layout.fragment_staff_travel
    override val viewModel: StaffTravelViewModel by viewModel()
    private val navArgs: StaffTravelFragmentArgs by navArgs()
    /**
     * Both adapters are auto-cleared values and are assigned further down. The item observers
     * registered before that assignment get no values until the view lifecycle is started, which
     * is after onViewCreated returns.
     */
    private var adapterHorizontal by autoClearedValue<RvAdapterFlightLoad>()
    private var adapterVertical by autoClearedValue<RvAdapterStaffTravel>()
    private val localizationInfoProvider by inject<LocalizationInfoProvider>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.flightInfoLiveData.observe(viewLifecycleOwner, Observer {
            // A result is acted on only while getContentIfNotHandled still returns its content.
            // handleNetResult sees every such result before the branch below.
            it.getContentIfNotHandled()?.let { netResult ->
                viewModel.handleNetResult(netResult)
                when (netResult) {
                    is NetResult.Success -> netResult.data?.let {
                        viewModel.fetchDetails(it)
                    }

                    // Loading is ignored here. Every other result that is neither Success nor
                    // Loading falls through to showNetworkError.
                    NetResult.Loading -> {
                    }

                    else -> {
                        showNetworkError(netResult)
                    }
                }
            }

        })
        viewModel.directionEvents.observe(viewLifecycleOwner, Observer { event ->
            event.getContentIfNotHandled()?.let { action ->
                when (action) {
                    // Only NAVIGATE_UP leads anywhere; every other BackNavigation value is
                    // ignored.
                    BackNavigation.NAVIGATE_UP -> {
                        navigateBack()
                    }
                    else -> run { }
                }
            }
        })
        // The adapters diff the new rows against the shown ones off the observer call
        viewModel.flightLoadItems.observe(viewLifecycleOwner) { items ->
            viewLifecycleOwner.lifecycleScope.launch { adapterHorizontal.updateItemsWithDiffUtill(items) }
        }
        viewModel.passengerItems.observe(viewLifecycleOwner) { items ->
            viewLifecycleOwner.lifecycleScope.launch { adapterVertical.updateItemsWithDiffUtill(items) }
        }

        adapterVertical = RvAdapterStaffTravel()
        binding.historyList.adapter = adapterVertical
        binding.historyList.layoutManager = LinearLayoutManager(context)
        binding.historyList.itemAnimator = DefaultItemAnimator()
        val dividerItemDecoration = DividerItemDecoration(
            context,
            DividerItemDecoration.VERTICAL
        )
        // The !! throws if the divider drawable cannot be resolved.
        dividerItemDecoration.setDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.divider_10dp
            )!!
        )
        binding.historyList.addItemDecoration(dividerItemDecoration)
        // A new balloon is built on every click and anchored below the clicked view. It is
        // dismissed by clicking it.
        adapterVertical.onPriorityClickListener = { view ->
            // Tooltip explaining the flight load priority
            val builder = Balloon.Builder(view.context)
            // sizes are given in dp; the builder converts them
            builder.setArrowSize(10)
            builder.setWidthRatio(1.0f)
            builder.setHeight(65)
            builder.setArrowPosition(0.7f)
            builder.setCornerRadius(4f)
            builder.setAlpha(0.9f)
            builder.setElevation(1)
            builder.setText(stringProvider.getString(R.string.flight_load_priority_tooltip_text))
            builder.setTextColor(ContextCompat.getColor(view.context, R.color.text_color_primary))
            builder.setBackgroundColor(ContextCompat.getColor(view.context, R.color.white_two))
            builder.setArrowOrientation(ArrowOrientation.TOP)
            // (a circular reveal would also make the balloon not focusable; OVERSHOOT leaves it)
            builder.setBalloonAnimation(BalloonAnimation.OVERSHOOT)
            builder.setRtlSupports(localizationInfoProvider.isRtl)
            builder.setDismissWhenClicked(true)

            builder.build().showAlignBottom(view)
        }

        adapterHorizontal = RvAdapterFlightLoad()
        binding.travelList.adapter = adapterHorizontal
        val linearLayoutManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.travelList.layoutManager = linearLayoutManager

        // add item decorations
        binding.travelList.addItemDecoration(
            ItemOffsetDecoration(
                requireContext(),
                R.dimen.rv_item_offset,
                includeEdge = true
            )
        )
        // The snap helper settles the horizontal list on one card at a time. Its findSnapView
        // gives the card the scroll listener reads its position from.
        val snapHelper = PagerSnapHelper()
        // attach the snap helper to the recyclerview
        snapHelper.attachToRecyclerView(binding.travelList)

        binding.travelList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager
                // pos stays -1 when there is no layout manager or no snapped view.
                var pos = -1
                if (layoutManager != null) {
                    val centerView: View? = snapHelper.findSnapView(layoutManager)
                    if (centerView != null) {
                        pos = layoutManager.getPosition(centerView)
                    }
                }
                // The page indicator moves only when getItem returns an item for pos. For example,
                // with the third card snapped, pos is 2 and currentIndex becomes 2.
                val item = adapterHorizontal.getItem(pos)
                if (item != null) {
                    binding.pageIndicator.currentIndex = pos
                }
            }
        })
        // This initial fetch comes after every observer is registered, so its result reaches the
        // flight info observer.
        viewModel.fetchDetails(navArgs.flightId)
        viewModel.selectedFilter = navArgs.flightPnr
    }

    /**
     * The spinner is stopped at once rather than when data arrives. The refresh then reuses the
     * same flight id as the first load.
     */
    override fun stopRefreshing() {
        swipeRefreshLayout?.apply {
            isRefreshing = false
        }
        viewModel.fetchDetails(navArgs.flightId)
    }
}
